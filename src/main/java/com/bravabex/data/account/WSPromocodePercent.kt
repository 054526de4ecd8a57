/*
 * Pairs a percentage with its use counts for a percent promocode.
 */
package com.bravabex.data.account

import com.google.gson.annotations.SerializedName

data class WSPromocodePercent(
    @SerializedName("value") val value: Double,
    @SerializedName("use") val use: WSPromocodeUse
)
