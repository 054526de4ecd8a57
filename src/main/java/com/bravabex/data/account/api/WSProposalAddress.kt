package com.bravabex.data.account.api

import hc.c_2

/**
 * This has the same fields as WSPostalAddress but without id or the company and tax fields; only
 * countryCode is required.
 */
data class WSProposalAddress(
    @field:c_2("firstName") val firstname: String?,
    @field:c_2("lastName") val lastname: String?,
    @field:c_2("streetAddress") val streetAddress: String?,
    @field:c_2("locality") val locality: String?,
    @field:c_2("postalCode") val postalCode: String?,
    @field:c_2("state") val state: String?,
    @field:c_2("countryCode") val countryCode: String
)
