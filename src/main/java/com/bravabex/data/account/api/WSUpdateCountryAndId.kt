/*
 * Gson-mapped body that pairs an ID code and a NIF with a required address. First and last names
 * default to null when they are not given.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName

data class WSUpdateCountryAndId(
    @SerializedName("idCode")
    val idCode: String?,
    @SerializedName("nif")
    val nif: String?,
    @SerializedName("address")
    val address: WSAccountAddress,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
)
