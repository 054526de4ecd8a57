/*
 * Lists how an UnpaidDebt is paid: by registered card, by manual method, or UNKNOW.
 */
package com.bravabex.domain.debt

enum class PaymentType {
    REGISTERED_CARD,
    MANUAL_METHOD,
    UNKNOW
}
