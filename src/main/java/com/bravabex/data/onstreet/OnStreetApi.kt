/*
 * Retrofit declarations for on-street parking data. Every call returns an RxJava Single that emits
 * one parsed body or an error. Zone-specific lookups take the zone id as a path segment and the
 * licence plate as a query. OnStreetRepository builds the comma-joined query strings that the zone
 * search expects.
 */
package com.bravabex.data.onstreet

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

interface OnStreetApi {

    /**
     * @param productTypes Use [toApiType] to transform [ProductType]s to param
     */
    @GET("onstreet/zones")
    fun getOnStreetZones(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("radius") radius: Long,
        @Query("excludeWholeCity") excludeWholeCities: String,
        @Query("productTypes") productTypes: String,
    ): Single<List<WSOnStreetZone>>

    @GET("onstreet/zones/{zoneId}/rates")
    fun getRates(
        @Path("zoneId") zoneId: String,
        @Query("licensePlate") licensePlate: String,
    ): Single<WSOnStreetRates>

    @GET("onstreet/zones/{zoneId}/pollutionDay")
    fun getPollutionDays(
        @Path("zoneId") zoneId: String,
        @Query("licensePlate") licensePlate: String,
    ): Single<WSOnStreetPollutionDay>

    /**
     * Unlike the zone endpoints, both identifiers are path segments here, and no licence plate is
     * sent.
     */
    @GET("onstreet/extendRules/{assetId}/{rateId}")
    fun getPickerRules(
        @Path("assetId") assetId: Long,
        @Path("rateId") rateId: String,
    ): Single<WSZoneRules>
}
