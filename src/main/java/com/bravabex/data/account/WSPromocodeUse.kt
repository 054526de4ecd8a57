/*
 * Gives a percent promocode's initial and current number of uses as integers.
 */
package com.bravabex.data.account

import com.google.gson.annotations.SerializedName

data class WSPromocodeUse(
    @SerializedName("initialNumberOfUse") val initialNumberOfUse: Int,
    @SerializedName("currentNumberOfUse") val currentNumberOfUse: Int
)
