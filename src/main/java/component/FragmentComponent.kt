package component

typealias FragmentComponent = components.FragmentComponent
