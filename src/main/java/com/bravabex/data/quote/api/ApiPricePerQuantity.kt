/*
 * Gson row pairing a quantity with its price amount, held as a Double.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

data class ApiPricePerQuantity(
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("priceAmount") val priceAmount: Double,
)
