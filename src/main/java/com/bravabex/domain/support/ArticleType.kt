/*
 * Declares two fixed article type constants, referenced by name.
 */
package com.bravabex.domain.support

enum class ArticleType {
    CUSTOMER_INVOICE_NOT_RECEIVED,
    CUSTOMER_EDIT_INVOICE
}
