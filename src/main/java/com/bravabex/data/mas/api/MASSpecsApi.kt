/*
 * Retrofit interface with three GET endpoints that each return a Single of WSMasSpecs, fetched by
 * order id, session id or subscription id.
 */
package com.bravabex.data.mas.api

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface MASSpecsApi {

  @GET("MAS/order/{orderId}")
  fun getMASForOrder(
    @Path("orderId") orderId: String
  ): Single<WSMasSpecs>

  /**
   * Session ids are Long values, unlike the String order and subscription ids.
   */
  @GET("MAS/session/{sessionId}")
  fun getMASForSession(
    @Path("sessionId") sessionId: Long
  ): Single<WSMasSpecs>

  @GET("MAS/subscription/{subscriptionId}")
  fun getMASForSubscription(
    @Path("subscriptionId") subscriptionId: String
  ): Single<WSMasSpecs>
}
