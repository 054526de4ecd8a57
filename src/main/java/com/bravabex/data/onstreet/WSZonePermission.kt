package com.bravabex.data.onstreet

import hc.SerializedName

/**
 * Zone permission carrying only a name.
 */
data class WSZonePermission(
    @SerializedName("name")
    val name: String
)
