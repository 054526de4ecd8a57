package com.bravabex.domain.handsfree.neo

/**
 * HandsFreeSwapCardRequestedException
 *
 */
class HandsFreeSwapCardRequestedException : Exception("Card swap is required")
