/*
 * Sends user support requests to the support web service and fetches help articles. Each method
 * builds a request object from domain values and returns the SupportApi stream with
 * subscribeOn(Schedulers.io), so the network work runs on the io scheduler once subscribed. The
 * extension functions below the class turn domain enums into API string codes for topics,
 * unclosed-session reasons, GDPR request types and article types. An owner invoice dispute with a
 * file takes two steps: the attachment is uploaded first, and the dispute is then sent with the
 * attachmentToken from the upload result.
 */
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
import com.bravabex.domain.support.SupportTopicType.*
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Keeps no state besides supportApi, so each method is an independent request.
 */
class SupportRepository(private val supportApi: SupportApi) {
    /**
     * The context code depends on fromInvoice, so BOOKING_PAST is sent as
     * MY_PURCHASE_BOOKING_PAST_INVOICE when it is true and MY_PURCHASE_BOOKING_PAST otherwise;
     * OTHER sends a null context.
     */
    fun sendFreeForm(title: String, text: String, email: String, plateNumber: String, orderId: String?, context: SupportTopicType, fromInvoice: Boolean)
            = supportApi.freeForm(WSFreeForm(title, text, email, plateNumber, orderId, context.toAPI(fromInvoice)))
            .subscribeOn(Schedulers.io)

    /**
     * map runs on the thread that emits, here io, so string() reads the whole response body into a
     * String away from the caller's thread.
     */
    fun getArticle(articleType: ArticleType)
        = supportApi.getArticle(articleType.toApi())
            .map { it.string() }
            .subscribeOn(Schedulers.io)

    /**
     * Either id may be null, and both are passed to the request object unchanged.
     */
    fun sendCancelSubscription(orderId: String?, subscriptionId: String?, comment: String)
            = supportApi.cancelSubscription(WSCancelSubscription(orderId, subscriptionId, comment))
            .subscribeOn(Schedulers.io)

    /**
     * orderId, subscriptionId and comment may be null; only the plate is required.
     */
    fun sendPlateModification(orderId: String?, subscriptionId: String?, plate: String, comment: String?)
            = supportApi.plateModification(WSPlateModification(orderId, subscriptionId, plate, comment))
            .subscribeOn(Schedulers.io)

    /**
     * The type is a separate API argument, sent as READ, MODIFY or DELETE. contents defaults to
     * null, so callers can send the type alone.
     */
    fun sendGdprForm(type: GDPRRequestType, contents: String? = null)
            = supportApi.gdprForm(type.toWS(), WSGdprFormRequest(contents))
            .subscribeOn(Schedulers.io)

    /**
     * The request object takes exitTime before sessionId, the reverse of this method's order.
     * exitTime may be null, and the reason goes out as a fixed string code.
     */
    fun requestSessionClose(sessionId: Long, exitTime: ZonedDateTime?, reason: UnclosedReason, comment: String?)
        = supportApi.closeSession(WSCloseSessionSupportRequest(exitTime, sessionId, reason.toApi(), comment))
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

    /**
     * sigcId and explanation may be null; the request object takes the arguments in this same
     * order.
     */
    fun submitIndigoInvoiceDispute(orderId: String, sigcId: String?, explanation: String?) =
            supportApi.indigoInvoiceDispute(WSIndigoInvoiceDisputeRequest(orderId, sigcId, explanation))
                    .subscribeOn(Schedulers.io)

    /**
     * The request object expects indigoId before explanation, the reverse of this method's order,
     * and both may be null.
     */
    fun submitOngoingSessionButSub(sessionId: Long, explanation: String?, indigoId: Int?) =
            supportApi.ongoingSessionButSub(WSOngoingSessionButSubRequest(sessionId, indigoId, explanation))
                    .subscribeOn(Schedulers.io)
}

