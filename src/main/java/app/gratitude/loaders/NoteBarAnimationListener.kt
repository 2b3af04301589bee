/*
 * Implements all three AnimationListener callbacks as no-ops that return Unit, so an animation
 * with this listener starts, repeats and ends with no extra work.
 */
package app.gratitude.loaders

import android.view.animation.Animation
import app.binding.SendNoteLayoutBinding

/** Listens to the note bar's bounce; the bar stays as the animation leaves it. */
class NoteBarAnimationListener(val sendNoteBinding: SendNoteLayoutBinding) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) = Unit

    override fun onAnimationRepeat(animation: Animation) = Unit
}
