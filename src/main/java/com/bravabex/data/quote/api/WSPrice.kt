/*
 * An amount held as a Double, paired with a currency given as a plain string.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

data class WSPrice(
	@SerializedName("amount")
	val amount: Double,
	@SerializedName("currency")
	val currency: String
)
