/*
 * Body for changeVehicles, carrying the license plates as a JSON string list.
 */
package com.bravabex.data.handsfree.api

import com.google.gson.annotations.SerializedName

data class WSChangeVehiclesRequest(
    @SerializedName("licensePlates")
    val licensePlates: List<String>
)
