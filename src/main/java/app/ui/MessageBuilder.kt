package app.ui

typealias MessageBuilder = messages.MessageBuilder
