/*
 * Provides the string and Uri conversions used by ParkingDeeplinkExtractor. Each turns a raw
 * deeplink value into a typed one with a fallback instead of an exception: a default enum
 * constant, OTHER, or null after logging.
 */
@file:JvmName("ParkingDeeplinkExtractorKt")

package com.bravabex.data.deeplinks

import android.net.Uri
import com.bravabex.domain.asset.AccessControl
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.quote.AssociatedVehicleType
import logging.Logger
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * Null or unrecognised values, compared ignoring case, default to CAR.
 */
internal fun String?.toVehicleType() =
    when (this?.lowercase()) {
        "car" -> AssociatedVehicleType.CAR
        "bike" -> AssociatedVehicleType.BIKE
        "moto" -> AssociatedVehicleType.MOTO
        else -> AssociatedVehicleType.CAR
    }

/**
 * Gathers values for a key, with a protection in the case of multiple values concatenated with a ',' in a single value.
 */
internal fun Uri.getQueryParametersWithAnyMethod(key: String): List<String>? {
    val queryParameters = this.getQueryParameters(key)
    // A single value is split on commas, so ids=1,2 and ids=1&ids=2 both give two items. Repeated
    // keys are returned unsplit.
    if (queryParameters != null && queryParameters.size == 1) return queryParameters[0].split(",")
    return queryParameters
}

/**
 * True for an empty string, since all holds when there are no characters.
 */
internal fun String.isDigits() = all { it.isDigit() }
/**
 * valueOf needs the exact constant name, including case. Anything else is logged and mapped to
 * OTHER.
 */
internal fun String.toAccessMode() = try {
    AccessControl.valueOf(this)
} catch (e: Exception) {
    Logger.error("Unknown access mode $this")
    AccessControl.OTHER
}

/**
 * Exact, case-sensitive match; unknown values fall back to BOOKING.
 */
internal fun String.toAssetType() = when (this) {
    "SUBSCRIPTION" -> ProductType.SUBSCRIPTION
    "ON_DEMAND_PARKING" -> ProductType.ON_DEMAND
    "SPECIAL_OFFER" -> ProductType.SPECIAL_OFFER
    "BOOKING" -> ProductType.BOOKING
    else -> ProductType.BOOKING
}

internal fun String.toSafeDateTime() =
    try {
        // Expects ISO local date-time text and drops seconds and smaller units. Unparseable text
        // yields null after a warning.
        LocalDateTime.parse(this).truncatedTo(ChronoUnit.MINUTES)
    } catch (e: Exception) {
        Logger.warn("Unparseable date : $this")
        null
    }
