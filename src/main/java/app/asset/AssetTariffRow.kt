/*
 * One tariff entry pairing a duration with a price that may be null.
 */
package app.asset

import com.bravabex.domain.price.Price
import org.threeten.bp.Duration

data class AssetTariffRow(
    val duration: Duration,
    val price: Price?
)
