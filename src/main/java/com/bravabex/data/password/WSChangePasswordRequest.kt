/*
 * Gson body for an authenticated password change, carrying the old and new password.
 */
package com.bravabex.data.password

import com.google.gson.annotations.SerializedName

data class WSChangePasswordRequest(
    @SerializedName("oldPassword")
    val oldPassword: String,
    @SerializedName("newPassword")
    val newPassword: String
)
