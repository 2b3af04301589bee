package bindings

// The screen bindings under the names the fragments use.
typealias CircleDetailsBinding = app.binding.LoadingListBinding
typealias EditBindingBase = app.binding.CircleDetailBindingBase
typealias GratitudeCircleBinding = app.binding.DrawBaseBinding
typealias LoginBinding = app.binding.EditDialogBaseBinding
