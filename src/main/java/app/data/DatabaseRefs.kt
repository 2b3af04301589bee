/*
 * Holds one shared Realtime Database reference per top-level path, created when the object is
 * first used, so callers reach the circles, gratitudes, notes and users data through the same
 * handles.
 */
package app.data

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

object DatabaseRefs {
    val circles: DatabaseReference      = FirebaseDatabase.getInstance().getReference("circles")
    val gratitudes: DatabaseReference   = FirebaseDatabase.getInstance().getReference("gratitudes")
    /**
     * Private, so only code inside this object can reach the affirmations path.
     */
    private val affirmations: DatabaseReference = FirebaseDatabase.getInstance().getReference("affirmations")
    val notes: DatabaseReference        = FirebaseDatabase.getInstance().getReference("notes")
    val users: DatabaseReference        = FirebaseDatabase.getInstance().getReference("users")
}
