/*
 * Gson-mapped body carrying a list of strings under the JSON key "invoices".
 */
package com.bravabex.data.expensereport

import com.google.gson.annotations.SerializedName

data class WSExpenseBodyInvoices(
        @SerializedName("invoices")
        val invoices: List<String>
)
