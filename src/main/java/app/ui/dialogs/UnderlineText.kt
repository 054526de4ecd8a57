/*
 * Wraps any character sequence in a SpannableString that is underlined from start to end.
 */
package app.ui.dialogs

import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan

fun underlineText(sequence: CharSequence): SpannableString = sequence.applyUnderline()

private fun CharSequence.applyUnderline(): SpannableString {
    val spannable = SpannableString(this)
    // The span runs from 0 to the full length. SPAN_INCLUSIVE_EXCLUSIVE extends it to text
    // inserted at the start but not to text inserted at the end.
    spannable.setSpan(UnderlineSpan(), 0, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return spannable
}
