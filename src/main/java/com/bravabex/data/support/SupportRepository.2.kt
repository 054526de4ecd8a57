package com.bravabex.data.support

import com.bravabex.domain.session.unclosed.UnclosedReason
import com.bravabex.domain.support.ArticleType
import com.bravabex.domain.support.SupportTopicType
import com.bravabex.domain.support.SupportTopicType.*
import com.bravabex.domain.support.gdpr.GDPRRequestType
import com.bravabex.ui.support.Attachment
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Topics opened from an invoice map to the "_INVOICE" variants of the API codes.
internal fun SupportTopicType.toAPI(fromInvoice: Boolean): String? {
    // Returns null only for OTHER, so callers must handle a missing topic code for free-form
    // requests.
    return when(fromInvoice) {
        true -> {
            when(this) {
                // Active-session topics have no invoice variant and send the same code in both
                // branches.
                ACTIVE_SESSION_ONSTREET -> "ACTIVE_SESSION_ONSTREET"
                ACTIVE_SESSION_OFFSTREET -> "ACTIVE_SESSION_OFFSTREET"
                // The misspelt SUBSCRITPION in these codes is part of the API string, and the enum
                // shares it; correcting either breaks the mapping.
                SUBSCRITPION_OFFSTREET_PAST -> "MY_PURCHASE_SUBSCRITPION_OFFSTREET_PAST_INVOICE"
                SUBSCRITPION_OFFSTREET_ONGOING -> "MY_PURCHASE_SUBSCRITPION_OFFSTREET_ONGOING_INVOICE"
                // The enum says UPCOMMING but the API code says UPCOMING, so these strings cannot
                // be built from the enum name.
                SUBSCRITPION_OFFSTREET_UPCOMMING -> "MY_PURCHASE_SUBSCRITPION_OFFSTREET_UPCOMING_INVOICE"
                SUBSCRITPION_ONSTREET_PAST -> "MY_PURCHASE_SUBSCRITPION_ONSTREET_PAST_INVOICE"
                SUBSCRITPION_ONSTREET_ONGOING -> "MY_PURCHASE_SUBSCRITPION_ONSTREET_ONGOING_INVOICE"
                SUBSCRITPION_ONSTREET_UPCOMMING -> "MY_PURCHASE_SUBSCRITPION_ONSTREET_UPCOMING_INVOICE"
                BOOKING_PAST -> "MY_PURCHASE_BOOKING_PAST_INVOICE"
                BOOKING_ONGOING -> "MY_PURCHASE_BOOKING_ONGOING_INVOICE"
                BOOKING_UPCOMMING -> "MY_PURCHASE_BOOKING_UPCOMING_INVOICE"
                ONDEMAND_OFFSTREET_PAST -> "MY_PURCHASE_ONDEMAND_OFFSTREET_PAST_INVOICE"
                ONDEMAND_OFFSTREET_ONGOING -> "MY_PURCHASE_ONDEMAND_OFFSTREET_ONGOING_INVOICE"
                // On-demand on-street codes drop the ONDEMAND segment that the off-street codes
                // keep, e.g. MY_PURCHASE_ONSTREET_PAST_INVOICE.
                ONDEMAND_ONSTREET_PAST -> "MY_PURCHASE_ONSTREET_PAST_INVOICE"
                ONDEMAND_ONSTREET_ONGOING -> "MY_PURCHASE_ONSTREET_ONGOING_INVOICE"
                OTHER -> null
            }
        }

        else -> {
            // Same codes as the invoice branch without the "_INVOICE" suffix; a new topic needs an
            // entry in both branches.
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
 * Each reason is sent under its own enum name; the explicit mapping keeps the API string fixed if
 * an enum constant is renamed.
 */
private fun UnclosedReason.toApi() = when (this) {
    UnclosedReason.DID_NOT_ENTER_THIS_PARKING -> "DID_NOT_ENTER_THIS_PARKING"
    UnclosedReason.OPERATOR_OPENED_THE_BARRIER -> "OPERATOR_OPENED_THE_BARRIER"
    UnclosedReason.BARRIER_WAS_OPENED_AT_EXIT -> "BARRIER_WAS_OPENED_AT_EXIT"
    UnclosedReason.NORMAL_EXIT -> "NORMAL_EXIT"
    UnclosedReason.OTHER -> "OTHER"
}

/**
 * Sends the attachment under the form field "file", which the upload endpoint reads, using its
 * name as the file name and its type as the content type.
 */
fun Attachment.toMultipartBodyPart(): MultipartBody.Part = MultipartBody.Part.createFormData(
    "file",
    name,
    RequestBody.create(MediaType.parse(type), content)
)

/**
 * The web service uses READ, MODIFY and DELETE rather than the enum names; this value fills the
 * gdprRight path segment.
 */
internal fun GDPRRequestType.toWS() = when (this) {
    GDPRRequestType.GET_DATA -> "READ"
    GDPRRequestType.UPDATE_DATA -> "MODIFY"
    GDPRRequestType.DELETE_DATA -> "DELETE"
}

/**
 * Article codes are sent verbatim as the article path segment of getArticle.
 */
private fun ArticleType.toApi() = when (this) {
    ArticleType.CUSTOMER_INVOICE_NOT_RECEIVED -> "CUSTOMER_INVOICE_NOT_RECEIVED"
    ArticleType.CUSTOMER_EDIT_INVOICE -> "CUSTOMER_EDIT_INVOICE"
}
