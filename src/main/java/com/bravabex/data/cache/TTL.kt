/*
 * Wraps an expiry as a function that is evaluated on each call, so the relative TTLs are
 * recomputed from the clock every time expirationEpochMillis runs.
 */
package com.bravabex.data.cache

import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.TemporalAmount
import app.util.parisZone

class TTL private constructor(val expiration: () -> Instant) {

    companion object {
        fun expiringAfter(duration: TemporalAmount) = TTL { Instant.now().plus(duration) }

        fun expiringAt(instant: Instant) = TTL { instant }

        /**
         * At 14:35 in parisZone, one hour later is 15:35, and zeroing the minutes, seconds and
         * nanos gives 15:00:00.
         */
        fun expiringOnNextHour() = TTL {
            ZonedDateTime.now(parisZone)
                .plusHours(1)
                .withMinute(0)
                .withSecond(0)
                .withNano(0)
                .toInstant()
        }

        /**
         * Gives midnight at the start of the next day in parisZone.
         */
        fun expiringTomorrow() = TTL {
            ZonedDateTime.now(parisZone)
                .plusDays(1)
                .withHour(0)
                .withMinute(0)
                .withSecond(0)
                .withNano(0)
                .toInstant()
        }
    }

    fun expirationEpochMillis(): Long = expiration().toEpochMilli()
}
