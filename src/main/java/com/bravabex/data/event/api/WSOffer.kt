/*
 * Gson model of an event's offer: its name, type and description text.
 */
package com.bravabex.data.event.api

import com.google.gson.annotations.SerializedName

data class WSOffer(
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("description") val description: String
)
