package presenters

import app.gratitude.loaders.JournalPresenter

/** Kind 0 loads the first page of the journal. */
class JournalTask(private val presenter: JournalPresenter, private val kind: Int) : Runnable {
    override fun run() {
        presenter.loadGratitudes(true)
    }
}
