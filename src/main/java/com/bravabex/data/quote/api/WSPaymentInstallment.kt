/*
 * Describes one payment installment option by a type string; multiInstallmentsDetails is nullable,
 * so it may be absent.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

data class WSPaymentInstallment(
	@SerializedName("type")
	val type: String,
	@SerializedName("multiInstallmentsDetails")
	val multiInstallmentsDetails: WSMultiInstallmentsDetails?
)
