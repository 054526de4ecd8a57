/*
 * A purchase failure reporting that the user's nif has a wrong format.
 */
package com.bravabex.domain.booking

class InvalidNifFormat : PurchaseFailedException("User has a wrong nif") {
}
