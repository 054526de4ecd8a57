/*
 * Retrofit calls for quotes that need an authenticated user: on-street rates and subscriptions
 * tied to a plate number, quotes for an existing session or its extension, and a subscription
 * quantity change. Each returns a Single that emits the parsed response or an error.
 */
package com.bravabex.data.quote.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single
import org.threeten.bp.LocalDate

interface AuthenticatedQuoteApi {

    /**
     * durations defaults to null, which Retrofit drops from the URL.
     */
    @GET("quotes/onstreet/rate/{rateId}")
    fun getQuotesForOnStreetRate(@Path("rateId") rateId: String,
                                 @Query("plateNumber") plateNumber: String,
                                 @Query("durations") durations: String? = null
                                ): Single<WSAssetAndQuotes>

    /**
     * rateIds is one string, so several ids must already be joined by the caller; a null startDate
     * is not sent.
     */
    @GET("quotes/onstreet/subscription")
    fun getQuotesForOnStreetSubs(@Query("rateIds") rateIds: String,
                                 @Query("plateNumber") plateNumber: String,
                                 @Query("startDate") startDate: LocalDate? = null
                                ): Single<List<WSParameterizedSubscriptionQuotes>>

    @GET("quotes/immediate/{sessionId}")
    fun getQuotesForSession(@Path("sessionId") sessionId: Long): Single<WSAssetAndQuotes>

    @GET("quotes/extend/{sessionId}")
    fun getQuotesForSessionExtend(@Path("sessionId") sessionId: Long,
                                  @Query("duration") duration: String,
                                 ): Single<WSAssetAndQuotes>

    /** A quote for changing the vehicle quantity of a subscription. */
    @GET("quotes/subscription/{subscriptionId}/quantity")
    fun getQuantityQuote(@Path("subscriptionId") subscriptionId: String,
                         @Query("quantity") quantity: Int): Single<WSSingleQuoteResponse>
}
