/*
 * Enables or disables a TextInputLayout as a whole from a bound flag.
 */
package app.binding

import com.google.android.material.textfield.TextInputLayout

fun setInputEnabled(editText: TextInputLayout, enabled: Boolean) {
    editText.isEnabled = enabled
}
