/*
 * Status constants for a registered card, parcelled elsewhere by name.
 */
package com.bravabex.domain.account.card

enum class PaymentCardStatus {
	ACTIVE,
	INACTIVE,
	NEEDS_COMPLETION,
	CHECKING
}
