package com.bravabex.data.expensereport

import com.bravabex.data.order.api.WSVehicle
import com.bravabex.data.quote.api.WSAssetSummary
import com.bravabex.data.quote.api.WSPrice
import hc.c_2
import org.threeten.bp.ZonedDateTime

/**
 * Expense report as received, keyed by the names in each annotation. The property issuedTime reads
 * the "issued" key, so renaming the property keeps the wire format.
 */
data class WSExpenseReport(
        @c_2("assets")
        val assets: List<WSAssetSummary>,
        @c_2("end")
        val end: ZonedDateTime,
        @c_2("invoiceId")
        val invoiceId: String,
        @c_2("issued")
        val issuedTime: ZonedDateTime,
        @c_2("orderId")
        val orderId: String,
        @c_2("price")
        val price: WSPrice,
        @c_2("vehicle")
        val vehicle: WSVehicle,
        @c_2("productType")
        val productType: String,
        @c_2("start")
        val start: ZonedDateTime,
        @c_2("card")
        val card: List<WSCardInvoiceSummary>,
        @c_2("sdd")
        val sdd: List<WSSDDSummary>
)
