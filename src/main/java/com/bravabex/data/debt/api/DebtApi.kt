/*
 * Retrofit endpoints for listing unpaid debts, submitting a debt payment and reading a payment
 * order back by id, each returning an RxJava Single or Maybe.
 */
package com.bravabex.data.debt.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface DebtApi {

    /**
     * includeRecent is sent as a query parameter, e.g. account/debt/unpaid?includeRecent=true.
     */
    @GET("account/debt/unpaid")
    fun getDebt(
        @Query("includeRecent")
        includeRecent: Boolean,
    ): Single<List<WSUnpaidDebt>>

    /**
     * The request body is serialized by Gson from WSDebtPaymentRequest.
     */
    @POST("account/debt/payment")
    fun payDebt(
        @Body
        paymentRequest: WSDebtPaymentRequest
    ): Maybe<WSDebtOrder>

    /**
     * paymentId is inserted into the path in place of {paymentId}.
     */
    @GET("account/debt/payment/{paymentId}")
    fun pollDebtStatus(
        @Path(
            value = "paymentId"
        )
        paymentId: String
    ): Single<WSDebtOrder>
}
