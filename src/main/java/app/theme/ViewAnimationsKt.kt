package app.theme

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import com.bravabex.live.R
import com.bravabex.ui.util.extensions.AnimationDuration

/**
 * Set the [View.isEnabled] property and recurs against any
 * [ViewGroup] in its tree.
 */
fun View.setEnabledRecursive(isEnabled: Boolean) {
    if (this is ViewGroup) {
        // The range goes up to childCount inclusive; getChildAt returns null there and the safe
        // call skips it.
        for (item in 0 .. childCount) {
            getChildAt(item)?.setEnabledRecursive(isEnabled)
        }
    }
    // Children are set before the group itself.
    this.isEnabled = isEnabled
}

/**
 * Fade a view in given a predetermined [AnimationDuration] and tag
 * in order to dispose of the animation once its complete.
 */
fun View.fadeInView(duration: AnimationDuration = AnimationDuration.MEDIUM,
                    latency: Long? = null) {
    // A running fade stored in the tag is cancelled first so two fades never fight over alpha.
    val animator = getTag(R.id.animator_extension) as? ViewPropertyAnimator
    animator?.cancel()
    // A view already visible is left as it is, with no animation, save that an interrupted fade
    // is brought to full opacity.
    if (visibility != View.VISIBLE) {
        // Alpha starts at zero before the view becomes visible, so it never flashes at full
        // opacity.
        alpha = 0f
        visibility = View.VISIBLE
        val newAnimator = this.animate().alpha(1f)
            .setStartDelay(latency ?: 0)
            .setDuration(duration.duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Clearing the tag marks that no fade is running.
                    setTag(R.id.animator_extension, null)
                }
            })
        setTag(R.id.animator_extension, newAnimator)
    } else if (animator != null) {
        alpha = 1f
    }
}

/**
 * Fade a view out given a response from a smart cast to
 * an [Animator] from the view tag.
 */
fun View.fadeOutView(duration: AnimationDuration = AnimationDuration.MEDIUM,
                     goneOnEnd: Boolean = false, latency: Long? = null,
                     callback: (() -> Unit)? = null) {
    val animator = getTag(R.id.animator_extension) as? ViewPropertyAnimator
    animator?.cancel()
    // Only visible views fade out; an invisible or gone view is left alone and the callback is not
    // called.
    if (visibility == View.VISIBLE) {
        val newAnimator = this.animate().alpha(0f)
            .setDuration(duration.duration)
            .setStartDelay(latency ?: 0)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Runs after a cancel too, so a cancelled fade-out still hides the view and
                    // invokes the callback.
                    visibility = if (goneOnEnd) View.GONE else View.INVISIBLE
                    callback?.invoke()
                    setTag(R.id.animator_extension, null)
                }
            })
        setTag(R.id.animator_extension, newAnimator)
    }
}

/**
 * Extension proxy around support method.
 */
fun View.getCompatTransitionName(): String? {
    return ViewCompat.getTransitionName(this)
}

/**
 * Find the [FragmentManager] relative to this view's context
 * and throw if it cannot be found.
 */
fun View.findFragmentManager(): FragmentManager {
    // Throws when the context is not an AppCompatActivity, such as a wrapped context.
    return (context as? AppCompatActivity)?.supportFragmentManager!!
}

/**
 * Support app [Context] to hide keyboard.
 */
fun View.hideKeyboard() {
    ContextCompat.getSystemService(context, InputMethodManager::class.java)?.run {
        // Does nothing when the input service is unavailable.
        hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

/**
 * Scroll this view into view via a [Rect], that retrieves
 * this view as a drawing rect on its own.
 */
fun View.scrollIntoView(immediate: Boolean = false) {
    Rect().apply {
        // The drawing rect is in the view's own coordinates, as requestRectangleOnScreen expects.
        getDrawingRect(this)
        requestRectangleOnScreen(this, immediate)
    }
}

/**
 * Show or hide view, but animate it depending on its current
 * visibility status and the parameter set visibility value.
 */
fun View.setVisibilityAnimated(visibility: Int, fade: Boolean,
                               reappearLatency: Long?,
                               disappearLatency: Long?,
                               shouldFocus: Boolean) {
    // VISIBLE with fade fades in; any other value with fade fades out, ending GONE only when GONE
    // was asked for.
    if (visibility == View.VISIBLE && fade) {
        fadeInView(latency = reappearLatency)
    } else if (visibility != View.VISIBLE && fade) {
        fadeOutView(latency = disappearLatency,
            goneOnEnd = visibility == View.GONE)
    } else {
        // Without fade the visibility is set at once and a running fade is cancelled without its
        // end action.
        val animator = getTag(R.id.animator_extension) as? ViewPropertyAnimator
        if (animator != null) {
            animator.setListener(null)
            animator.cancel()
            setTag(R.id.animator_extension, null)
            alpha = 1f
        }
        this.visibility = visibility
    }
    if (shouldFocus) {
        // The 300 ms delay lets layout or a fade start before scrolling.
        postDelayed({
            scrollIntoView(false)
        }, 300)
    }
}
