/*
 * Converts a Location to a FullPlaceData and an Int count to display text; each public extension
 * only forwards to a private function below.
 */
package subscription2

import android.content.Context
import com.bravabex.domain.commons.Location
import com.bravabex.domain.places.FullPlaceData
import com.bravabex.domain.places.PlaceType
import com.bravabex.live.R

fun Location.toFullPlaceData(): FullPlaceData {
  return locationToPlaceData(this)
}

fun Int.formatResultCount(context: Context): String {
  return buildResultCountText(this, context)
}

private fun locationToPlaceData(location: Location): FullPlaceData {
  // The location name fills two of the fields, and the place type is always TYPE_UNKNOWN.
  return FullPlaceData(location.latitude, location.longitude, location.name, location.name, PlaceType.TYPE_UNKNOWN)
}

private fun buildResultCountText(count: Int, context: Context): String {
  // Counts of zero or below give an empty string, so no text is shown for them.
  return if (count > 0) {
    "$count " + context.resources.getQuantityString(R.plurals.quote_result_count, count)
  } else {
    ""
  }
}
