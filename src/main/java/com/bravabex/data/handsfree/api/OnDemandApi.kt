package com.bravabex.data.handsfree.api

import com.bravabex.data.order.api.WSChangePaymentMethodRequest
import fp.b_2
import fp.f_2
import fp.o_2
import fp.p_2
import fp.s_2
import gk.a_2
import gk.r_2

/**
 * Configuration sub-resources are replaced one at a time through separate PUT-style calls keyed by
 * the configuration id, so changing the address leaves vehicles and payment untouched.
 */
interface OnDemandApi {

    @f_2("onDemand/configurations")
    fun getOnDemandConfigurations(): r_2<List<WSOnDemandConfiguration>>

    @f_2("onDemand/rules")
    fun getOnDemandRules(): r_2<List<WSOnDemandRule>>

    @p_2("onDemand/configurations/{id}/billingAddress")
    fun changeAddress(
        @s_2("id") id: String,
        @fp.a_2 request: WSChangeAddressRequest
    ): a_2

    @p_2("onDemand/configurations/{id}/vehicles")
    fun changeVehicles(
        @s_2("id") id: String,
        @fp.a_2 request: WSChangeVehiclesRequest
    ): a_2

    @p_2("onDemand/configurations/{id}/paymentMethod")
    fun changePaymentMethod(
        @s_2("id") id: String,
        @fp.a_2 request: WSChangePaymentMethodRequest
    ): a_2

    /**
     * Creation returns the stored configuration, which carries the server-assigned id needed by
     * the change and delete calls.
     */
    @o_2("onDemand/configurations")
    fun createOnDemandConfiguration(
        @fp.a_2 configuration: WSOnDemandConfigurationCreation
    ): r_2<WSOnDemandConfiguration>

    @b_2("onDemand/configurations/{id}")
    fun deleteOnDemandConfiguration(
        @s_2("id") id: String
    ): a_2
}
