/*
 * Abstract base exception that groups the MAS failures extending it, so callers can catch them
 * together.
 */
package com.bravabex.domain.session

abstract class MasHandledException(message: String) : Exception(message)
