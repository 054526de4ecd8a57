/*
 * A purchase failure saying the challenge request failed and the purchase was aborted.
 */
package com.bravabex.domain.booking

class ChallengeFailedException : PurchaseFailedException("Challenge request failed, purchase was aborted") {
}
