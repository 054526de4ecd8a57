/*
 * Traffic ticket pairing a price, typed with the quote API's WSPrice, with an optional
 * description.
 */
package com.bravabex.data.onstreet

import com.bravabex.data.quote.api.WSPrice
import com.google.gson.annotations.SerializedName

data class WSTrafficTicket(
    @SerializedName("price")
    val price: WSPrice,
    @SerializedName("description")
    val description: String?
)
