package app.binding

// Other names under which the code refers to these bindings.
typealias GratitudeDetailsEntryBinding = CounterBinding
typealias MoodLayoutBinding = CounterBinding
