/*
 * Exception with a fixed message for reaching the card-adding limit.
 */
package com.bravabex.domain.account.card

class CardAddedMaxLimitReachException() : Exception("The maximum limit to add credit card has been reach") {
}
