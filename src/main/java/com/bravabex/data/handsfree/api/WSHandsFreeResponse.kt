/*
 * Gson-mapped reply holding only the hands-free "active" flag.
 */
package com.bravabex.data.handsfree.api

import com.google.gson.annotations.SerializedName

internal data class WSHandsFreeResponse(
    @SerializedName("active")
    val active: Boolean
)
