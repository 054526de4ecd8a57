/*
 * Gson model for a JSON object whose fields are each bound to the same-named key by
 * SerializedName, including a list of supported payment card type strings.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName

data class WSPsrConfigurations(
    @SerializedName("cardAliasParameter")
    val cardAliasParameter: String,
    @SerializedName("supportedPaymentCardTypes")
    val supportedPaymentCardTypes: List<String>,
    @SerializedName("systemName")
    val systemName: String,
    @SerializedName("url")
    val url: String
)
