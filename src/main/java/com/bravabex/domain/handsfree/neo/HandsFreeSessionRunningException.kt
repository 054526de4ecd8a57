package com.bravabex.domain.handsfree.neo

/**
 * Hands free session running exception.
 */
class HandsFreeSessionRunningException : Exception(
    "Can't stop this configuration" +
        " because a session is running with one of the vehicles"
)
