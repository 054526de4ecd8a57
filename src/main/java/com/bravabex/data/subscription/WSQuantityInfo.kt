/*
 * Gson-mapped quantity with its min and max bounds, read from JSON fields of the same names.
 */
package com.bravabex.data.subscription

import com.google.gson.annotations.SerializedName

data class WSQuantityInfo(
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("min") val min: Int,
    @SerializedName("max") val max: Int
)
