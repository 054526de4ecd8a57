/*
 * Gson body for a password reset that pairs a nonce with the new password.
 */
package com.bravabex.data.password

import com.google.gson.annotations.SerializedName

data class WSResetPasswordRequest(
	@SerializedName("nonce")
	val nonce: String,
	@SerializedName("newPassword")
	val newPassword: String
)
