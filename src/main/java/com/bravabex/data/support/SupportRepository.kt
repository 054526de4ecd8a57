package com.bravabex.data.support

import com.bravabex.data.support.api.SupportApi
import com.bravabex.data.support.api.WSCancelSubscription
import com.bravabex.data.support.api.WSCloseSessionSupportRequest
import com.bravabex.data.support.api.WSFreeForm
import com.bravabex.data.support.api.WSGdprFormRequest
import com.bravabex.data.support.api.WSIndigoInvoiceDisputeRequest
import com.bravabex.data.support.api.WSInvoiceDisputeOwner
import com.bravabex.data.support.api.WSOngoingSessionButSubRequest
import com.bravabex.data.support.api.WSPlateModification
import com.bravabex.domain.session.unclosed.UnclosedReason
import com.bravabex.domain.support.ArticleType
import com.bravabex.domain.support.SupportTopicType
import com.bravabex.domain.support.gdpr.GDPRRequestType
import com.bravabex.ui.support.Attachment

import schedulers.SchedulerProvider as Schedulers

import org.threeten.bp.ZonedDateTime

class SupportRepository(private val supportApi: SupportApi) {
    /**
     * Every call in this class returns a stream that only runs when subscribed, and subscribeOn
     * moves that work to the io scheduler. Callers must still observe the result on their own
     * thread.
     */
    fun sendFreeForm(title: String, text: String, email: String, plateNumber: String, orderId: String?, context: SupportTopicType, fromInvoice: Boolean)
            = supportApi.freeForm(WSFreeForm(title, text, email, plateNumber, orderId, toAPI(context, fromInvoice)))
            .subscribeOn(Schedulers.io)

    /**
     * The article body is read into a String, so the whole response is held in memory at once.
     */
    fun getArticle(articleType: ArticleType)
        = supportApi.getArticle(toApi(articleType))
            .map { it.string() }
            .subscribeOn(Schedulers.io)

    fun sendCancelSubscription(orderId: String?, subscriptionId: String?, comment: String)
            = supportApi.cancelSubscription(WSCancelSubscription(orderId, subscriptionId, comment))
            .subscribeOn(Schedulers.io)

    fun sendPlateModification(orderId: String?, subscriptionId: String?, plate: String, comment: String?)
            = supportApi.plateModification(WSPlateModification(orderId, subscriptionId, plate, comment))
            .subscribeOn(Schedulers.io)

    /**
     * The request type goes into the call separately from the body, and contents defaults to null
     * when not given.
     */
    fun sendGdprForm(type: GDPRRequestType, contents: String? = null)
            = supportApi.gdprForm(toWS(type), WSGdprFormRequest(contents))
            .subscribeOn(Schedulers.io)

    /**
     * The API request takes exitTime before sessionId, unlike this method's parameters. A null
     * exitTime is passed through unchanged.
     */
    fun requestSessionClose(sessionId: Long, exitTime: ZonedDateTime?, reason: UnclosedReason, comment: String?)
        = supportApi.closeSession(WSCloseSessionSupportRequest(exitTime, sessionId, toApi(reason), comment))
            .subscribeOn(Schedulers.io)

    /**
     * A dispute carries either a single attachment or none,
     * i.e. the user does not have a "list of attachments"
     */
    fun submitOwnerInvoiceDisputeWithAttachment(orderId: String, explanation: String?, attachment: Attachment) =
            supportApi.uploadAttachment(attachment.toMultipartBodyPart())
                    .flatMapCompletable { supportApi.ownerInvoiceDispute(WSInvoiceDisputeOwner(orderId, it.attachmentToken, explanation)) }
                    .subscribeOn(Schedulers.io)

    /**
     * A dispute carries either a single attachment or none,
     * i.e. the user does not have a "list of attachments"
     */
    fun submitOwnerInvoiceDispute(orderId: String, explanation: String?) =
            supportApi.ownerInvoiceDispute(WSInvoiceDisputeOwner(orderId, null, explanation))
                    .subscribeOn(Schedulers.io)

    fun submitIndigoInvoiceDispute(orderId: String, sigcId: String?, explanation: String?) =
            supportApi.indigoInvoiceDispute(WSIndigoInvoiceDisputeRequest(orderId, sigcId, explanation))
                    .subscribeOn(Schedulers.io)

    /**
     * The request takes indigoId before explanation, unlike the order of this method's parameters.
     */
    fun submitOngoingSessionButSub(sessionId: Long, explanation: String?, indigoId: Int?) =
            supportApi.ongoingSessionButSub(WSOngoingSessionButSubRequest(sessionId, indigoId, explanation))
                    .subscribeOn(Schedulers.io)
}
