/*
 * Holds a promocode's initial and current value as two WSPrice objects, both required.
 */
package com.bravabex.data.account

import com.bravabex.data.quote.api.WSPrice
import com.google.gson.annotations.SerializedName

data class WSPromocodeAmount(
    @SerializedName("initialAmount") val initialAmount: WSPrice,
    @SerializedName("currentAmount") val currentAmount: WSPrice
)
