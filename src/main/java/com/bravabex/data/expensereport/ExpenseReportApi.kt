/*
 * Retrofit calls on the expenseReport path. A GET lists invoices for a time range and a set of
 * purchase types, and a POST fetches the chosen invoices as a raw archive response.
 */
package com.bravabex.data.expensereport

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ExpenseReportApi {

    @GET("expenseReport")
    fun getInvoiceList(
        @Query("minDateTime") minDate: String,
        @Query("maxDateTime") maxDate: String,
        @Query("plateNumbers") plateNumbers: String? = null,
        @Query("purchaseTypes") purchaseTypes: String
    ): Single<List<WSExpenseReport>>

    /**
     * Returning the raw Response keeps the headers readable, and the repository takes the file
     * name from them.
     */
    @Headers("Accept: */*")
    @POST("expenseReport")
    fun getExpenseReportZip(
        @Body invoices: WSExpenseBodyInvoices
    ): Single<Response<ResponseBody>>
}
