/*
 * Maps a WSNeoProConfig into the domain NeoProConfiguration: id and name are copied, and billing
 * address and payment method go through their own mappers.
 */
package com.bravabex.data.neopro

import com.bravabex.data.handsfree.toDomain
import com.bravabex.data.neopro.api.WSNeoProConfig
import com.bravabex.data.subscription.toDomainActivePayment
import com.bravabex.domain.neopro.NeoProConfiguration

internal fun WSNeoProConfig.toDomain(): NeoProConfiguration {
	return NeoProConfiguration(
		id,
		billingAddress.toDomain(),
		paymentMethod.toDomainActivePayment(),
		name
	)
}
