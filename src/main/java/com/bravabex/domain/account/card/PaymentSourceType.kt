/*
 * Source type constants, parcelled by name in UserRegisteredPaymentSource.
 */
package com.bravabex.domain.account.card

enum class PaymentSourceType {
	VISA,
	MASTERCARD,
	CB,
	AMEX,
	TOTAL_GR,
	SEPA,
	MAESTRO
}
