/*
 * Retrofit endpoints under the support path, resolved against the Retrofit base URL. Most post a
 * request body and return a Completable that only signals success or failure. The attachment
 * upload and the article fetch return a Single carrying a response.
 */
package com.bravabex.data.support.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody
import okhttp3.MultipartBody

interface SupportApi {

    @Headers("Accept: */*")
    @Multipart
    @POST("support/upload")
    fun uploadAttachment(@Part file: MultipartBody.Part): Single<WSUploadAttachmentResponse>

    @POST("support/invoiceDispute/owner")
    fun ownerInvoiceDispute(@Body request: WSInvoiceDisputeOwner): Completable

    @POST("support/cancelSubscription")
    fun cancelSubscription(@Body request: WSCancelSubscription): Completable

    @POST("support/closeSession")
    fun closeSession(@Body request: WSCloseSessionSupportRequest): Completable

    @POST("support/invoiceDispute/indigo")
    fun indigoInvoiceDispute(@Body request: WSIndigoInvoiceDisputeRequest): Completable

    /**
     * The gdprRight string fills the URL path segment, so each right posts to its own endpoint.
     */
    @POST("support/gdprForm/{gdprRight}")
    fun gdprForm(@Path("gdprRight") gdprRight: String, @Body request: WSGdprFormRequest): Completable

    @POST("support/ongoingSessionButSub")
    fun ongoingSessionButSub(@Body request: WSOngoingSessionButSubRequest): Completable

    @POST("support/freeform")
    fun freeForm(@Body request: WSFreeForm): Completable

    @POST("support/plateModification")
    fun plateModification(@Body request: WSPlateModification): Completable

    /**
     * Raw HTML comes back as a ResponseBody, which the caller must read and close.
     */
    @GET("support/articles/{article}")
    @Headers("Accept: text/html")
    fun getArticle(@Path("article") article: String): Single<ResponseBody>
}
