package com.bravabex.data.handsfree.api

import com.bravabex.data.order.api.WSChangePaymentMethodRequest
import fp.b_2
import fp.f_2
import fp.o_2
import fp.p_2
import fp.s_2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Configuration sub-resources are replaced one at a time through separate PUT-style calls keyed by
 * the configuration id, so changing the address leaves vehicles and payment untouched.
 */
interface OnDemandApi {

    @f_2("onDemand/configurations")
    fun getOnDemandConfigurations(): Single<List<WSOnDemandConfiguration>>

    @f_2("onDemand/rules")
    fun getOnDemandRules(): Single<List<WSOnDemandRule>>

    @p_2("onDemand/configurations/{id}/billingAddress")
    fun changeAddress(
        @s_2("id") id: String,
        @fp.a_2 request: WSChangeAddressRequest
    ): Completable

    @p_2("onDemand/configurations/{id}/vehicles")
    fun changeVehicles(
        @s_2("id") id: String,
        @fp.a_2 request: WSChangeVehiclesRequest
    ): Completable

    @p_2("onDemand/configurations/{id}/paymentMethod")
    fun changePaymentMethod(
        @s_2("id") id: String,
        @fp.a_2 request: WSChangePaymentMethodRequest
    ): Completable

    /**
     * Creation returns the stored configuration, which carries the server-assigned id needed by
     * the change and delete calls.
     */
    @o_2("onDemand/configurations")
    fun createOnDemandConfiguration(
        @fp.a_2 configuration: WSOnDemandConfigurationCreation
    ): Single<WSOnDemandConfiguration>

    @b_2("onDemand/configurations/{id}")
    fun deleteOnDemandConfiguration(
        @s_2("id") id: String
    ): Completable
}
