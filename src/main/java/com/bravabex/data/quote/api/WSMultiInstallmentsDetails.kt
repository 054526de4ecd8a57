/*
 * Gson-mapped installment plan, giving its number of terms and its recurring price.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

data class WSMultiInstallmentsDetails(
    @SerializedName("numberOfTerms")
    val numberOfTerms: Int,
    @SerializedName("recurringPrice")
    val recurringPrice: WSRecurringPrice
)
