/*
 * Routes results from the create-affirmation screen's Rx chains and dialogs to the next step, and
 * kind, fixed when the callback is built, picks the branch. Stored-affirmation lists gate the
 * limit: kind 0 and the else branch compare the list size and either open the premium offer or
 * move on to the reminder dialog or a save. Kind 4 receives the reminder dialog's Boolean. Kind 1
 * follows a finished local insert and lets premium users reach kind 3, which appends the text to
 * their remote list, and kind 2 closes the screen.
 */
package affirmations

import android.app.TimePickerDialog
import androidx.fragment.app.Fragment
import app.binding.FragmentCreateAffirmationBinding
import app.data.DatabaseRefs
import app.gratitude.loaders.ListenerAdapter
import app.gratitude.loaders.ResultMapper
import app.ui.navigateUp2
import com.daltania.gratitudeplus.fragments.affirmation.CreateAffirmationFragment
import com.daltania.gratitudeplus.fragments.profile.UnlockPremiumFragment
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.exceptions.Exceptions
import java.util.Calendar
import timber.log.Timber
import observers.SuccessObserver
import singles.MapSingleObserver

class AffirmationCallback(val owner: CreateAffirmationPresenter, val kind: Int): (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        when(kind){
            0 -> {
                Timber.d("it.size: %d", (p0 as List<*>).size)
                // Five or more stored affirmations open the premium offer; with 4 the reminder
                // dialog is shown instead.
                if (p0.size >= 5) {
                    (owner.mFragment as CreateAffirmationFragment).showFragment(UnlockPremiumFragment())
                    owner.dialogUtils.showUnlockPremium()
                } else {
                    owner.showReminderDialog()
                }
                return Unit
            }
            1 -> {
                Timber.d("doOnNext")

                Timber.d("userSession.isPremium(): %b", owner.userSession.isPremium)

                // Only premium users get the remote sync: the current list is loaded and handed to
                // a kind-3 callback, which appends the new text and writes it back.
                if(owner.userSession.isPremium) {
                    val single = owner.loadCurrentAffirmation()
                    val observer = SuccessObserver(ListenerAdapter(AffirmationCallback(owner, 3), 29))
                    // Subscribes the way RxJava wraps failures of subscribeActual
                    try {
                        single.subscribe(MapSingleObserver(observer, ListenerAdapter(ResultMapper(6), 28)))
                    } catch (error: NullPointerException) {
                        throw error
                    } catch (error: Throwable) {
                        Exceptions.throwIfFatal(error)
                        RxJavaPlugins.onError(error)
                        // Non-fatal failures go to RxJavaPlugins first and are then rethrown as
                        // the cause of a NullPointerException, the one type a subscribe call may
                        // throw; a NullPointerException itself passes through unchanged.
                        val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                        npe.initCause(error)
                        throw npe
                    }
                }
                return Unit
            }
            2 -> {
                (owner.mFragment as Fragment).navigateUp2()
                return Unit
            }
            3 -> {
                // The list is cast unchecked and changed in place: the trimmed editor text goes at
                // the end, so 3 entries become 4, and the whole list replaces the user's
                // affirmations node.
                val list = p0 as MutableList<String>
                Timber.d("List :%d", list.size)
                list.add((owner.mBinding as FragmentCreateAffirmationBinding).emailEdit.text.toString().trim())
                DatabaseRefs.users.child(owner.userSession.userId()).child("affirmations").setValue(list)
                return Unit
            }
            4 -> {
                // True opens a time picker at the current hour and minute in 12-hour mode and
                // hands the trimmed text to ReminderTimeListener; false skips the reminder and
                // moves on to saving.
                if (p0 as Boolean){
                    val c = Calendar.getInstance()
                    val hour = c.get(Calendar.HOUR_OF_DAY)
                    val minute = c.get(Calendar.MINUTE)
                    TimePickerDialog(owner.mFragment.context, ReminderTimeListener(owner,
                        (owner.mBinding as FragmentCreateAffirmationBinding).emailEdit.text.toString().trim()
                    ), hour, minute, false).show()
                } else {
                    if (owner.userSession.isPremium) {
                        owner.saveAffirmation()
                    } else {
                        // Non-premium users reload the stored list first, and CallbackAdapter kind
                        // 3 delivers it to this class's else branch for the limit check.
                        owner.loadCurrentAffirmation()
                            .subscribe(SuccessObserver(CallbackAdapter(3, AffirmationCallback(owner, 5))))
                    }
                }
                return Unit
            }
            else -> {
                // This test is for exactly 5: with 4 or 6 stored entries the save goes ahead.
                if((p0 as List<*>).size == 5){
                    (owner.mFragment as CreateAffirmationFragment).showFragment(UnlockPremiumFragment())
                    owner.dialogUtils.showUnlockPremium()
                } else {
                    owner.saveAffirmation()
                }
                return Unit
            }
        }
    }
}
