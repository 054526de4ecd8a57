/*
 * Describes a partial account update in which every field is nullable and defaults to null, so
 * callers name only the fields they change. Under Gson's default settings null fields are left out
 * of the JSON, so fields left unset are not sent.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

data class WSUpdateAccountRequest(
    @SerializedName("address")
    val address: WSAccountAddress? = null,
    @SerializedName("allowEmailInvoices")
    val allowEmailInvoices: Boolean? = null,
    @SerializedName("birthday")
    val birthday: LocalDate? = null,
    @SerializedName("idCode")
    val idCode: String? = null,
    @SerializedName("nif")
    val nif: String? = null,
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("login")
    val login: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
)
