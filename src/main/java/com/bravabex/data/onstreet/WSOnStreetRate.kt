/*
 * Gson-mapped on-street rate carrying an identifier, display name and description, along with its
 * zone rules and rights rules.
 */
package com.bravabex.data.onstreet

import com.google.gson.annotations.SerializedName

data class WSOnStreetRate(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("permission")
        val permission: WSZonePermission?,
        @SerializedName("rules")
        val rules: WSZoneRules,
        @SerializedName("rightsRules")
        val rightsRules: WSRightRules,
        @SerializedName("trafficTicket")
        val trafficTicket: WSTrafficTicket?
)
