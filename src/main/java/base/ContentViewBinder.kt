/*
 * Wraps the setDataBindingContentView extension so it can be called as a plain object function.
 */
package base

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import mvvm.setDataBindingContentView

/** The data-binding content view setter, for activities that call it through an object. */
object ContentViewBinder {
    /**
     * T is inferred at the call site and must match the layout's generated binding class.
     */
    fun <T : ViewDataBinding> setDataBindingContentView(activity: Activity, @LayoutRes layout: Int): T =
        activity.setDataBindingContentView(layout)
}
