/*
 * Pairs a price with the Period over which it recurs, read from the price and period JSON keys.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

import org.threeten.bp.Period

data class WSRecurringPrice(

    @SerializedName("price")
    val price: WSPrice,

    @SerializedName("period")
    val period: Period
) {
}
