/*
 * Gson model of a saved postal address with a numeric id, where only id and countryCode are
 * declared non-null and every other field may be absent.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName

data class WSPostalAddress(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("addressName") val addressName: String?,
    @field:SerializedName("firstName") val firstname: String?,
    @field:SerializedName("lastName") val lastname: String?,
    @field:SerializedName("streetAddress") val streetAddress: String?,
    @field:SerializedName("locality") val locality: String?,
    @field:SerializedName("postalCode") val postalCode: String?,
    @field:SerializedName("state") val state: String?,
    @field:SerializedName("countryCode") val countryCode: String,
    @field:SerializedName("nif") val nif: String?,
    @field:SerializedName("vat") val vat: String?,
    @field:SerializedName("companyName") val companyName: String?,
)
