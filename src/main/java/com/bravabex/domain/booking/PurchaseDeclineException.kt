/*
 * A purchase failure signalling that the challenge was declined, with no cause attached.
 */
package com.bravabex.domain.booking

class PurchaseDeclineException : PurchaseFailedException("Challenge was decline") {
}
