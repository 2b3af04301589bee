/*
 * Loads one batch of gratitudes for the JournalPresenter off the main thread and appends it to
 * both the given list and the presenter's list. A refresh asks for all cached gratitudes.
 * Otherwise it asks for one page starting at pageOffset times pageSize, so with a page size of 20
 * and an offset of 2 it skips 40. On success it stores the new total, advances pageOffset and
 * hands the batch on. isLoading is cleared whatever the outcome.
 */
package app.gratitude.loaders

import logging.Logger
import com.daltania.gratitudeplus.models.Gratitude
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadGratitudesCoroutine(
  private val loadedGratitudes: ArrayList<Gratitude>,
  private val owner: JournalPresenter,
  private val refresh: Boolean
) {

  suspend fun load() {
    try {
      val list = withContext(Dispatchers.IO) {
        if (refresh) {
          // Load all gratitudes
          owner.gratitudeRepository.loadAllGratitudesCached(owner.userSession.userId())
        } else {
          // Loaded with offset
          owner.gratitudeRepository.loadGratitudes(owner.userSession.userId(), owner.pageSize, owner.pageOffset * owner.pageSize)
        }
      }

      Logger.log("list: " + list?.size)

      if (!list.isNullOrEmpty()) {
        loadedGratitudes.addAll(list)
        owner.loadedGratitudes.addAll(list)
        owner.preferences.putNumber("TOTAL_GRATITUDES", owner.loadedGratitudes.size)
        owner.pageOffset++

        JournalPresenter.onGratitudesLoaded(owner, refresh, loadedGratitudes)
      } else {
        if (refresh) {
          owner.showEmptyState()
        } else {
          // An empty later page takes away the loading row that loadGratitudes added.
          owner.adapter.isLoading = false
          owner.adapter.notifyItemRemoved(owner.adapter.items.size)
        }
      }
    } catch (e: Throwable) {
      Logger.reporter.report(e)
    } finally {
      owner.isLoading = false
    }
  }
}
