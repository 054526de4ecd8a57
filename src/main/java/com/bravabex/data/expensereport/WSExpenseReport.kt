/*
 * Gson-mapped expense report for one order and invoice: its start and end times, issue time,
 * price, vehicle, assets and product type, plus lists of card and SDD payment summaries.
 */
package com.bravabex.data.expensereport

import com.bravabex.data.order.api.WSVehicle
import com.bravabex.data.quote.api.WSAssetSummary
import com.bravabex.data.quote.api.WSPrice
import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

/**
 * The JSON key "issued" fills issuedTime. Gson sets fields without Kotlin's null checks, so a
 * missing key leaves null in these non-null fields.
 */
data class WSExpenseReport(
        @SerializedName("assets")
        val assets: List<WSAssetSummary>,
        @SerializedName("end")
        val end: ZonedDateTime,
        @SerializedName("invoiceId")
        val invoiceId: String,
        @SerializedName("issued")
        val issuedTime: ZonedDateTime,
        @SerializedName("orderId")
        val orderId: String,
        @SerializedName("price")
        val price: WSPrice,
        @SerializedName("vehicle")
        val vehicle: WSVehicle,
        @SerializedName("productType")
        val productType: String,
        @SerializedName("start")
        val start: ZonedDateTime,
        @SerializedName("card")
        val card: List<WSCardInvoiceSummary>,
        @SerializedName("sdd")
        val sdd: List<WSSDDSummary>
)
