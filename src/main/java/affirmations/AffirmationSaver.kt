/*
 * Drives saving from the edit-affirmation screen. Kind 0 starts the flow: non-premium users just
 * leave the screen, while premium users run a QueryCallable on the io scheduler and map its result
 * through two ResultMapper steps on the main thread. The resulting list goes to a kind-1 saver,
 * which appends the edited text, writes the list to the user's remote affirmations node and
 * navigates up.
 */
package affirmations

import androidx.fragment.app.Fragment
import app.binding.FragmentEditAffirmationBinding
import app.data.DatabaseRefs
import app.gratitude.loaders.QueryCallable
import app.gratitude.loaders.ResultMapper
import app.ui.navigateUp2
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import timber.log.Timber
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import observers.SuccessObserver
import singles.MapSingleObserver
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.exceptions.Exceptions

class AffirmationSaver(val owner: EditAffirmationPresenter, val kind: Int): (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        when(kind){
            0 -> {
                if(!owner.userSession.isPremium) {
                    (owner.mFragment as Fragment).navigateUp2()
                } else {
                    val single = Single.fromCallable(QueryCallable(owner, 3))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(CallbackAdapter(7, ResultMapper(9)) as Function<Any, SingleSource<Any>>)
                    val observer = SuccessObserver(CallbackAdapter(6, AffirmationSaver(owner, 1)))
                    // Subscribes the way RxJava wraps failures of subscribeActual
                    try {
                        // The value reaching the observer goes through CallbackAdapter kind 5,
                        // which casts ResultMapper(8)'s output to a List.
                        single.subscribe(MapSingleObserver(observer, CallbackAdapter(5, ResultMapper(8))))
                    } catch (error: NullPointerException) {
                        throw error
                    } catch (error: Throwable) {
                        Exceptions.throwIfFatal(error)
                        RxJavaPlugins.onError(error)
                        val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                        npe.initCause(error)
                        throw npe
                    }
                }
                return Unit
            }
            else -> {
                // The edited text is appended rather than swapped in: a list of 3 grows to 4
                // entries before setValue replaces the stored list.
                val list = p0 as MutableList<String>
                Timber.d("List :%d", list.size)
                list.add((owner.mBinding as FragmentEditAffirmationBinding).emailEdit.text.toString().trim())
                DatabaseRefs.users.child(owner.userSession.userId()).child("affirmations").setValue(list)
                (owner.mFragment as Fragment).navigateUp2()
                return Unit
            }
        }
    }
}
