/*
 * Signals that a subscription has too many vehicles set.
 */
package com.bravabex.domain.subscription

class TooManyVehiclesException : Exception("Too many vehicles set for this subscription")
