package databinding

// The row bindings under the names the adapters use.
typealias RowExploreBinding = app.binding.GratitudeDetailsBinding
