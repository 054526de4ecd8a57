/*
 * Adds conversions used by the quote screens. A Location becomes a FullPlaceData of unknown type,
 * and a count becomes a pluralized label.
 */
package app.booking.proposal

import android.content.Context
import com.bravabex.domain.commons.Location
import com.bravabex.domain.places.FullPlaceData
import com.bravabex.domain.places.PlaceType
import com.bravabex.live.R

fun Location.toFullPlaceData(): FullPlaceData = this.createFullPlaceData()

fun Int.getQuoteCountText(context: Context): String = this.formatQuoteCount(context)

private fun Location.createFullPlaceData(): FullPlaceData = FullPlaceData(
    latitude = this.latitude,
    longitude = this.longitude,
    address = this.name,
    name = this.name,
    type = PlaceType.TYPE_UNKNOWN
)

/**
 * A count of 3 gives "3 " followed by the plural string for 3. A count of zero or below gives an
 * empty string.
 */
private fun Int.formatQuoteCount(context: Context): String {
    return if (this > 0) {
        "$this " + context.resources.getQuantityString(R.plurals.quote_result_count, this)
    } else {
        ""
    }
}
