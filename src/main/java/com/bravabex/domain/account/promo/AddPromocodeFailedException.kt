/*
 * Abstract parent of the promo code failures, each passing its own message.
 */
package com.bravabex.domain.account.promo

abstract class AddPromocodeFailedException(message: String) : Exception(message)
