package bindings

typealias FragmentMainBinding = app.binding.PagerTabsBinding
