package com.bravabex.data.onstreet

import fp.f_2
import fp.s_2
import fp.t_2
import io.reactivex.rxjava3.core.Single

/**
 * Paths are relative, so every call resolves against the base URL of the client that builds this
 * interface.
 */
interface OnStreetApi {

    /**
     * @param productTypes Use [toApiType] to transform [ProductType]s to param
     */
    @f_2("onstreet/zones")
    fun getOnStreetZones(
        @t_2("latitude") latitude: Double,
        @t_2("longitude") longitude: Double,
        @t_2("radius") radius: Long,
        @t_2("excludeWholeCity") excludeWholeCities: String,
        @t_2("productTypes") productTypes: String,
    ): Single<List<WSOnStreetZone>>

    /**
     * zoneId is substituted into the path; the plate is sent as a query parameter, so rates can
     * vary per vehicle.
     */
    @f_2("onstreet/zones/{zoneId}/rates")
    fun getRates(
        @s_2("zoneId") zoneId: String,
        @t_2("licensePlate") licensePlate: String,
    ): Single<WSOnStreetRates>

    @f_2("onstreet/zones/{zoneId}/pollutionDay")
    fun getPollutionDays(
        @s_2("zoneId") zoneId: String,
        @t_2("licensePlate") licensePlate: String,
    ): Single<WSOnStreetPollutionDay>

    /**
     * Both path segments are required; assetId is numeric, rateId is free text.
     */
    @f_2("onstreet/extendRules/{assetId}/{rateId}")
    fun getPickerRules(
        @s_2("assetId") assetId: Long,
        @s_2("rateId") rateId: String,
    ): Single<WSZoneRules>
}
