package com.bravabex.data.expensereport

import hc.c_2

/**
 * Request body whose "invoices" key carries the invoice identifiers as strings.
 */
data class WSExpenseBodyInvoices(
        @c_2("invoices")
        val invoices: List<String>
)
