/*
 * A Firebase ValueEventListener whose callbacks only write to the log: the snapshot's child count
 * when data arrives, and the error message when the read is cancelled.
 */
package app.auth

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import logging.Logger

/**
 * Holds the owner that one of several callbacks works for: kind 7 the sign-in chooser's state for
 * the Facebook result, 12 the prompts list's view model for its touch listener, 11 the notes
 * presenter for its read of users/{uid}/notes, which only logs what it got.
 */
class NotesQueryListener(val owner: Any, val kind: Int) : ValueEventListener {


    override fun onDataChange(snapshot: DataSnapshot) {
        // childrenCount counts direct children only, so three notes under the node log "User
        // notes: 3".
        Logger.log("User notes: %d", snapshot.childrenCount)
    }

    override fun onCancelled(error: DatabaseError) {
        Logger.log(error.message)
    }
}
