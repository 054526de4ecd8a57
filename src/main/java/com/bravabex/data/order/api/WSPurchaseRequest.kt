package com.bravabex.data.order.api

import com.bravabex.data.account.api.WSWriteAddress
import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

/**
 * DTO for Purchase request
 *
 * @property quoteId Quote ID used to create order
 * @property externalOrderId Optional external order ID
 * @property start Order start date with time zone
 * @property end Order end date with time zone
 * @property payment Payment details
 * @property vehiclePlate Optional vehicle plate
 * @property address Optional billing address to use
 * @property deliveryAddress Optional delivery address to use
 */
data class WSPurchaseRequest (

    @SerializedName("end")
    val end: ZonedDateTime,

    @SerializedName("externalOrderId")
    val externalOrderId: String?,

    @SerializedName("payment")
    val payment: WSPurchasePaymentBlock,

    @SerializedName("quoteId")
    val quoteId: String,

    @SerializedName("start")
    val start: ZonedDateTime,

    @SerializedName("vehiclePlate")
    val vehiclePlate: String?,

    @SerializedName("billingAddress")
    val address: WSWriteAddress?,

    @SerializedName("deliveryAddress")
    val deliveryAddress: WSWriteAddress?
)
