/*
 * Declares Retrofit calls that return events as RxJava Singles, either as a filtered list or as
 * one event by id.
 */
package com.bravabex.data.event.api

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface EventApi {

    /**
     * Retrofit leaves out any null query parameter and any null header, so arguments left null add
     * nothing to the request.
     */
    @GET("event")
    fun getEvents(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("recentSearches") recentSearches: String? = null,
        @Header("x-event-v3-feature") eventV3Feature: Boolean? = null
    ): Single<List<WSEvent>>

    @GET("event/{eventId}")
    fun getEventById(@Path("eventId") eventId: Long): Single<WSEvent>
}
