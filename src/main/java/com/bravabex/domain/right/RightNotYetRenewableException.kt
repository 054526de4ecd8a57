/*
 * Exception signalling that a right cannot be renewed yet.
 */
package com.bravabex.domain.right

class RightNotYetRenewableException : Exception(
    "This right is not renewable yet. Probably a recent right exists."
)
