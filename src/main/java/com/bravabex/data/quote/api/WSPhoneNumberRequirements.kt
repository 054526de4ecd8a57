/*
 * Gson record stating whether a phone number is mandatory, plus its usage text.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

data class WSPhoneNumberRequirements(
    @SerializedName("isMandatory") val isMandatory: Boolean,
    @SerializedName("usage") val usage: String,
)
