/*
 * Gson-mapped postal address nested in WSAccountInfo; only state is nullable, and all other fields
 * are declared non-null.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName

data class WSAccountAddress(
        @SerializedName("countryCode") val countryCode: String,
        @SerializedName("locality") val locality: String,
        @SerializedName("postalCode") val postalCode: String,
        @SerializedName("state") val state: String?,
        @SerializedName("streetAddress") val streetAddress: String
)
