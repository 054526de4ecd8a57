package app.binding.input

import java.math.BigDecimal
import java.math.RoundingMode
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

/**
 * Clears seconds and nanos of [time] and, when [roundSlots] is set, moves its minute back to
 * [offset] minutes past the previous multiple of [timeShift] if it lies beyond that.
 */
fun roundDateTime(time: LocalDateTime, timeShift: Int, offset: Int, roundSlots: Boolean) =
    roundDateTimeToSlot(time, timeShift, offset, roundSlots)

/**
 * Clears seconds and nanos of [time] and moves its minute back to [offset] minutes past
 * the previous multiple of [timeShift] if it lies beyond that.
 */
fun roundTime(time: LocalTime, timeShift: Int, offset: Int) =
        roundTimeToSlot(time, timeShift, offset)

/**
 * Counts the [timeShift]-minute slots from midnight up to [time].
 */
fun countSlots(time: LocalTime, timeShift: Int) = slotCount(timeShift, time)

private fun roundDateTimeToSlot(time: LocalDateTime, timeShift: Int, offset: Int,
                        roundSlots: Boolean): LocalDateTime {
    // E.g. minute 37, timeShift 15, offset 5: 37 % 15 - 5 = 2, so the minute becomes 35.
    val minuteOffset = (time.minute % timeShift) - offset
    // Only a positive excess moves the minute back; seconds and nanos are cleared either way.
    return (minuteOffset.takeIf { it > 0 && roundSlots }
            ?.let { time.withMinute(time.minute - it) }
            ?: time)
        .withSecond(0)
        .withNano(0)
}

/**
 * Same slot rule as for date-times, always applied; timeShift must be nonzero.
 */
private fun roundTimeToSlot(time: LocalTime, timeShift: Int, offset: Int) =
    (((time.minute % timeShift) - offset).takeIf { it > 0 }
        ?.let { time.withMinute(time.minute - it) }
        ?: time)
        .withSecond(0)
        .withNano(0)

/**
 * Hours times slots per hour, rounded up, plus whole slots in the minute; e.g. 2:40 with 15 gives
 * 8 + 2 = 10.
 */
private fun slotCount(timeShift: Int, time: LocalTime) =
    BigDecimal((time.hour * (60.0 / timeShift)).toString())
            .setScale(0, RoundingMode.UP).intValueExact()
            .let {
                it + (time.minute / timeShift)
            }
