/*
 * Adapts one target object to several callback interfaces: RxJava 1 Action1, RxJava 3 Consumer and
 * Function, and Play services task listeners for completion, success and failure. The library
 * calls whichever method matches the interface this object was registered as. Each method reads
 * kind on its own scale to pick the target's type and call, so one kind number means different
 * things in call, accept and apply. A kind paired with a target of another type throws
 * ClassCastException.
 */
package app.gratitude.loaders

import affirmations.AffirmationCallback
import affirmations.AffirmationsActionHandler
import affirmations.CallbackAction
import app.data.DatabaseRefs
import app.sync.UserProfileSync
import app.sheets.ActionCallback
import logging.Logger
import app.ui.handlers.ActionDispatcher
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.gson.Gson
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.LoginFragment
import com.daltania.gratitudeplus.fragments.LoginSignupFragment
import com.daltania.gratitudeplus.fragments.MainFragment
import com.daltania.gratitudeplus.fragments.SignupFragment
import com.daltania.gratitudeplus.models.converters.UserConverter
import rx.functions.Action1
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * Listener whose [kind] selects which target it forwards to and how.
 */
class ListenerAdapter(
    val target: Any?,
    val kind: Int
) : Action1<Any?>, OnCompleteListener<AuthResult>, Consumer<Any?>, Function<Any, Any?>, OnSuccessListener<Any?>, OnFailureListener {
    /**
     * Kinds 0, 6 and 11 each use their own target type; every other kind treats the target as an
     * AffirmationsActionHandler.
     */
    override fun call(value: Any?) {
        when (kind) {
            0 -> (target as (Any?) -> Unit).invoke(value)
            6 -> (target as ActionDispatcher).invoke(value)
            11 -> (target as CallbackAction).invoke(value)
            else -> (target as AffirmationsActionHandler).invoke(value)
        }
    }

    override fun accept(value: Any?) {
        // Kinds 26 and 27 and every unlisted kind all reach the same AffirmationCallback call.
        when (kind) {
            2 -> (target as CircleAction).invoke(value)
            4 -> (target as (Any?) -> Unit).invoke(value)
            10, 17, 18, 22, 24, 25 -> {
                (target as AffirmationsActionHandler).invoke(value)
            }
            19 -> (target as ResultMapper).invoke(value)
            26, 27 -> (target as AffirmationCallback).invoke(value)
            else -> (target as AffirmationCallback).invoke(value)
        }
    }

    /**
     * Every kind invokes a ResultMapper. The kind only shapes the return value: Unit for
     * 3, a Single for 13 and 20, and a List otherwise.
     */
    override fun apply(t: Any): Any? {
        return when (kind) {
            3 -> {
                (target as ResultMapper).invoke(t)
                Unit
            }
            // The as casts check the mapper's result type, so a result of another type throws
            // ClassCastException.
            13, 20 -> (target as ResultMapper).invoke(t) as Single<*>
            21 -> (target as ResultMapper).invoke(t) as List<*>
            else -> (target as ResultMapper).invoke(t) as List<*>
        }
    }

    override fun onComplete(task: Task<AuthResult>) {
        when (kind) {
            // Kind 1 expects a LoginPresenter target. Every other kind expects a LoginSignupPresenter.
            1 -> {
                val presenter = target as LoginPresenter
                if (task.isSuccessful) {
                    // Reads the signed-in user from the auth instance, not from the task result.
                    val currentUser = presenter.auth.currentUser
                    val user = UserConverter.toUser(currentUser)
                    Logger.debug("user: " + Gson().toJson(user))
                    Logger.debug("user id is null: " + user?.id.isNullOrEmpty())
                    if (user != null) {
                        if (!user.id.isNullOrEmpty()) {
                            val id = user.id
                            // Copying id into a local val lets this null check smart-cast it to a
                            // non-null String.
                            if (id != null) {
                                Logger.debug("User id: $id")
                                // Makes a one-shot read of this user's database node;
                                // UserProfileSync continues with the presenter, user and id.
                                DatabaseRefs.users.child(id).addListenerForSingleValueEvent(UserProfileSync(presenter, user, id))
                            }
                        }
                    } else {
                        presenter.showSnackbar(R.string.login_error)
                    }
                } else {
                    (presenter.fragment as LoginFragment).hideLoader()
                    presenter.showSnackbar(R.string.login_error)
                }
            }
            else -> {
                // A failed task is logged, hides the loading and shows the login error, as kind 1
                // does.
                if (task.isSuccessful) {
                    Logger.debug("signInWithCredential:success")
                    val presenter = target as LoginSignupPresenter
                    val currentUser = presenter.auth.currentUser
                    val user = UserConverter.toUser(currentUser)
                    if (user != null) {
                        // The user is saved to preferences before the loader is hidden and
                        // MainFragment replaces the current screen.
                        presenter.preferences.saveUser(user)
                        val loginSignupFragment = presenter.fragment as LoginSignupFragment
                        loginSignupFragment.hideLoader()
                        loginSignupFragment.replaceFragment(MainFragment())
                    } else {
                        presenter.showSnackbar(R.string.login_error)
                    }
                    // Logged after both outcomes, so a null user is logged as JSON too.
                    Logger.debug("user: %s", Gson().toJson(user))
                } else {
                    // The task's exception may be absent, in which case the logged message is
                    // null.
                    Logger.error("signInWithCredential:failure: %s", task.exception?.message)
                    val presenter = target as LoginSignupPresenter
                    (presenter.fragment as LoginSignupFragment).hideLoader()
                    presenter.showSnackbar(R.string.login_error)
                }
            }
        }
    }

    /**
     * Expects a SignupViewModel target for every kind. The exception message is shown only when it
     * is non-null.
     */
    override fun onFailure(exception: Exception) {
        val presenter: FragmentBase = target as SignupViewModel
        (presenter.fragment as SignupFragment).hideLoader()
        val message = exception.message
        if (message != null) {
            // The snackbar is anchored on the binding's root view.
            Snackbar.make(presenter.binding.root, message, Snackbar.LENGTH_SHORT).show()
        }
        // Logged whether or not a message was shown.
        Logger.debug("Register failed: " + exception.message)
    }

    /**
     * Every kind forwards the success result to an ActionCallback target.
     */
    override fun onSuccess(result: Any?) {
        (target as ActionCallback).invoke(result)
    }
}
