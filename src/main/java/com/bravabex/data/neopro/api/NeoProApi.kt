/*
 * Retrofit service for NeoPro configurations: GET lists them, POST sends a request body that
 * creates or updates one and returns it, and DELETE removes one by id.
 */
package com.bravabex.data.neopro.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The user's NeoPro (company hands-free) configurations.
 */
interface NeoProApi {

    @GET("neoPro/configurations")
    fun getNeoProConfigs(): Single<List<WSNeoProConfig>>

    @POST("neoPro/configurations")
    fun createOrUpdateNeoPro(@Body request: WSNeoProConfigRequest): Single<WSNeoProConfig>

    /**
     * The id fills the path segment; the Completable carries only success or failure.
     */
    @DELETE("neoPro/configurations/{id}")
    fun unsubscribe(@Path("id") configId: String): Completable
}
