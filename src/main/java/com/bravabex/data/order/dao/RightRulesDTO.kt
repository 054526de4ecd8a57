/*
 * Gson model of the purchase rights attached to a zone rate: whether buying is allowed, an
 * optional expiry instant, sub-locations, an optional vehicle type and ticketless details.
 */
package com.bravabex.data.order.dao

import com.google.gson.annotations.SerializedName
import org.threeten.bp.Instant

data class RightRulesDTO(
    @SerializedName("canPurchase")
    val canPurchase: Boolean,
    @SerializedName("validUntil")
    val validUntil: Instant?,
    @SerializedName("subLocation")
    val subLocation: List<String>,
    @SerializedName("vehicleType")
    val vehicleType: String?,
    @SerializedName("ticketless")
    val ticketless: Boolean,
    @SerializedName("ticketlessAdditionalInformation")
    val ticketlessAdditionalInformation: String?
)
