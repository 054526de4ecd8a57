/*
 * Formats a positive count as the number followed by its pluralized label. Zero or negative counts
 * give an empty string.
 */
package app.booking.event

import android.content.Context
import com.bravabex.live.R

fun Int.formatResultCount(context: Context) = this.pluralizeResultCount(context)

private fun Int.pluralizeResultCount(context: Context) : String = if (this > 0) {
    "$this ${context.resources.getQuantityString(R.plurals.quote_result_count, this)}"
} else {
    ""
}
