/*
 * Formats a number as a localized ordinal through one ICU MessageFormat, built once with the
 * default locale.
 */
package ui.format

import android.icu.text.MessageFormat
import java.text.Format

object OrdinalFormatter {
    private val formatter: Format

    fun formatOrdinal(number: Number): String {
        return formatter.format(arrayOf(number))
    }

    init {
        formatter = MessageFormat("{0,ordinal}")
    }
}
