/*
 * Declares the Retrofit endpoints for subscriptions: a paged listing, a lookup by id, turning
 * auto-extension on or off, and swapping the payment method. Reads return RxJava Singles of wire
 * models, and writes return Completables with no body.
 */
package com.bravabex.data.subscription

import com.bravabex.data.commons.api.WSPage
import com.bravabex.data.order.api.WSChangePaymentMethodRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscriptionApi {
    /**
     * page and pageSize go as query parameters, and the reply arrives wrapped in a WSPage.
     */
    @GET("subscription")
    fun getSubscriptions(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<WSPage<WSSubscription>>

    @GET("subscription/byId/{subscriptionId}")
    fun getSubscription(
        @Path("subscriptionId") subscriptionId: String
    ): Single<WSSubscription>

    /**
     * The active flag is sent as a query parameter, not in a request body.
     */
    @POST("subscription/byId/{subscriptionId}/auto-extend")
    fun updateAutoRenewSub(
        @Path("subscriptionId") subscriptionId: String,
        @Query("active") active: Boolean
    ): Completable


    @POST("subscription/byId/{subscriptionId}/paymentMethod")
    fun changePaymentCard(
        @Path("subscriptionId") subscriptionId: String,
        @Body request: WSChangePaymentMethodRequest
    ): Completable
}
