/*
 * Gson model of a proposed address that has the WSPostalAddress fields minus id, addressName, nif,
 * vat and companyName, with only countryCode non-null.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName

data class WSProposalAddress(
    @field:SerializedName("firstName") val firstname: String?,
    @field:SerializedName("lastName") val lastname: String?,
    @field:SerializedName("streetAddress") val streetAddress: String?,
    @field:SerializedName("locality") val locality: String?,
    @field:SerializedName("postalCode") val postalCode: String?,
    @field:SerializedName("state") val state: String?,
    @field:SerializedName("countryCode") val countryCode: String
)
