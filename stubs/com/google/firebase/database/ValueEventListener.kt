// In-process stand-in for the Firebase Realtime Database's ValueEventListener, used by this app's code;
// not the real SDK.
package com.google.firebase.database

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}
