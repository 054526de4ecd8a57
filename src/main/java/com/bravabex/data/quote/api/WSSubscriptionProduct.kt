/*
 * Gson-mapped subscription product that bundles a call price, application hours and its list of
 * rates with an availability flag.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

/**
 * Only unavailabilityReason, productType and vehicleRight are typed nullable; Gson can still leave
 * the other properties null if their keys are missing.
 */
data class WSSubscriptionProduct(
    @SerializedName("name")
    val name: String,
    @SerializedName("callPrice")
    val callPrice: WSRecurringPrice,
    @SerializedName("applicationHours")
    val applicationHours: WSApplicationHours,
    @SerializedName("rates")
    val rates: List<WSSubscriptionRate>,
    @SerializedName("available")
    val available: Boolean,
    @SerializedName("unavailabilityReason")
    val unavailabilityReason: String?,
    @SerializedName("productType")
    val productType: String?,
    @SerializedName("vehicleRight")
    val vehicleRight: WSVehicleRight?
)
