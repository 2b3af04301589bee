/*
 * Detects the soft keyboard from layout changes and shows the send-note bar above it. Each global
 * layout compares the root view's height with the visible window frame. When the gap exceeds 15%
 * of the height, it hides bottom navigation, stores the state on the presenter and moves the bar
 * to sit on the keyboard with a bounce animation. It also clears the text, labels the emoji
 * buttons and rebinds the text and send subscriptions. When the gap shrinks, it restores
 * navigation and hides the bar. The presenter's detached, keyboardVisible, keyboardHeight and
 * lastVisibilityChange fields are the state shared between the two.
 */
package app.gratitude.loaders

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.SendNoteLayoutBinding
import app.sheets.ActionCallback
import app.sheets.DispatchingCallback
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.app.MainActivity
import com.daltania.gratitudeplus.fragments.CommunityFragment
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import com.jakewharton.rxbinding.view.RxView
import timber.log.Timber
import com.jakewharton.rxbinding.widget.RxTextView

class KeyboardVisibilityListener(
    val presenter: CommunityNotePresenter,
    val rootView: View,
    val sendNoteBinding: SendNoteLayoutBinding
) : ViewTreeObserver.OnGlobalLayoutListener {
    /** The send bar's text and send subscriptions of the last show, ended before the next one. */
    private val sendBarSubscriptions = CompositeSubscription()

    override fun onGlobalLayout() {
        // After detach, no views are touched.
        if (presenter.detached) {
            return
        }

        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rootView.height
        val visibleHeight = rect.height()
        // Example: root 2000 px and visible frame 1200 px give 800 px, which is over 300 px (15%),
        // so the keyboard counts as open. A visible frame of 1900 px gives 100 px, so it counts as
        // closed.
        val keypadHeight = screenHeight - visibleHeight

        Timber.d("lastVisibilityChangeTime: ${presenter.lastVisibilityChange}")

        var currentTimeMillis: Long = 0

        // Once a change time is recorded, events less than 100 ms after it are dropped. While it
        // is 0 no clock is read and 0 is stored again.
        if (presenter.lastVisibilityChange != 0L) {
            currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - presenter.lastVisibilityChange < 100L) {
                return
            }
        }

        presenter.lastVisibilityChange = currentTimeMillis

        Timber.d("screenHeight: $screenHeight")
        Timber.d("newKeyboardHeight: $keypadHeight")

        val fragment = presenter.fragment
        // The keyboard counts as open once it covers more than 15% of the screen
        if (keypadHeight > screenHeight * 0.15) {
            Timber.d("Outer If")
            // The bar is rebuilt on first appearance and whenever the keyboard height changes, so
            // it follows the keyboard.
            if (!presenter.keyboardVisible || presenter.keyboardHeight != keypadHeight) {
                Timber.d("Inner If")
                ((fragment as CommunityFragment).baseActivity as MainActivity).hideBottomNavigation()

                presenter.keyboardVisible = true
                presenter.keyboardHeight = keypadHeight

                val root = sendNoteBinding.root
                // Places the bar's bottom edge at the bottom of the visible area. For example, a
                // visible height of 1200 px and a bar of 150 px give a top margin of 1050 px.
                val top = visibleHeight - root.context.resources.getDimensionPixelSize(R.dimen.sendNoteLayout_height)

                root.visibility = View.VISIBLE
                // The bar must sit in a FrameLayout; other layout params make this cast throw.
                val params = sendNoteBinding.root.layoutParams as FrameLayout.LayoutParams
                params.topMargin = top
                root.layoutParams = params

                val loadAnimation = AnimationUtils.loadAnimation(fragment.context, R.anim.bounce_animation)
                loadAnimation.setAnimationListener(NoteBarAnimationListener(sendNoteBinding))
                sendNoteBinding.root.startAnimation(loadAnimation)

                val noteText = sendNoteBinding.noteText
                val sendText = sendNoteBinding.sendText

                // Each show starts with an empty field.
                noteText.setText("")
                // Runs after the current layout pass, with the field and presenter.
                noteText.post(ActionRunnable(0, noteText, presenter))

                sendNoteBinding.emojiTextFive.text = Emoji.HEART.text()
                sendNoteBinding.emojiTextEight.text = Emoji.SMILEY.text()
                sendNoteBinding.emojiTextSeven.text = Emoji.RAISING_HANDS.text()
                sendNoteBinding.emojiTextThree.text = Emoji.FIRE.text()
                sendNoteBinding.emojiTextOne.text = Emoji.CLAP.text()
                sendNoteBinding.emojiTextTwo.text = Emoji.CRY.text()
                sendNoteBinding.emojiTextSix.text = Emoji.HEART_EYES.text()
                sendNoteBinding.emojiTextFour.text = Emoji.FROWN.text()

                CommunityNotePresenter.bindEmojiButton(sendNoteBinding.emojiTextFive, Emoji.HEART, noteText)
                CommunityNotePresenter.bindEmojiButton(sendNoteBinding.emojiTextEight, Emoji.SMILEY, noteText)
                CommunityNotePresenter.bindEmojiButton(sendNoteBinding.emojiTextSeven, Emoji.RAISING_HANDS, noteText)
                CommunityNotePresenter.bindEmojiButton(sendNoteBinding.emojiTextThree, Emoji.FIRE, noteText)
                CommunityNotePresenter.bindEmojiButton(sendNoteBinding.emojiTextOne, Emoji.CLAP, noteText)
                CommunityNotePresenter.bindEmojiButton(sendNoteBinding.emojiTextTwo, Emoji.CRY, noteText)
                CommunityNotePresenter.bindEmojiButton(sendNoteBinding.emojiTextSix, Emoji.HEART_EYES, noteText)
                CommunityNotePresenter.bindEmojiButton(sendNoteBinding.emojiTextFour, Emoji.FROWN, noteText)

                // Colours for the send button when there is text and when there is none.
                val activeColor = ContextCompat.getColor(fragment.context, R.color.blue_1E90FF)
                val inactiveColor = ContextCompat.getColor(fragment.context, R.color.greyA6)

                sendBarSubscriptions.clear()
                // Tints the send button depending on the typed text
                sendBarSubscriptions.add(RxTextView.textChanges(noteText)
                    .subscribe(DispatchingCallback(TextColorUpdater(sendText, activeColor, inactiveColor), 28)))

                // A burst of taps within 300 ms emits once, after the taps stop, back on the main
                // thread (the send disables the bar's views).
                sendBarSubscriptions.add(RxView.clicks(sendText).debounce(300L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DispatchingCallback(ActionCallback(2, presenter, noteText), 29)))
            }
        } else {
            Timber.d("Outer Else")
            // Acts only on the open-to-closed change, and keyboardHeight keeps its last value.
            // INVISIBLE keeps the bar's layout space, unlike GONE.
            if (presenter.keyboardVisible) {
                Timber.d("Outer else if")
                ((fragment as CommunityFragment).baseActivity as MainActivity).showBottomNavigation()
                presenter.keyboardVisible = false
                sendNoteBinding.root.visibility = View.INVISIBLE
            }
        }
    }
}
