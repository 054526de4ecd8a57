/*
 * Gson model of a billing address as read inside an on-demand configuration, where every field
 * except countryCode is nullable.
 */
package com.bravabex.data.handsfree.api

import com.google.gson.annotations.SerializedName

data class WSBillingAddress(
    @SerializedName("firstName")
    val firstname: String?,
    @SerializedName("lastName")
    val lastname: String?,
    @SerializedName("streetAddress")
    val streetAddress: String?,
    @SerializedName("locality")
    val locality: String?,
    @SerializedName("postalCode")
    val postalCode: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("nif")
    val nif: String?,
    @SerializedName("vat")
    val vat: String?,
    @SerializedName("companyName")
    val companyName: String?
)
