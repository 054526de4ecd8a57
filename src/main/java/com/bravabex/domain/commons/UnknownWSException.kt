/*
 * Exception where a null message becomes "Unknown error" and the cause defaults to null.
 */
package com.bravabex.domain.commons

class UnknownWSException(
    message: String?,
    cause: Exception? = null
) : Exception(message ?: "Unknown error", cause)
