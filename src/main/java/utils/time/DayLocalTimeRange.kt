package utils.time

import org.threeten.bp.LocalTime

/**
 * Represents a time range over a day that can be over 2 days(overnight).
 * example is 12:00 -> 23:30 or 22:00 -> 05:30 (overnight)
 */
class DayLocalTimeRange(val start: LocalTime, val endInclusive: LocalTime) {
    /**
     * An end earlier than start marks a range crossing midnight, e.g. 22:00 to 05:30; equal times
     * are not overnight.
     */
    private val overnight: Boolean = endInclusive < start

    /**
     * Equality uses only start and end, since overnight is derived from them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DayLocalTimeRange) return false

        if (start != other.start) return false
        if (endInclusive != other.endInclusive) return false

        return true
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + endInclusive.hashCode()
        return result
    }
}

/**
 * Shadows the standard Pair-building to for LocalTime receivers where this function is imported.
 */
infix fun LocalTime.to(other: LocalTime) = DayLocalTimeRange(this, other)
