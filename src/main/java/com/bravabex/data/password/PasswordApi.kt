package com.bravabex.data.password

import gk.a_2
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Retrofit endpoints for account passwords; each call returns a_2 rather than a response body.
 */
interface PasswordApi {

    @PUT("account/passwordWithAuth")
    fun changePassword(@Body changePassword: WSChangePasswordRequest): a_2

    @POST("account/lostPassword")
    fun lostPassword(@Body lostPassword: WSLostPasswordRequest): a_2

    @PUT("account/password")
    fun resetPassword(@Body resetPassword: WSResetPasswordRequest): a_2
}
