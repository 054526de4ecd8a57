/*
 * Supplies Gson with string-based adapters for nine ThreeTen backport types and returns null for
 * any other type, so Gson moves on to its other factories. Each adapter reads with the type's own
 * parse method. It writes with an ISO formatter, or with toString for Duration, Period and
 * YearMonth.
 */
package com.bravabex.data.commons.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.Period
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

object ThreeTenBpAdapterFactory : TypeAdapterFactory {

    override fun <T : Any> create(gson: Gson, type: TypeToken<T>?): TypeAdapter<T>? {
        // A null token gives a null rawType, which matches no branch and leads to a null result.
        val rawType: Class<*>? = type?.rawType
        var adapter: TypeAdapter<*>? = null
        when(rawType) {
            Instant::class.java -> {
                adapter = ThreeTenAdapter(
                    deserialize = { Instant.parse(it) },
                    serialize = { formatInstant(it) }
                )
            }
            // The offset formatter writes only the offset and drops any zone region ID. Parsing
            // that output back gives a ZonedDateTime whose zone is a fixed offset.
            ZonedDateTime::class.java -> {
                adapter = ThreeTenAdapter(
                    deserialize = { ZonedDateTime.parse(it) },
                    serialize = { OFFSET_ZONE_FORMATTER.format(it) }
                )
            }
            OffsetDateTime::class.java -> {
                adapter = ThreeTenAdapter(
                    deserialize = { OffsetDateTime.parse(it) },
                    serialize = { OFFSET_ZONE_FORMATTER.format(it) }
                )
            }
            LocalDate::class.java -> {
                adapter = ThreeTenAdapter(
                    deserialize = { LocalDate.parse(it) },
                    serialize = { LOCAL_DATE_FORMATTER.format(it) }
                )
            }
            LocalTime::class.java -> {
                adapter = ThreeTenAdapter(
                    deserialize = { LocalTime.parse(it) },
                    serialize = { LOCAL_TIME_FORMATTER.format(it) }
                )
            }
            LocalDateTime::class.java -> {
                adapter = ThreeTenAdapter(
                    deserialize = { LocalDateTime.parse(it) },
                    serialize = { LOCAL_DATE_TIME_FORMATTER.format(it) }
                )

            }
            // toString yields the ISO-8601 form that parse accepts, e.g. a 90-second Duration
            // becomes PT1M30S.
            Duration::class.java -> {
                adapter = ThreeTenAdapter(
                    deserialize = { Duration.parse(it) },
                    serialize = { it.toString() }
                )
            }
            Period::class.java -> {
                adapter = ThreeTenAdapter(
                    deserialize = { Period.parse(it) },
                    serialize = { it.toString() }
                )
            }
            YearMonth::class.java -> {
                adapter = ThreeTenAdapter(
                    deserialize = { YearMonth.parse(it) },
                    serialize = { it.toString() }
                )
            }
        }
        // The cast is unchecked because of erasure. It holds because each branch builds an adapter
        // for the same class it matched.
        return adapter as? TypeAdapter<T>
    }

    /**
     * The instant is moved to UTC so the offset formatter has an offset to print. A zero offset is
     * written as Z.
     */
    internal fun formatInstant(instant: Instant) = instant
        .atOffset(ZoneOffset.UTC).format(OFFSET_ZONE_FORMATTER)
}
