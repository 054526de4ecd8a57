package com.bravabex.data.right

import com.bravabex.data.right.api.RightApi
import com.bravabex.data.right.api.WSSubmitFileRequest
import com.bravabex.data.support.toMultipartBodyPart
import com.bravabex.data.util.mapBravabexApiErrorCode
import com.bravabex.domain.right.RightConditionsSummary
import com.bravabex.domain.right.RightFile
import com.bravabex.domain.right.RightNotYetRenewableException
import com.bravabex.domain.right.TooManyAttachmentsException
import com.bravabex.ui.support.Attachment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import paging.Page
import schedulers.SchedulerProvider as Schedulers

class RightRepository(private val api: RightApi) {

    fun getRightConditionsSummary(rightId: String): Single<RightConditionsSummary> =
        api.getUserRightConditions(rightId)
            .subscribeOn(Schedulers.io)
            .map { it.conditions.toDomain() }

    fun getActiveRightFile(rightId: String, plateNumber: String): Single<RightFile> =
        api.getActiveRightFile(plateNumber, rightId)
            .subscribeOn(Schedulers.io)
            .map { it.toDomain() }

    fun getRenewalFile(rightId: String, plateNumber: String): Single<RightFile> =
        api.getRightFileOfRenewal(plateNumber, rightId)
            .subscribeOn(Schedulers.io)
            .map { it.toDomain() }
            .mapBravabexApiErrorCode { _, code, _, rawException ->
                if (code == "file.renewal.notYetAuthorized") {
                    RightNotYetRenewableException()
                } else {
                    rawException
                }
            }

    fun getUserRightFile(fileId: String): Single<RightFile> =
        api.getRightFileById(fileId = fileId)
            .subscribeOn(Schedulers.io)
            .map { it.toDomain() }

    fun getUserRights(page: Int, pageSize: Int): Single<Page<RightFile>> =
        api.getUserRights(page, pageSize)
            .subscribeOn(Schedulers.io)
            .map { it.toDomain() }

    fun uploadFileAttachment(fileId: String, attachment: Attachment): Completable =
        api.uploadAttachment(fileId = fileId, fileContentLength = attachment.size, file = attachment.toMultipartBodyPart())
            .subscribeOn(Schedulers.io)
            .mapBravabexApiErrorCode { _, code, _, rawException ->
                if (code == "attachments.maximum.reached") {
                    TooManyAttachmentsException()
                } else {
                    rawException
                }
            }
            .ignoreElement()

    /**
     * Unlike the other calls, no subscribeOn is applied here, so the request runs on whichever
     * scheduler the caller subscribes on.
     */
    fun deleteAttachment(fileId: String, attachmentId: String): Completable =
        api.deleteAttachment(fileId, attachmentId)

    fun deleteRightFile(fileId: String): Completable =
        api.deleteRightFile(fileId).subscribeOn(Schedulers.io)

    fun submitFile(fileId: String): Single<RightFile> =
        api.submitRightFile(fileId, WSSubmitFileRequest())
            .subscribeOn(Schedulers.io)
            .map { it.toDomain() }
}
