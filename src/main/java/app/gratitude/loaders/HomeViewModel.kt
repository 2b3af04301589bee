/*
 * Holds one nullable String in LiveData; an observer that becomes active receives the latest
 * value, even one set before it subscribed.
 */
package app.gratitude.loaders

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped: another screen sets the name of the home section to show ("CommunityFragment"),
 * and HomeFragment observes it.
 */
class HomeViewModel : ViewModel() {
    val liveData = MutableLiveData<String?>()
}
