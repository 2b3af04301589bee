package app.adapters

typealias GratitudeClick = PositionedGratitude
