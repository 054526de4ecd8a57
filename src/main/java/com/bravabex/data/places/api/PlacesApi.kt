/*
 * Declares the Retrofit call that fetches place suggestions as a Single list; null location or
 * type filters are left out of the query string.
 */
package com.bravabex.data.places.api

import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

interface PlacesApi {

    @GET("places")
    fun getPlaces(@Query("query") query: String,
                  @Query("latitude") latitude: Double?,
                  @Query("longitude") longitude: Double?,
                  @Query("types") types: String?
                 ): Single<List<WSSuggestionPlace>>
}
