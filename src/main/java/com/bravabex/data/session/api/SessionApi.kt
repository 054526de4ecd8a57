/*
 * Retrofit interface for session calls: two GET reads, a POST that ends a session by id, and a
 * legacy MAS action POST; RxJava Single or Completable results mean each request runs when
 * subscribed.
 */
package com.bravabex.data.session.api

import com.bravabex.data.commons.api.WSPage

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface SessionApi {
    /**
     * Paged list of active sessions; called without arguments it asks for page 0 with 10 items.
     */
    @GET("session/active")
    fun getActiveSessions(
        @Query("page") page: Int = 0,
        @Query("pageSize") pageSize: Int = 10
    ): Single<WSPage<WSSession>>

    @GET("session/byId/{sessionId}")
    fun getSession(
        @Path("sessionId") sessionId: Long
    ): Single<WSSession>

    /**
     * The masAction path segment picks the action, and the call returns Completable rather than a session.
     */
    @POST("MAS/action/{masAction}")
    fun legacyStartStopMas(
        @Path("masAction") masAction: String,
        @Body request: MASActionBody
    ): Completable

    /**
     * Ends the session with this id and returns it as a WSSession.
     */
    @POST("session/byId/{sessionId}/end")
    fun stopSession(
        @Path("sessionId") sessionId: Long
    ): Single<WSSession>
}
