/*
 * Binding adapter that drives a Lottie animation view from an asset name and a visibility flag.
 */
package binding

import android.view.View
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView

object AnimationBindingAdapter {

    /** Plays the animation asset while visible is true; a null asset or false hides the view. */
    @JvmStatic
    @BindingAdapter(value = ["animationAsset", "animationVisible"], requireAll = true)
    fun setTextWithVisibility(view: LottieAnimationView, asset: String?, visible: Boolean) {
        if (asset == null || !visible) {
            // Cancelling before hiding keeps a hidden view from playing on.
            view.cancelAnimation()
            view.visibility = View.GONE
        } else {
            // Every binding with visible set to true sets the asset again and calls playAnimation
            // again.
            view.setAnimation(asset)
            view.visibility = View.VISIBLE
            view.playAnimation()
        }
    }
}
