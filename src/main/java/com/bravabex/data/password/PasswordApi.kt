package com.bravabex.data.password

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Retrofit endpoints for account passwords; each call returns Completable rather than a response body.
 */
interface PasswordApi {

    @PUT("account/passwordWithAuth")
    fun changePassword(@Body changePassword: WSChangePasswordRequest): Completable

    @POST("account/lostPassword")
    fun lostPassword(@Body lostPassword: WSLostPasswordRequest): Completable

    @PUT("account/password")
    fun resetPassword(@Body resetPassword: WSResetPasswordRequest): Completable
}
