/*
 * Exception whose message falls back to a fixed default when no error info or null is passed.
 */
package com.bravabex.domain.onstreet

class QuoteNotAvailableException(errorInfo: String? = null) :
    Exception(errorInfo ?: "This quote is not available for the given vehicle/rate/...")
