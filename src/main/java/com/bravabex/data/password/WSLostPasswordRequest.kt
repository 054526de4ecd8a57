/*
 * Gson body for a lost-password request; the email field may be null.
 */
package com.bravabex.data.password

import com.google.gson.annotations.SerializedName

data class WSLostPasswordRequest(
    @SerializedName("email")
    val email: String?
)
