/*
 * Runs one of three circle steps when invoked, chosen by kind; the argument passed to invoke is
 * not read. Kind 0 works on a LoginPresenter owner. Kind 1, which the three-argument constructor
 * sets, opens the invite-sharing screen with the circle as JSON. Any other kind checks the typed
 * name, writes a new circle and passes completion to CircleGratitudeUploader. owner and data are
 * cast to a different type for each kind, so a kind paired with objects of other types throws
 * ClassCastException.
 */
package app.gratitude.loaders

import android.view.View
import androidx.databinding.BaseObservable
import androidx.fragment.app.Fragment
import app.binding.CircleNameBindingBase
import app.callbacks.SnapshotListener
import app.circle.CircleNamePresenter
import app.circle.CircleGratitudeUploader
import app.data.DatabaseRefs
import app.ui.handlers.ActionCircleNameFragmentToShareCircleInviteFragment
import app.ui.navigateWithDirections
import com.google.gson.Gson
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.models.Circle
import com.daltania.gratitudeplus.models.createFirebaseCircle
import java.util.Locale

/**
 * Function object whose [kind] selects the circle action it runs when invoked.
 */
class CircleAction(
    val owner: BaseObservable,
    val data: Any?,
    val isPublic: Boolean,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * Fixes kind 1, pairing a CircleNamePresenter owner with the Circle to share.
     */
    constructor(presenter: CircleNamePresenter, circle: Circle, isPublic: Boolean) : this(presenter, circle, isPublic, 1)

    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 expects data to be the user id String. When public, it sets HAS_PREMIUM and
            // reads that user's gratitudes once, ordered by key. Otherwise it goes home.
            0 -> {
                val presenter = owner as LoginPresenter
                if (isPublic) {
                    presenter.preferences.putFlag("HAS_PREMIUM", true)
                    DatabaseRefs.users.child(data as String).child("gratitudes").orderByKey().addListenerForSingleValueEvent(
                        SnapshotListener(
                            presenter,
                            6
                        )
                    )
                } else {
                    presenter.navigateToHome()
                }
            }
            1 -> {
                val presenter = owner as CircleNamePresenter
                if (isPublic) {
                    // The preference is written only for public circles, but isPublic goes into
                    // the navigation arguments either way.
                    presenter.preferences.putFlag("IS_GRATITUDE_PUBLIC", true)
                }
                // The circle reaches the next screen as a Gson JSON string, not as an object.
                val json = Gson().toJson(data as Circle)
                val direction =
                    ActionCircleNameFragmentToShareCircleInviteFragment(
                        json,
                        isPublic
                    )
                (presenter.fragment as Fragment).navigateWithDirections(direction)
            }
            else -> {
                val p = owner as CircleNameBindingBase
                val presenter = data as CircleNamePresenter
                // An empty or whitespace-only name is rejected here; the name is stored trimmed.
                if (p.circleNameText.text.trim().length == 0) {
                    presenter.showSnackbar(R.string.empty_circle)
                } else {
                    // Shows progress and hides the continue button while the database write is
                    // pending.
                    p.progressBar.visibility = View.VISIBLE
                    p.continueButton.visibility = View.GONE
                    // push() gives a new child reference with a generated key. That key is both
                    // the circle id and the source of its short code.
                    val ref = DatabaseRefs.circles.push()
                    val key = ref.key
                    if (!key.isNullOrEmpty()) {
                        // Drops dashes, uppercases, then keeps indices 2 to 7. For example, a key
                        // "-Ab1-cd2ef3" becomes "AB1CD2EF3" and then "1CD2EF".
                        val shortId = (key.replace("-", "").uppercase(Locale.getDefault()))
                            .substring(2,8)
                        // timestamp is in seconds as a Double, so a clock reading of 1500 ms
                        // becomes 1.5.
                        val item = Circle(
                            id = key,
                            circleCode = shortId,
                            circleName = p.circleNameText.text.trim().toString(),
                            timestamp = System.currentTimeMillis() / 1000.0,
                            sharingEnabled = true
                        )
                        // addOnCompleteListener fires on both success and failure, so
                        // CircleGratitudeUploader gets the key, isPublic and the built item
                        // whatever the write's outcome.
                        ref.setValue(item.createFirebaseCircle()).addOnCompleteListener(
                            CircleGratitudeUploader(presenter, key, isPublic, item)
                        )
                    }
                }
            }
        }
    }
}
