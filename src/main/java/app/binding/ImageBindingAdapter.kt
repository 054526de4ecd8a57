/*
 * Sets an ImageView from a resource or a drawable attribute, and can hide the view when it ends up
 * with no image.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter

object ImageBindingAdapter {

    /**
     * Shows the image resource, else the drawable, else nothing. With hideIfEmpty the view is GONE
     * while there is no image.
     */
    @JvmStatic
    @BindingAdapter(value = ["imageRes", "imageDrawable", "hideIfEmpty"], requireAll = false)
    fun setImage(view: ImageView, imageRes: Int?, drawable: Drawable?, hideIfEmpty: Boolean?) {
        when {
            // 0 counts as no resource, so imageRes 0 together with a drawable shows the drawable.
            imageRes != null && imageRes != 0 -> view.setImageResource(imageRes)
            else -> view.setImageDrawable(drawable)
        }
        // Tested on the drawable the view actually holds after it is set; when hideIfEmpty is null
        // or false, visibility is never touched.
        if (hideIfEmpty == true) view.visibility = if (view.drawable == null) View.GONE else View.VISIBLE
    }
}
