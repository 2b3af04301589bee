/*
 * Chains providers that end either in the held activity or in a new syncer.
 */
package inject

import app.base.BaseActivity
import app.ui.SyncManager
import javax.inject.Provider

/**
 * Activity-level provisions. The (activity) form holds the activity, (parent, 2) provides it, and
 * (parent, dependency) provides the activity's syncer.
 */
class FragmentFactory : Provider<Any> {
    private val activity: BaseActivity?
    private val parent: FragmentFactory?
    private val kind: Int
    private val dependency: Provider<*>?

    constructor(activity: BaseActivity) {
        this.activity = activity
        parent = null
        kind = -1
        dependency = null
    }

    constructor(parent: FragmentFactory, kind: Int) {
        activity = null
        this.parent = parent
        this.kind = kind
        dependency = null
    }

    constructor(parent: FragmentFactory, dependency: Provider<*>) {
        activity = null
        this.parent = parent
        kind = -1
        this.dependency = dependency
    }

    /**
     * Checks in order: a held activity returns itself, a dependency gives a new SyncManager on
     * each call, and otherwise the parent answers; e.g. FragmentFactory(FragmentFactory(a),
     * 2).get() returns a. Only the activity form lacks a parent, and it always stops at the first
     * branch.
     */
    override fun get(): Any = when {
        activity != null -> activity
        dependency != null -> SyncManager()
        else -> parent!!.get()
    }
}
