/*
 * Gson-mapped holder for one text in English, French, Spanish and Dutch, each nullable.
 */
package com.bravabex.data.commons

import com.google.gson.annotations.SerializedName

data class TranslatedText(
    @SerializedName("en") val en: String?,
    @SerializedName("fr") val fr: String?,
    @SerializedName("es") val es: String?,
    @SerializedName("nl") val nl: String?
)
