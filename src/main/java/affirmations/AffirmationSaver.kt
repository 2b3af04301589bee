package affirmations

import androidx.fragment.app.Fragment
import app.binding.SignInFormBindingBase
import app.data.DatabaseRefs
import app.gratitude.loaders.QueryCallable
import app.gratitude.loaders.ResultMapper
import app.ui.navigateUp2
import i.a_2
import io.reactivex.rxjava3.exceptions.Exceptions

/**
 * Edit-screen counterpart to AffirmationCallback. Kind 0 runs after the local change, and any
 * other kind receives the stored list.
 */
class AffirmationSaver(val owner: EditAffirmationPresenter, val kind: Int): (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        when(kind){
            0 -> {
                // Free users just leave the screen. Premium users reload the list first, and kind
                // 1 appends and syncs it.
                if(!owner.userSession.isPremium) {
                    (owner.mFragment as Fragment).navigateUp2()
                } else {
                    val single = o2.l(QueryCallable(owner, 3))
                        .g(F2.f_2.b)
                        .d(d2.b_2.a())
                        .b(CallbackAdapter(7, ResultMapper(9)))
                    val observer = k2.d_2(CallbackAdapter(6, AffirmationSaver(owner, 1)))
                    // Subscribes the way RxJava wraps failures of subscribeActual
                    try {
                        single.e(o2.n_2(observer, CallbackAdapter(5, ResultMapper(8))))
                    } catch (error: NullPointerException) {
                        throw error
                    } catch (error: Throwable) {
                        Exceptions.throwIfFatal(error)
                        a_2.M(error)
                        val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                        npe.initCause(error)
                        throw npe
                    }
                }
                return Unit
            }
            else -> {
                val list = p0 as MutableList<String>
                w4.d_2.a("List :%d", list.size)
                // Text comes from emailEdit of the sign-in form binding. The screen is left only
                // after the write has been issued.
                list.add((owner.mBinding as SignInFormBindingBase).emailEdit.text.toString().trim())
                DatabaseRefs.users.child(owner.userSession.userId()).child("affirmations").setValue(list)
                (owner.mFragment as Fragment).navigateUp2()
                return Unit
            }
        }
    }
}
