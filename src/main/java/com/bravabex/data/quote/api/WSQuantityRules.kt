/*
 * Gson record holding the min and max quantity bounds as Ints.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

data class WSQuantityRules(
    @SerializedName("min") val min: Int,
    @SerializedName("max") val max: Int,
)
