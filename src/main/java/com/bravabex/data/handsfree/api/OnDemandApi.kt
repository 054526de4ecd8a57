/*
 * Declares the Retrofit endpoints for on-demand configurations, returning RxJava types that run
 * only when subscribed. The two reads return Single lists, the three PUT updates and the delete
 * return Completable, and the creation call posts a body and gets back a configuration.
 */
package com.bravabex.data.handsfree.api

import com.bravabex.data.order.api.WSChangePaymentMethodRequest
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface OnDemandApi {

    @GET("onDemand/configurations")
    fun getOnDemandConfigurations(): Single<List<WSOnDemandConfiguration>>

    @GET("onDemand/rules")
    fun getOnDemandRules(): Single<List<WSOnDemandRule>>

    /**
     * Each PUT below fills the {id} path segment and sends its request object as a JSON body, and
     * its Completable only signals success or error.
     */
    @PUT("onDemand/configurations/{id}/billingAddress")
    fun changeAddress(
        @Path("id") id: String,
        @retrofit2.http.Body request: WSChangeAddressRequest
    ): Completable

    @PUT("onDemand/configurations/{id}/vehicles")
    fun changeVehicles(
        @Path("id") id: String,
        @retrofit2.http.Body request: WSChangeVehiclesRequest
    ): Completable

    @PUT("onDemand/configurations/{id}/paymentMethod")
    fun changePaymentMethod(
        @Path("id") id: String,
        @retrofit2.http.Body request: WSChangePaymentMethodRequest
    ): Completable

    @POST("onDemand/configurations")
    fun createOnDemandConfiguration(
        @retrofit2.http.Body configuration: WSOnDemandConfigurationCreation
    ): Single<WSOnDemandConfiguration>

    @DELETE("onDemand/configurations/{id}")
    fun deleteOnDemandConfiguration(
        @Path("id") id: String
    ): Completable
}
