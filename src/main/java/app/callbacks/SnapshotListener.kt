/*
 * Firebase read callback that turns one snapshot of the user's gratitudes into a background copy,
 * followed by a main-thread navigation.
 */
package app.callbacks

import app.gratitude.loaders.LoginPresenter
import app.gratitude.loaders.GratitudeSyncTask
import logging.Logger
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Kind 6 (CircleAction kind 0): the user's gratitudes read after a log-in are copied into Room by
 * GratitudeSyncTask on the IO scheduler, then the login presenter goes home.
 */
class SnapshotListener(val target: Any, val kind: Int) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // The target is cast without a check, so only a LoginPresenter works here.
        val presenter = target as LoginPresenter
        // childrenCount is narrowed to Int for the task; navigateToHome runs only after the copy
        // has completed.
        Completable.fromCallable(
            GratitudeSyncTask(presenter, dataSnapshot.childrenCount.toInt(), dataSnapshot, HashMap())
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { presenter.navigateToHome() }
    }

    override fun onCancelled(databaseError: DatabaseError) {
        // A cancelled read is only logged, so the presenter never navigates home on that path.
        Logger.w("Error: " + databaseError.message)
    }
}
