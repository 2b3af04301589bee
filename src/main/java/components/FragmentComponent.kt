package components

/** The per-fragment component a BaseFragment builds in createFragmentComponent(). */
interface FragmentComponent
