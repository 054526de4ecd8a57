/*
 * Lists manual payment method kinds, including UNKNOW, used in UnpaidDebt's allowed methods.
 */
package com.bravabex.domain.debt

enum class ManualPaymentMethodType {
    PAYMENT_CARD,
    TOTALGR_CARD,
    SDD_MANDATE,
    UNKNOW
}
