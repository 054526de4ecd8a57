/*
 * Signals that a walking time lookup produced no result.
 */
package com.bravabex.domain.googleapi

class WalkingTimeNotFound : Exception("Walking time not found")
