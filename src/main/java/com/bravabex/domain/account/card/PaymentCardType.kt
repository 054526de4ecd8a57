/*
 * Card brands; their names are what parcels store and restore.
 */
package com.bravabex.domain.account.card

enum class PaymentCardType {
    VISA, MASTERCARD, CB, AMEX, TOTAL_GR
}
