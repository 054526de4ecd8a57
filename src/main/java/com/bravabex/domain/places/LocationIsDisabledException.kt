/*
 * Exception with a fixed message signalling that device location is turned off.
 */
package com.bravabex.domain.places

class LocationIsDisabledException : Exception("Location is disabled")
