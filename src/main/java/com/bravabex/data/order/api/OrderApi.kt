/*
 * Declares the Retrofit endpoints for orders: fetching one or many orders, cancelling, changing
 * the payment card, purchasing, downloading an invoice and toggling auto-extend. Calls return
 * RxJava Single or Completable types, so nothing is sent until they are subscribed.
 */
package com.bravabex.data.order.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderApi {

    @GET("order/byId/{orderId}")
    fun getOrder(@Path("orderId") orderId: String): Single<WSOrderResponse>

    /**
     * Retrofit leaves out any query parameter whose value is null, so calling with no arguments
     * requests the whole unfiltered list.
     */
    @GET("order")
    fun getAllOrders(
        @Query("filter") filter: String? = null,
        @Query("minDateTime") minDate: String? = null,
        @Query("maxDateTime") maxDate: String? = null,
        @Query("page") page: Int? = null,
        @Query("pageSize") pageSize: Int? = null
    ): Single<WSPagedOrderResponse>

    @GET("order/past")
    fun getPastOrders(
        @Query("filter") filter: String? = null,
        @Query("page") page: Int? = null,
        @Query("pageSize") pageSize: Int? = null
    ): Single<WSPagedOrderResponse>

    @GET("order/incoming")
    fun getIncomingOrders(
        @Query("filter") filter: String? = null,
        @Query("page") page: Int? = null,
        @Query("pageSize") pageSize: Int? = null
    ): Single<WSPagedOrderResponse>

    /**
     * The Completable result completes on a successful status and discards any response body.
     */
    @DELETE("order/byId/{orderId}")
    fun cancelOrder(@Path("orderId") orderId: String): Completable

    @PUT("order/byId/{orderId}/paymentMethod")
    fun changePaymentCard(
        @Path("orderId") orderId: String,
        @Body request: WSChangePaymentMethodRequest
    ): Completable

    /**
     * Retrofit omits any utm header passed as null, and allowOverrides is always sent, as the text
     * "true" or "false".
     */
    @POST("order")
    fun purchase(
        @Body purchaseRequest: WSPurchaseRequest,
        @Header("utm_source") utmSource: String?,
        @Header("utm_campaign") utmCampaign: String?,
        @Header("utm_medium") utmMedium: String?,
        @Header("utm_term") utmTerm: String?,
        @Header("utm_content") utmContent: String?,
        @Header("allow-overrides") allowOverrides: Boolean
    ): Single<WSOrderResponse>

    /**
     * Wrapping the body in Response keeps the status code and headers available to the caller, and
     * the Accept header lets the server return a file of any content type.
     */
    @GET("order/byId/{orderId}/invoice")
    @Headers("Accept: */*")
    fun downloadInvoice(@Path("orderId") orderId: String): Single<Response<ResponseBody>>

    /**
     * The request body carries only the active flag, so each call sets the new state rather than
     * flipping it.
     */
    @POST("order/byId/{orderId}/auto-extend")
    fun updateAutoRenewSub(
        @Path("orderId") orderId: String,
        @Body body: WSAutoExtendRequest
    ): Completable
}
