/*
 * Exception with a fixed message signalling that location permission is not granted.
 */
package com.bravabex.domain.places

class LocationPermissionDisabledException : Exception("Location permission is disabled")
