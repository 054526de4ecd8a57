package com.bravabex.domain.quote

/**
 * Exception thrown when event quotes cannot be retrieved.
 */
class NoSoldeVikFoundException : Exception("Event quotes does not seem to exist.")
