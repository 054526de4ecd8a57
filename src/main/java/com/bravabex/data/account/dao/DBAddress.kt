/*
 * A flat stored address keyed by an integer id, with every other field nullable text.
 */
package com.bravabex.data.account.dao

data class DBAddress(
    val id: Int,
    val addressName: String?,
    val firstName: String?,
    val lastName: String?,
    val street: String?,
    val city: String?,
    val postalCode: String?,
    val state: String?,
    val countryCode: String?,
    val nif: String?,
    val vat: String?,
    val companyName: String?,
)
