/*
 * Gson-mapped SDD payment summary holding only an account number string.
 */
package com.bravabex.data.expensereport

import com.google.gson.annotations.SerializedName

data class WSSDDSummary(
        @SerializedName("obfuscatedAccountNumber")
        val obfuscatedAccountNumber: String
)
