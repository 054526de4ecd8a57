/*
 * Gson-mapped address for writing. It covers the recipient's name, the postal location fields, and
 * the tax and company identifiers.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and has no default, so in Kotlin each one must be passed explicitly,
 * even as null, when an instance is constructed.
 */
data class WSWriteAddress(
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("countryCode")
    val countryCode: String?,
    @SerializedName("locality")
    val locality: String?,
    @SerializedName("postalCode")
    val postalCode: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("streetAddress")
    val streetAddress: String?,
    @SerializedName("nif")
    val nif: String?,
    @SerializedName("vat")
    val vat: String?,
    @SerializedName("companyName")
    val companyName: String?,
    @SerializedName("addressName")
    val addressName: String?
)
