/*
 * Declares Retrofit endpoints for right files: listing them, fetching one by id or by plate number
 * and right id, submitting a status change, reading a right's rules, and uploading or deleting
 * attachments. Reads, submits and uploads each emit one parsed body through an RxJava Single,
 * while deletes only signal completion.
 */
package com.bravabex.data.right.api

import com.bravabex.data.commons.api.WSPage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface RightApi {

    /**
     * Posts the request to the file's status path, and the Single emits the file as the server
     * returns it.
     */
    @POST("right/file/{fileId}/status")
    fun submitRightFile(
        @Path("fileId") fileId: String,
        @Body request: WSSubmitFileRequest
    ): Single<WSRightFile>

    /**
     * Page and page size go as query parameters, and the result wraps one page of files.
     */
    @GET("right/file")
    fun getUserRights(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<WSPage<WSRightFile>>

    /**
     * The part carries its own form name and body, while the caller passes the file length
     * separately in a custom header.
     */
    @Headers("Accept: */*")
    @Multipart
    @POST("right/file/{fileId}/attachment")
    fun uploadAttachment(
        @Path("fileId") fileId: String,
        @Header("file-content-length") fileContentLength: Long,
        @Part file: MultipartBody.Part
    ): Single<WSUploadFileAttachmentResponse>

    @GET("right/rules/{rightId}")
    fun getUserRightConditions(
        @Path("rightId") rightId: String
    ): Single<WSRightRules>

    @GET("right/file/active")
    fun getActiveRightFile(
        @Query("plateNumber") plateNumber: String,
        @Query("rightId") rightId: String
    ): Single<WSRightFile>

    @GET("right/file/{fileId}")
    fun getRightFileById(
        @Path("fileId") fileId: String
    ): Single<WSRightFile>

    /**
     * Uses the same plate-number and right-id query pair as the active-file lookup, but against
     * the renewal path.
     */
    @GET("right/file/renewal")
    fun getRightFileOfRenewal(
        @Query("plateNumber") plateNumber: String,
        @Query("rightId") rightId: String
    ): Single<WSRightFile>

    /**
     * Deletes return Completable with no body, unlike the reads.
     */
    @DELETE("right/file/{fileId}")
    fun deleteRightFile(
        @Path("fileId") fileId: String
    ): Completable

    @DELETE("right/file/{fileId}/attachment/{attachmentId}")
    fun deleteAttachment(
        @Path("fileId") fileId: String,
        @Path("attachmentId") attachmentId: String
    ): Completable
}
