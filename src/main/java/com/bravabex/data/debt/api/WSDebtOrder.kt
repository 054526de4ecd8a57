/*
 * Gson model of a debt payment order's id and status string.
 */
package com.bravabex.data.debt.api

import com.google.gson.annotations.SerializedName

data class WSDebtOrder(
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: String,
)
