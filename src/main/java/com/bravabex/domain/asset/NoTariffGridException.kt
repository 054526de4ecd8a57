/*
 * Signals that an asset has no tariff grid, with a fixed message.
 */
package com.bravabex.domain.asset

class NoTariffGridException : Exception("No tariff grid for this asset")
