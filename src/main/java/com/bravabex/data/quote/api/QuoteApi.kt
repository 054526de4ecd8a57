/*
 * Retrofit calls for quotes that need no authentication: an asset's pricing grid, paged quotes
 * over a time window with optional filters, paged subscription products, a single quote for a
 * product, and paged quotes for an event. Most filters default to null, and Retrofit leaves null
 * query parameters out of the URL, so callers pass only the filters they need.
 */
package com.bravabex.data.quote.api

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

interface QuoteApi {

    @GET("quotes/asset/{assetId}/pricingGrid")
    fun getPricingGrid(@Path("assetId") assetId: Long): Single<WSPricingGrid>

    /**
     * The Kotlin parameter types is sent under the query key type; start and end are plain
     * strings, so their format is set by the caller.
     */
    @GET("quotes")
    fun getQuotes(@Query("localStartTime") start: String,
                  @Query("localEndTime") end: String,
                  @Query("assetIds") assetIds: String? = null,
                  @Query("latitude") latitude: Double? = null,
                  @Query("longitude") longitude: Double? = null,
                  @Query("radius") radius: Long? = null,
                  @Query("accessModes") accessModes: String? = null,
                  @Query("ownerIds") ownerIds: String? = null,
                  @Query("type") types: String? = null,
                  @Query("landmarkId") landmarkId: Long? = null,
                  @Query("page") page: Int? = null,
                  @Query("pageSize") pageSize: Int? = null
                 ): Single<WSPagedQuotesResponse>

    /**
     * vehicle fills the path and defaults to car; the x-enable-special-tariffs header is always
     * sent, as true unless a caller passes false.
     */
    @GET("product/offstreet/subscription/{vehicle}")
    fun getSubscriptionProducts(@Path("vehicle") vehicle: String = "car",
                                @Query("assetIds") assetIds: String? = null,
                                @Query("latitude") latitude: Double? = null,
                                @Query("longitude") longitude: Double? = null,
                                @Query("radius") radius: Long? = null,
                                @Query("accessModes") accessModes: String? = null,
                                @Query("ownerIds") ownerIds: String? = null,
                                @Query("landmarkId") landmarkId: Long? = null,
                                @Query("page") page: Int? = null,
                                @Query("pageSize") pageSize: Int? = null,
                                @Header("x-enable-special-tariffs") allowSpecialTariffs: Boolean = true
                               ): Single<WSPagedSubscriptionProductResponse>

    @GET("quotes/product/{productId}")
    fun getQuoteForProduct(@Path("productId") productId: String,
                           @Query("startDate") startDate: String
                          ): Single<WSSingleQuoteResponse>

    /**
     * start and end have no default but may be null, in which case neither is sent; filteredAssets
     * is a single string like the other id lists.
     */
    @GET("quotes/event/{eventId}")
    fun getQuotesForEvent(@Path("eventId") eventId: Long,
                          @Query("localStartTime") start: String?,
                          @Query("localEndTime") end: String?,
                          @Query("latitude") latitude: Double? = null,
                          @Query("longitude") longitude: Double? = null,
                          @Query("page") page: Int? = null,
                          @Query("pageSize") pageSize: Int? = null,
                          @Query("filteredAssets") filteredAssets: String? = null
                         ): Single<WSPagedParameterizedQuotesResponse>

}
