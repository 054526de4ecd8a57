/*
 * Gson model of one on-street zone rate, bundling its duration rules and purchase rights; the
 * permission and the traffic ticket may be absent and then read as null.
 */
package com.bravabex.data.order.dao

import com.google.gson.annotations.SerializedName

internal data class OnStreetZoneRateDTO(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("conditions")
    val conditions: String,
    @SerializedName("permission")
    val permission: String?,
    @SerializedName("rules")
    val rules: OnStreetZoneRulesDTO,
    @SerializedName("rightRules")
    val rightRules: RightRulesDTO,
    @SerializedName("trafficTicket")
    val trafficTicket: TrafficTicketDTO?
)
