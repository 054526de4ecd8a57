/*
 * Gson model of a vehicle right, pairing an id with a name.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

data class WSVehicleRight(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
)
