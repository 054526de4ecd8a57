/*
 * Account profile returned by the account/customer GET and PUT calls in AccountApi.
 * @SerializedName maps the lowercase JSON keys firstname and lastname onto camel-case properties.
 * providers holds a list of strings, and address nests a WSAccountAddress.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName

data class WSAccountInfo(
        @SerializedName("accountId") val accountId: Long,
        @SerializedName("email") val email: String,
        @SerializedName("firstname") val firstName: String,
        @SerializedName("lastname") val lastName: String,
        @SerializedName("idCode") val idCode: String,
        @SerializedName("nif") val nif: String,
        @SerializedName("address") val address: WSAccountAddress,
        @SerializedName("phoneNumber") val phoneNumber: String,
        @SerializedName("language") val language: String,
        @SerializedName("providers") val providers: List<String>
)
