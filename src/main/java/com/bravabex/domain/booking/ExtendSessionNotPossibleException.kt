/*
 * A purchase failure for a session that cannot be extended, with the reason appended to the
 * message.
 */
package com.bravabex.domain.booking

class ExtendSessionNotPossibleException(reason: String) : PurchaseFailedException("Extending the session is no more possible: $reason") {
}
