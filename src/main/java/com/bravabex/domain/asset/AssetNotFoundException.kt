package com.bravabex.domain.asset

/**
 * Thrown when the requested asset does not exist; it carries no message.
 */
class AssetNotFoundException : Exception()
