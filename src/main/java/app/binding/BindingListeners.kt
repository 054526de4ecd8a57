/*
 * Single-method interfaces that binding lambdas implement to receive spinner, toggle and text
 * changes, plus a formatter that turns spinner values into labels.
 */
package app.binding

import android.content.Context

/** Data-binding callback: an item of a spinner or selector changed. */
fun interface CarSpinnerListener {
    fun onChanged()
}

/** Data-binding callback: a toggle changed to the given state. */
fun interface CompoundChangeListener {
    fun onCheckedChange(isChecked: Boolean)
}

/** Data-binding callback: the text of a field changed. */
fun interface RefreshCallback {
    fun refresh(text: String?)
}

/** Turns a spinner value into its label. */
fun interface LabelFormatter {
    fun format(value: Any?, context: Context): String?

    companion object {
        // @JvmField makes DEFAULT a static field that Java and binding expressions can use; it
        // labels a value with toString and keeps null as null.
        @JvmField
        val DEFAULT = LabelFormatter { value, _ -> value?.toString() }
    }
}
