/*
 * Signals a purchase waiting on a user challenge, carrying the challenge Uri and an optional
 * orderId that defaults to null.
 */
package com.bravabex.domain.booking

import android.net.Uri

class OrderChallengeRequestException(
    val challengeUri: Uri,
    val orderId: String? = null
) : Exception("Purchase is waiting for user to complete the challenge") {
}
