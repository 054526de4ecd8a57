package com.bravabex.data.support.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

import gk.a_2
import gk.r_2

import okhttp3.ResponseBody
import okhttp3.MultipartBody

interface SupportApi {

    /**
     * Overrides the Accept header for the multipart upload, which returns a
     * WSUploadAttachmentResponse.
     */
    @Headers("Accept: */*")
    @Multipart
    @POST("support/upload")
    fun uploadAttachment(@Part file: MultipartBody.Part): r_2<WSUploadAttachmentResponse>

    /**
     * Owner and indigo invoice disputes post to separate endpoints with different request bodies.
     */
    @POST("support/invoiceDispute/owner")
    fun ownerInvoiceDispute(@Body request: WSInvoiceDisputeOwner): a_2

    @POST("support/cancelSubscription")
    fun cancelSubscription(@Body request: WSCancelSubscription): a_2

    @POST("support/closeSession")
    fun closeSession(@Body request: WSCloseSessionSupportRequest): a_2

    @POST("support/invoiceDispute/indigo")
    fun indigoInvoiceDispute(@Body request: WSIndigoInvoiceDisputeRequest): a_2

    /**
     * gdprRight takes the value from GDPRRequestType.toWS, such as READ, MODIFY or DELETE.
     */
    @POST("support/gdprForm/{gdprRight}")
    fun gdprForm(@Path("gdprRight") gdprRight: String, @Body request: WSGdprFormRequest): a_2

    @POST("support/ongoingSessionButSub")
    fun ongoingSessionButSub(@Body request: WSOngoingSessionButSubRequest): a_2

    @POST("support/freeform")
    fun freeForm(@Body request: WSFreeForm): a_2

    @POST("support/plateModification")
    fun plateModification(@Body request: WSPlateModification): a_2

    /**
     * Returns the raw HTML body unparsed, so the caller must read and close the ResponseBody.
     */
    @GET("support/articles/{article}")
    @Headers("Accept: text/html")
    fun getArticle(@Path("article") article: String): r_2<ResponseBody>
}
