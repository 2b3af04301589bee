/*
 * Holds the edit-affirmation screen's session, the affirmation being edited, an observable
 * character count that starts at 0, and an optional observer for a running save that disposeEdit
 * cancels.
 */
package affirmations

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseActivity
import app.gratitude.loaders.FragmentBase
import app.ui.UserSession
import com.daltania.gratitudeplus.database.AppDatabase
import com.daltania.gratitudeplus.fragments.affirmation.EditAffirmationFragment
import com.daltania.gratitudeplus.models.Affirmation
import observers.SuccessObserver

class EditAffirmationPresenter(mActivity: BaseActivity, mFragment: EditAffirmationFragment):
    FragmentBase(mActivity, mFragment) {

    lateinit var userSession: UserSession
    lateinit var currentAffirmation : Affirmation
    val characterCount = ObservableField<Int>(0)
    var saveObserver : SuccessObserver? = null

    var database: AppDatabase? = null

    init {
        ObservableBoolean()
    }

    /** Drops the running save's observer when the screen stops. */
    fun disposeEdit() {
        // With no save running the field is null, and the safe call does nothing.
        saveObserver?.dispose()
    }
}
