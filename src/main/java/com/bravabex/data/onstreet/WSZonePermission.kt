/*
 * Named permission attached to a subscription zone; only its name is carried.
 */
package com.bravabex.data.onstreet

import com.google.gson.annotations.SerializedName

data class WSZonePermission(
    @SerializedName("name")
    val name: String
)