// Topics opened from an invoice map to the "_INVOICE" variants of the API codes.
internal fun SupportTopicType.toAPI(fromInvoice: Boolean): String? {
    // Both branches give the same code for the two ACTIVE_SESSION topics and null for OTHER; only
    // the MY_PURCHASE codes change.
    return when(fromInvoice) {
        true -> {
            // Both inner whens are expressions with no else branch, so a new SupportTopicType
            // value stops compilation until it is added to both tables.
            when(this) {
                ACTIVE_SESSION_ONSTREET -> "ACTIVE_SESSION_ONSTREET"
                ACTIVE_SESSION_OFFSTREET -> "ACTIVE_SESSION_OFFSTREET"
                SUBSCRITPION_OFFSTREET_PAST -> "MY_PURCHASE_SUBSCRITPION_OFFSTREET_PAST_INVOICE"
                SUBSCRITPION_OFFSTREET_ONGOING -> "MY_PURCHASE_SUBSCRITPION_OFFSTREET_ONGOING_INVOICE"
                SUBSCRITPION_OFFSTREET_UPCOMMING -> "MY_PURCHASE_SUBSCRITPION_OFFSTREET_UPCOMING_INVOICE"
                SUBSCRITPION_ONSTREET_PAST -> "MY_PURCHASE_SUBSCRITPION_ONSTREET_PAST_INVOICE"
                SUBSCRITPION_ONSTREET_ONGOING -> "MY_PURCHASE_SUBSCRITPION_ONSTREET_ONGOING_INVOICE"
                SUBSCRITPION_ONSTREET_UPCOMMING -> "MY_PURCHASE_SUBSCRITPION_ONSTREET_UPCOMING_INVOICE"
                BOOKING_PAST -> "MY_PURCHASE_BOOKING_PAST_INVOICE"
                BOOKING_ONGOING -> "MY_PURCHASE_BOOKING_ONGOING_INVOICE"
                BOOKING_UPCOMMING -> "MY_PURCHASE_BOOKING_UPCOMING_INVOICE"
                ONDEMAND_OFFSTREET_PAST -> "MY_PURCHASE_ONDEMAND_OFFSTREET_PAST_INVOICE"
                ONDEMAND_OFFSTREET_ONGOING -> "MY_PURCHASE_ONDEMAND_OFFSTREET_ONGOING_INVOICE"
                // On-demand on-street topics have no ONDEMAND part in their code, so
                // ONDEMAND_ONSTREET_PAST becomes MY_PURCHASE_ONSTREET_PAST_INVOICE.
                ONDEMAND_ONSTREET_PAST -> "MY_PURCHASE_ONSTREET_PAST_INVOICE"
                ONDEMAND_ONSTREET_ONGOING -> "MY_PURCHASE_ONSTREET_ONGOING_INVOICE"
                OTHER -> null
            }
        }

        else -> {
            when(this) {
                ACTIVE_SESSION_ONSTREET -> "ACTIVE_SESSION_ONSTREET"
                ACTIVE_SESSION_OFFSTREET -> "ACTIVE_SESSION_OFFSTREET"
                SUBSCRITPION_OFFSTREET_PAST -> "MY_PURCHASE_SUBSCRITPION_OFFSTREET_PAST"
                SUBSCRITPION_OFFSTREET_ONGOING -> "MY_PURCHASE_SUBSCRITPION_OFFSTREET_ONGOING"
                SUBSCRITPION_OFFSTREET_UPCOMMING -> "MY_PURCHASE_SUBSCRITPION_OFFSTREET_UPCOMING"
                SUBSCRITPION_ONSTREET_PAST -> "MY_PURCHASE_SUBSCRITPION_ONSTREET_PAST"
                SUBSCRITPION_ONSTREET_ONGOING -> "MY_PURCHASE_SUBSCRITPION_ONSTREET_ONGOING"
                SUBSCRITPION_ONSTREET_UPCOMMING -> "MY_PURCHASE_SUBSCRITPION_ONSTREET_UPCOMING"
                BOOKING_PAST -> "MY_PURCHASE_BOOKING_PAST"
                BOOKING_ONGOING -> "MY_PURCHASE_BOOKING_ONGOING"
                BOOKING_UPCOMMING -> "MY_PURCHASE_BOOKING_UPCOMING"
                ONDEMAND_OFFSTREET_PAST -> "MY_PURCHASE_ONDEMAND_OFFSTREET_PAST"
                ONDEMAND_OFFSTREET_ONGOING -> "MY_PURCHASE_ONDEMAND_OFFSTREET_ONGOING"
                ONDEMAND_ONSTREET_PAST -> "MY_PURCHASE_ONSTREET_PAST"
                ONDEMAND_ONSTREET_ONGOING -> "MY_PURCHASE_ONSTREET_ONGOING"
                OTHER -> null
            }
        }
    }
}

/**
 * Each reason is sent under its own enum name; because the when has no else branch, a new reason
 * needs its own branch here.
 */
private fun UnclosedReason.toApi() = when (this) {
    UnclosedReason.DID_NOT_ENTER_THIS_PARKING -> "DID_NOT_ENTER_THIS_PARKING"
    UnclosedReason.OPERATOR_OPENED_THE_BARRIER -> "OPERATOR_OPENED_THE_BARRIER"
    UnclosedReason.BARRIER_WAS_OPENED_AT_EXIT -> "BARRIER_WAS_OPENED_AT_EXIT"
    UnclosedReason.NORMAL_EXIT -> "NORMAL_EXIT"
    UnclosedReason.OTHER -> "OTHER"
}

/**
 * Builds the form part named file, with the attachment's name as the filename. If
 * toMediaTypeOrNull cannot parse the type it returns null, and the body then has no content type.
 */
fun Attachment.toMultipartBodyPart(): MultipartBody.Part = MultipartBody.Part.createFormData(
    "file",
    name,
    RequestBody.create(type.toMediaTypeOrNull(), content)
)

/**
 * The API words differ from the enum names, for example UPDATE_DATA is sent as MODIFY.
 */
internal fun GDPRRequestType.toWS() = when (this) {
    GDPRRequestType.GET_DATA -> "READ"
    GDPRRequestType.UPDATE_DATA -> "MODIFY"
    GDPRRequestType.DELETE_DATA -> "DELETE"
}

/**
 * Article codes equal the enum names, and getArticle sends the code as the only API argument.
 */
private fun ArticleType.toApi() = when (this) {
    ArticleType.CUSTOMER_INVOICE_NOT_RECEIVED -> "CUSTOMER_INVOICE_NOT_RECEIVED"
    ArticleType.CUSTOMER_EDIT_INVOICE -> "CUSTOMER_EDIT_INVOICE"
}
