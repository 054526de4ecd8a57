/*
 * Internal callback that receives a start and an end ZonedDateTime together.
 */
package app.binding.input

import org.threeten.bp.ZonedDateTime

internal fun interface DateRangeListener {
    fun onRangeChanged(start: ZonedDateTime, end: ZonedDateTime)
}
