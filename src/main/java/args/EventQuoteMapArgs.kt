/*
 * Rebuilds the event quotes map arguments from the navigation Bundle; of the four arguments, only
 * title is required.
 */
package args

import android.os.Bundle
import androidx.navigation.NavArgs
import com.bravabex.domain.places.FullPlaceData

/**
 * Arguments of the event quotes map, as the event quotes list writes them: the event, the place
 * searched around (if any), the event title and its tracking name.
 */
data class EventQuoteMapArgs(
    val eventId: Long,
    val searchedLocation: FullPlaceData?,
    val title: String,
    val trackingName: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventQuoteMapArgs {
            // Setting the class loader lets getParcelable restore FullPlaceData.
            bundle.classLoader = EventQuoteMapArgs::class.java.classLoader
            // A missing eventId reads as 0, and a missing searchedLocation or trackingName reads
            // as null; only a missing title throws IllegalArgumentException.
            @Suppress("DEPRECATION")
            return EventQuoteMapArgs(
                bundle.getLong("eventId"),
                bundle.getParcelable("searchedLocation"),
                requireNotNull(bundle.getString("title")) { "Required argument \"title\" is missing" },
                bundle.getString("trackingName")
            )
        }
    }
}
