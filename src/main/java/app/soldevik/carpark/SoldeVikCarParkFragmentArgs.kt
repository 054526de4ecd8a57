/*
 * Builds the car park screen's navigation arguments from a Bundle, reading each key in turn and
 * then using its value, using a default, or throwing. eventId, assetSummary, startTime, endTime
 * and walkingDistanceInMeters must be present, or IllegalArgumentException is thrown. title and
 * trackingName fall back to defaults when absent, and proposals and availableDates fall back to
 * null. Object-typed values are checked to be Parcelable or Serializable before they are cast.
 */
package app.soldevik.carpark

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.domain.quote.QuoteAvailableDates
import com.bravabex.ui.util.distance.Distance
import java.io.Serializable
import org.threeten.bp.ZonedDateTime

/**
 * The field order here differs from the order in which fromBundle reads the keys.
 */
data class SoldeVikCarParkFragmentArgs(
        val eventId: Long,
        val assetSummary: AssetSummary,
        val startTime: ZonedDateTime?,
        val endTime: ZonedDateTime?,
        val walkingDistanceInMeters: Distance?,
        val title: String,
        val trackingName: String?,
        val proposals: AssetQuoteProposals?,
        val availableDates: QuoteAvailableDates?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SoldeVikCarParkFragmentArgs {
            // The class loader is set before any read, so Parcelable values of app classes can be
            // unparcelled.
            bundle.classLoader = SoldeVikCarParkFragmentArgs::class.java.classLoader
            val __eventId : Long
            // getLong alone would return 0 for a missing key, so the key is checked first and its
            // absence is an error.
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getLong("eventId")
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            val __title : String
            // A title key that is present but holds null throws; an absent key uses the default.
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = "ParkingApp"
            }
            // A trackingName key that is present may hold null, and that null is kept.
            val __trackingName : String?
            if (bundle.containsKey("trackingName")) {
                __trackingName = bundle.getString("trackingName")
            } else {
                __trackingName = "null"
            }
            val __assetSummary : AssetSummary
            if (bundle.containsKey("assetSummary")) {
                // This type check runs at runtime. It passes whenever AssetSummary implements
                // Parcelable or Serializable, and otherwise throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java) || Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    // The value is cast after reading, and a stored null is rejected because
                    // assetSummary is non-null.
                    __assetSummary = bundle.get("assetSummary") as AssetSummary?
                            ?: throw IllegalArgumentException("Argument \"assetSummary\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AssetSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assetSummary\" is missing and does not have an android:defaultValue")
            }
            // The startTime key must be present, but a stored null is accepted because the field
            // is nullable. The same holds for endTime and walkingDistanceInMeters.
            val __startTime : ZonedDateTime?
            if (bundle.containsKey("startTime")) {
                if (Parcelable::class.java.isAssignableFrom(ZonedDateTime::class.java) || Serializable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
                    __startTime = bundle.get("startTime") as ZonedDateTime?
                } else {
                    throw UnsupportedOperationException(ZonedDateTime::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startTime\" is missing and does not have an android:defaultValue")
            }
            val __endTime : ZonedDateTime?
            if (bundle.containsKey("endTime")) {
                if (Parcelable::class.java.isAssignableFrom(ZonedDateTime::class.java) || Serializable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
                    __endTime = bundle.get("endTime") as ZonedDateTime?
                } else {
                    throw UnsupportedOperationException(ZonedDateTime::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"endTime\" is missing and does not have an android:defaultValue")
            }
            // Unlike the time fields, a missing proposals key is not an error; it becomes null.
            // availableDates works the same way.
            val __proposals : AssetQuoteProposals?
            if (bundle.containsKey("proposals")) {
                if (Parcelable::class.java.isAssignableFrom(AssetQuoteProposals::class.java) || Serializable::class.java.isAssignableFrom(AssetQuoteProposals::class.java)) {
                    __proposals = bundle.get("proposals") as AssetQuoteProposals?
                } else {
                    throw UnsupportedOperationException(AssetQuoteProposals::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __proposals = null
            }
            val __walkingDistanceInMeters : Distance?
            if (bundle.containsKey("walkingDistanceInMeters")) {
                if (Parcelable::class.java.isAssignableFrom(Distance::class.java) || Serializable::class.java.isAssignableFrom(Distance::class.java)) {
                    __walkingDistanceInMeters = bundle.get("walkingDistanceInMeters") as Distance?
                } else {
                    throw UnsupportedOperationException(Distance::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"walkingDistanceInMeters\" is missing and does not have an android:defaultValue")
            }
            val __availableDates : QuoteAvailableDates?
            if (bundle.containsKey("availableDates")) {
                if (Parcelable::class.java.isAssignableFrom(QuoteAvailableDates::class.java) || Serializable::class.java.isAssignableFrom(QuoteAvailableDates::class.java)) {
                    __availableDates = bundle.get("availableDates") as QuoteAvailableDates?
                } else {
                    throw UnsupportedOperationException(QuoteAvailableDates::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __availableDates = null
            }
            // The values are passed in constructor order, not in the order they were read.
            return SoldeVikCarParkFragmentArgs(__eventId, __assetSummary, __startTime, __endTime, __walkingDistanceInMeters, __title, __trackingName, __proposals, __availableDates)
        }
    }
}
