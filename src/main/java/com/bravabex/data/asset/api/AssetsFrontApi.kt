/*
 * Retrofit endpoint that loads one asset with its summary and details, localised by the
 * Accept-Language header.
 */
package com.bravabex.data.asset.api

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Single

interface AssetsFrontApi {

    @GET("asset/{assetId}")
    fun getAssetDetails(
        @Path(value = "assetId") assetId: Long,
        @Header("Accept-Language") lang: String
    ): Single<WSAssetAndDetails>
}
