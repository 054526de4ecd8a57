/*
 * Carries the five navigation arguments for the car park quotes screen and converts them to and
 * from an Android Bundle under fixed string keys. fromBundle reads each key, checks that the
 * declared type is Parcelable or Serializable, casts the stored value and builds the data class.
 * toBundle writes each property back with putParcelable or putSerializable, choosing by the same
 * type checks. Both methods must use the same keys, because fromBundle reads the Bundle that
 * toBundle writes. The assetSummary, end, start and walkingDistanceInMeters keys must be present,
 * while quoteProposals may be missing.
 */
package booking.quote.carpark

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.ui.util.distance.Distance
import java.io.Serializable
import org.threeten.bp.LocalDateTime

/**
 * Only assetSummary is non-null; the other four properties may hold null, and toBundle still
 * writes the key when the value is null.
 */
data class BookingQuotesCarParkArgs(
    val assetSummary: AssetSummary,
    val end: LocalDateTime?,
    val start: LocalDateTime?,
    val walkingDistanceInMeters: Distance?,
    val quoteProposals: AssetQuoteProposals?
) : NavArgs {

    companion object {
        /**
         * Reads the arguments in the order assetSummary, end, start, quoteProposals,
         * walkingDistanceInMeters, so the first failing check decides which exception is thrown.
         * Example: a bundle holding assetSummary, end=null and walkingDistanceInMeters but no
         * start key fails with an IllegalArgumentException naming start.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingQuotesCarParkArgs {
            // Set before any get so the Bundle uses this class's loader when it unmarshals the
            // app's own Parcelable classes, instead of the default loader.
            bundle.classLoader = BookingQuotesCarParkArgs::class.java.classLoader
            val __assetSummary : AssetSummary?
            if (bundle.containsKey("assetSummary")) {
                // The check looks at the declared class, not the stored value, so it fails only if
                // AssetSummary itself implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java) || Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    __assetSummary = bundle.get("assetSummary") as AssetSummary?
                    if (__assetSummary == null) {
                        // assetSummary is the only argument whose value, not just its key, is
                        // required; a key mapped to null is rejected here.
                        throw IllegalArgumentException("Argument \"assetSummary\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AssetSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assetSummary\" is missing and does not have an android:defaultValue")
            }
            val __end : LocalDateTime?
            if (bundle.containsKey("end")) {
                if (Parcelable::class.java.isAssignableFrom(LocalDateTime::class.java) || Serializable::class.java.isAssignableFrom(LocalDateTime::class.java)) {
                    // A present key with a null value is accepted, so end can be null while start
                    // is set, or the other way round.
                    __end = bundle.get("end") as LocalDateTime?
                } else {
                    throw UnsupportedOperationException(LocalDateTime::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"end\" is missing and does not have an android:defaultValue")
            }
            val __start : LocalDateTime?
            if (bundle.containsKey("start")) {
                if (Parcelable::class.java.isAssignableFrom(LocalDateTime::class.java) || Serializable::class.java.isAssignableFrom(LocalDateTime::class.java)) {
                    __start = bundle.get("start") as LocalDateTime?
                } else {
                    throw UnsupportedOperationException(LocalDateTime::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"start\" is missing and does not have an android:defaultValue")
            }
            // Starts as null and stays null when the key is missing, which makes quoteProposals
            // the only optional key; its absence throws nothing.
            var __quoteProposals: AssetQuoteProposals? = null
            if (bundle.containsKey("quoteProposals")) {
                if (Parcelable::class.java.isAssignableFrom(AssetQuoteProposals::class.java) ||
                    Serializable::class.java.isAssignableFrom(AssetQuoteProposals::class.java)
                ) {
                    __quoteProposals = bundle.get("quoteProposals") as AssetQuoteProposals?
                } else {
                    throw UnsupportedOperationException(AssetQuoteProposals::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // The key must exist even though the value may be null.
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
            return BookingQuotesCarParkArgs(
                assetSummary = __assetSummary,
                end = __end,
                start = __start,
                walkingDistanceInMeters = __walkingDistanceInMeters,
                quoteProposals = __quoteProposals
            )
        }
    }

    /**
     * Writes all five keys into a new Bundle, using putParcelable when the declared class is
     * Parcelable and putSerializable otherwise.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            // Parcelable is tried first, so a class that implements both interfaces is always
            // written as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                putParcelable("assetSummary", this@BookingQuotesCarParkArgs.assetSummary as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                putSerializable("assetSummary", this@BookingQuotesCarParkArgs.assetSummary as Serializable)
            } else {
                throw UnsupportedOperationException(AssetSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(LocalDateTime::class.java)) {
                putParcelable("end", this@BookingQuotesCarParkArgs.end as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LocalDateTime::class.java)) {
                putSerializable("end", this@BookingQuotesCarParkArgs.end as Serializable?)
            } else {
                throw UnsupportedOperationException(LocalDateTime::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(LocalDateTime::class.java)) {
                putParcelable("start", this@BookingQuotesCarParkArgs.start as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LocalDateTime::class.java)) {
                putSerializable("start", this@BookingQuotesCarParkArgs.start as Serializable?)
            } else {
                throw UnsupportedOperationException(LocalDateTime::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            when {
                // This when has no else, unlike the other branches: if AssetQuoteProposals
                // implements neither interface, the key is left out instead of throwing, and
                // fromBundle then yields null for it.
                Parcelable::class.java.isAssignableFrom(AssetQuoteProposals::class.java)  -> putParcelable(
                    "quoteProposals",
                    this@BookingQuotesCarParkArgs.quoteProposals
                )
                Serializable::class.java.isAssignableFrom(AssetQuoteProposals::class.java)  -> putSerializable(
                    "quoteProposals",
                    this@BookingQuotesCarParkArgs.quoteProposals as Serializable?
                )
            }

            if (Parcelable::class.java.isAssignableFrom(Distance::class.java)) {
                putParcelable(
                    "walkingDistanceInMeters",
                    this@BookingQuotesCarParkArgs.walkingDistanceInMeters as Parcelable?
                )
            } else if (Serializable::class.java.isAssignableFrom(Distance::class.java)) {
                putSerializable(
                    "walkingDistanceInMeters",
                    this@BookingQuotesCarParkArgs.walkingDistanceInMeters as Serializable?
                )
            } else {
                throw UnsupportedOperationException(Distance::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * Replaces the data class toString with a fixed text that lists all five properties.
     */
    override fun toString(): String {
        return "BookingQuotesCarParkFragmentArgs(assetSummary=$assetSummary, end=$end, start=$start, walkingDistanceInMeters=$walkingDistanceInMeters, quoteProposals=$quoteProposals)"
    }
}
