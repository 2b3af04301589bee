/*
 * Logs the streak once the remote write reports success.
 */
package app.gratitude.presenters

import logging.Logger
import com.google.android.gms.tasks.OnSuccessListener

/** Runs once the new longest streak is stored remotely. */
class StreakCallback(private val presenter: CreateGratitudePresenter, private val streak: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        // The number logged is the one given at construction, not anything taken from result.
        Logger.log("longestStreak saved: %d", streak)
    }
}
