package com.bravabex.domain.booking

/**
 * The purchase failed.
 */
sealed class PurchaseFailedException(
    message: String,
    cause : Exception? = null
) : Exception(message, cause)
