/*
 * Maps an async result, with the branch chosen by kind. Kinds 0, 2, 4, 7 and 9 wrap a list in
 * AsyncSingle, and kinds 5, 6 and 8 turn Affirmations into their titles. Kind 1 logs a Throwable's
 * message, kind 3 logs "done", and any other kind returns Unit. When used as a Play services
 * OnSuccessListener, the mapped value is dropped.
 */
package app.gratitude.loaders

import app.storage.AsyncSingle
import com.google.android.gms.tasks.OnSuccessListener
import com.daltania.gratitudeplus.models.Affirmation
import timber.log.Timber

class ResultMapper(val kind: Int) : (Any?) -> Any, OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        invoke(result)
    }

    /**
     * Each branch casts p1 to the type it expects; a mismatched result throws ClassCastException,
     * and for lists possibly only when an element is read.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 ->
                AsyncSingle.wrap(p1 as List<Any>)
            1 -> {
                Timber.e("Error: ${(p1 as Throwable).message}")
                Unit
            }
            2 ->
                AsyncSingle.wrap(p1 as List<Any>)
            3 -> {
                Timber.d("done")
                Unit
            }
            4 ->
                AsyncSingle.wrap(p1 as List<Any>)
            5 ->
                (p1 as List<Affirmation>).map { it.title }
            6 ->
                (p1 as List<Affirmation>).map { it.title }
            7 ->
                AsyncSingle.wrap(p1 as List<Any>)
            8 ->
                (p1 as List<Affirmation>).map { it.title }
            9 -> {
                AsyncSingle.wrap(p1 as List<Any>)
            }
            10 ->
                Unit
            else -> Unit
        }
    }
}
