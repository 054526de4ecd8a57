/*
 * Describes one PSR endpoint: its URL, payment-id parameter name and accepted card types.
 */
package payment.card

import com.bravabex.domain.account.card.PaymentSourceType

data class PsrConfiguration(val psrUrl: String, val paymentIdParameterName: String, val supportedCards: Set<PaymentSourceType>)
