/*
 * Raised when ongoing purchases block NeoPro cancellation; the message is fixed.
 */
package com.bravabex.domain.neopro

class UnsubscribeNeoProOngoingPurchasesException : Exception("Cancelling NeoPro is not possible because of ongoing purchases")
