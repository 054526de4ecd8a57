package com.bravabex.data.handsfree.api

import hc.c_2

/**
 * The Kotlin names firstname and lastname differ in case from the JSON keys; the annotations keep
 * the wire names. Only countryCode is non-null.
 */
data class WSBillingAddress(
    @c_2("firstName")
    val firstname: String?,
    @c_2("lastName")
    val lastname: String?,
    @c_2("streetAddress")
    val streetAddress: String?,
    @c_2("locality")
    val locality: String?,
    @c_2("postalCode")
    val postalCode: String?,
    @c_2("state")
    val state: String?,
    @c_2("countryCode")
    val countryCode: String,
    @c_2("nif")
    val nif: String?,
    @c_2("vat")
    val vat: String?,
    @c_2("companyName")
    val companyName: String?
)
