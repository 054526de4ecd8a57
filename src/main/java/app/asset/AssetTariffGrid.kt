/*
 * Holds an asset's tariff rows along with the instant they were computed.
 */
package app.asset

import org.threeten.bp.Instant

data class AssetTariffGrid(
    val grid: List<AssetTariffRow>,
    val computationTime: Instant
)
