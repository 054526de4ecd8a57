/*
 * Maps a payment source type to its icon and name resources. The icon when has no else branch, so
 * a new enum type fails to compile until it gets an icon.
 */
package paymentmethods

import com.bravabex.domain.account.card.PaymentSourceType
import com.bravabex.live.R

/** The brand icon of a payment method. */
fun paymentMethodIconRes(type: PaymentSourceType): Int = when (type) {
    PaymentSourceType.VISA -> R.drawable.ic_visa
    // Maestro shares the Mastercard icon.
    PaymentSourceType.MASTERCARD, PaymentSourceType.MAESTRO -> R.drawable.ic_mastercard
    PaymentSourceType.CB -> R.drawable.ic_cb
    PaymentSourceType.AMEX -> R.drawable.ic_amex
    PaymentSourceType.TOTAL_GR -> R.drawable.ic_total
    PaymentSourceType.SEPA -> R.drawable.sepa
}

/** The name of a payment method's kind: card, SEPA debit or TotalEnergies card. */
fun paymentMethodNameRes(type: PaymentSourceType): Int = when (type) {
    PaymentSourceType.SEPA -> R.string.payment_method_sdd
    // Every other type, Maestro and Amex included, is named as a card.
    PaymentSourceType.TOTAL_GR -> R.string.payment_method_total
    else -> R.string.payment_method_card
}
