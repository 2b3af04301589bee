package databinding

// The row bindings under the names the adapters use.
typealias RowCircleItemBinding = app.binding.CircleItemBinding
typealias RowExploreBinding = app.binding.GratitudeDetailsBinding
