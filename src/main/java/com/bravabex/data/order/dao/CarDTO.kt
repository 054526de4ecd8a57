package com.bravabex.data.order.dao

import com.google.gson.annotations.SerializedName
import org.threeten.bp.Instant

/**
 * Stored as JSON in shared preferences via Gson, so the serialized names are the persisted keys
 * and renaming one orphans saved data.
 */
internal data class CarDTO(
    @SerializedName("carId") val carId: String,
    @SerializedName("plateNumber") val plateNumber: String,
    @SerializedName("pinCode") val pinCode: String,
    @SerializedName("displayName") val displayName: String,
    @SerializedName("expiration") val expiration: Instant?
)
