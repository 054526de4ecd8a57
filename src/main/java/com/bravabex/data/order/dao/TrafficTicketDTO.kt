/*
 * Gson model of a traffic ticket: a Double price amount with a currency string, and an optional
 * description.
 */
package com.bravabex.data.order.dao

import com.google.gson.annotations.SerializedName

data class TrafficTicketDTO(
    @SerializedName("priceAmount")
    val priceAmount: Double,
    @SerializedName("priceCurrency")
    val priceCurrency: String,
    @SerializedName("description")
    val description: String?
)
