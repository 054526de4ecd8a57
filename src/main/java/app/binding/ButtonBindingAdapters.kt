/*
 * Binding adapters that set a TextInputLayout's error message and end-icon click from layout
 * attributes; any subset of the error attributes may be given.
 */
package app.binding

import android.view.View
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout

/** Error and end-icon attributes of TextInputLayout fields. */
object ButtonBindingAdapters {

    /**
     * Shows errorText, else the errorRes string (with errorArgs); null or 0 clears the error.
     * errorEnabled false also drops the space kept for the error line.
     */
    @JvmStatic
    @BindingAdapter(value = ["errorText", "errorRes", "errorEnabled", "errorArgs"], requireAll = false)
    fun setError(layout: TextInputLayout, errorText: CharSequence?, errorRes: Int?, errorEnabled: Boolean?, errorArgs: Array<out Any>?) {
        // errorText takes priority. Otherwise a non-zero errorRes is formatted with errorArgs, so
        // a %d string with args [3] shows 3. A 0 or missing res gives null.
        val error = errorText ?: errorRes?.takeIf { it != 0 }?.let { layout.context.getString(it, *(errorArgs ?: emptyArray())) }
        layout.error = error
        // Only an explicit false collapses the error space, and only when there is no error; a
        // null errorEnabled leaves isErrorEnabled unchanged.
        if (error == null && errorEnabled == false) layout.isErrorEnabled = false
    }

    @JvmStatic
    @BindingAdapter("endIconClick")
    fun setEndIconClickListener(layout: TextInputLayout, listener: View.OnClickListener?) {
        // A null listener removes any earlier end-icon click handler.
        layout.setEndIconOnClickListener(listener)
    }
}
