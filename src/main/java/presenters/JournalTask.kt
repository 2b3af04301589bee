/*
 * Restarts the journal list by emptying the kept gratitudes and setting pageOffset to 0 before
 * loadGratitudes(true) runs. The load therefore sees an empty list and offset zero.
 */
package presenters

import app.gratitude.loaders.JournalPresenter

/** Kind 0 loads the first page of the journal, starting from an empty kept list and page offset. */
class JournalTask(private val presenter: JournalPresenter, private val kind: Int) : Runnable {
    override fun run() {
        presenter.loadedGratitudes.clear()
        presenter.pageOffset = 0
        presenter.loadGratitudes(true)
    }
}
