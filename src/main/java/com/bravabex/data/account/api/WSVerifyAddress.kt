/*
 * Gson-mapped billing address, each field bound to the JSON key named in its annotation.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON deserializes as null.
 */
internal data class WSVerifyAddress (
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("locality") val locality: String?,
    @SerializedName("postalCode") val postalCode: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("streetAddress") val streetAddress: String?,
    @SerializedName("nif") val nif: String?,
    @SerializedName("vat") val vat: String?,
    @SerializedName("companyName") val companyName: String?,
    @SerializedName("addressName") val addressName: String?
)
