/*
 * Payment mode constants, parcelled by name through ManualPaymentSource.
 */
package com.bravabex.domain.account.card

enum class PaymentMode {
    CREDIT_CARD,
    SDD_MANDATE,
    TOTAL_GR,
    LEGACY_REGISTERED_CARD
}
