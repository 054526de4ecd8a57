package com.bravabex.data.account.api

import hc.c_2

/**
 * The keys firstName and lastName map to the properties firstname and lastname, so renaming a
 * property leaves the wire format unchanged. Only id and countryCode are non-null.
 */
data class WSPostalAddress(
    @field:c_2("id") val id: Int,
    @field:c_2("addressName") val addressName: String?,
    @field:c_2("firstName") val firstname: String?,
    @field:c_2("lastName") val lastname: String?,
    @field:c_2("streetAddress") val streetAddress: String?,
    @field:c_2("locality") val locality: String?,
    @field:c_2("postalCode") val postalCode: String?,
    @field:c_2("state") val state: String?,
    @field:c_2("countryCode") val countryCode: String,
    @field:c_2("nif") val nif: String?,
    @field:c_2("vat") val vat: String?,
    @field:c_2("companyName") val companyName: String?,
)
