/*
 * Carries the four navigation arguments of the booking configuration screen and converts them to
 * and from an Android Bundle under fixed string keys. fromBundle reads each key in turn and throws
 * on the first problem: assetSummary and quoteProposal must be present and non-null,
 * walkingDistanceInMeters must be present but may hold null, and selectedVehicle may be absent,
 * becoming null. toBundle writes every key, choosing putParcelable or putSerializable from each
 * type's declared interfaces, so the bundle it returns is accepted by fromBundle.
 */
package app.booking

import android.os.Bundle
import android.os.Parcelable
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.ui.util.distance.Distance
import java.io.Serializable
import androidx.navigation.NavArgs

data class BookingConfigurationFragmentArgs(
    val assetSummary: AssetSummary,
    val quoteProposal: QuoteProposal,
    val walkingDistanceInMeters: Distance?,
    val selectedVehicle: Car?
) : NavArgs {
    companion object {
        @JvmStatic
        @SuppressWarnings(value = ["unchecked", "deprecation", "all"])
        fun fromBundle(bundle: Bundle): BookingConfigurationFragmentArgs {
            val __bundle__ = bundle
            // Points the bundle at this class's loader before any read, so app-defined Parcelable
            // types can be unmarshalled; without it, reading them can fail because the classes are
            // not found.
            __bundle__.setClassLoader(BookingConfigurationFragmentArgs::class.java.classLoader)
            val assetSummary : AssetSummary?
            if (__bundle__.containsKey("assetSummary")) {
                // The interface check depends only on the declared type, so for a given build it
                // either always passes or always throws. The cast then throws ClassCastException
                // if a value of another type was stored under the key.
                if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java) || Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    assetSummary = __bundle__.get("assetSummary") as AssetSummary?
                } else {
                    throw UnsupportedOperationException(AssetSummary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assetSummary\" is missing and does not have an android:defaultValue")
            }
            // A present key holding null is rejected separately from a missing key, so both cases
            // throw IllegalArgumentException, each with its own message.
            if (assetSummary == null) {
                throw IllegalArgumentException("Argument \"assetSummary\" is marked as non-null but was passed a null value.")
            }
            val quoteProposal : QuoteProposal?
            if (__bundle__.containsKey("quoteProposal")) {
                if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java) || Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    quoteProposal = __bundle__.get("quoteProposal") as QuoteProposal?
                } else {
                    throw UnsupportedOperationException(QuoteProposal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"quoteProposal\" is missing and does not have an android:defaultValue")
            }
            if (quoteProposal == null) {
                throw IllegalArgumentException("Argument \"quoteProposal\" is marked as non-null but was passed a null value.")
            }
            // This key must exist even though its value may be null: a bundle with
            // "walkingDistanceInMeters" mapped to null yields a null distance, while a bundle
            // lacking the key throws.
            val walkingDistanceInMeters : Distance?
            if (__bundle__.containsKey("walkingDistanceInMeters")) {
                if (Parcelable::class.java.isAssignableFrom(Distance::class.java) || Serializable::class.java.isAssignableFrom(Distance::class.java)) {
                    walkingDistanceInMeters = __bundle__.get("walkingDistanceInMeters") as Distance?
                } else {
                    throw UnsupportedOperationException(Distance::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"walkingDistanceInMeters\" is missing and does not have an android:defaultValue")
            }
            val selectedVehicle : Car?
            if (__bundle__.containsKey("selectedVehicle")) {
                if (Parcelable::class.java.isAssignableFrom(Car::class.java) || Serializable::class.java.isAssignableFrom(Car::class.java)) {
                    selectedVehicle = __bundle__.get("selectedVehicle") as Car?
                } else {
                    throw UnsupportedOperationException(Car::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // This is the only argument that may be absent: a bundle holding just the other
                // three keys still parses, with no vehicle selected.
                selectedVehicle = null
            }
            return BookingConfigurationFragmentArgs(assetSummary, quoteProposal, walkingDistanceInMeters,
                    selectedVehicle)
        }
    }

    /**
     * Builds a fresh Bundle on each call; putParcelable is tried before putSerializable, so a type
     * implementing both is stored as a Parcelable.
     */
    @SuppressWarnings(value = ["unchecked", "deprecation", "all"])
    fun toBundle(): Bundle {
        val __bundle__ = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java)) {
            __bundle__.putParcelable("assetSummary", this.assetSummary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
            __bundle__.putSerializable("assetSummary", this.assetSummary as Serializable)
        } else {
            throw UnsupportedOperationException(AssetSummary::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
            __bundle__.putParcelable("quoteProposal", this.quoteProposal as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
            __bundle__.putSerializable("quoteProposal", this.quoteProposal as Serializable)
        } else {
            throw UnsupportedOperationException(QuoteProposal::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The nullable casts let a null distance or vehicle be written as a key mapped to null,
        // which fromBundle reads back as null rather than as a missing key.
        if (Parcelable::class.java.isAssignableFrom(Distance::class.java)) {
            __bundle__.putParcelable("walkingDistanceInMeters", this.walkingDistanceInMeters as
                    Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Distance::class.java)) {
            __bundle__.putSerializable("walkingDistanceInMeters", this.walkingDistanceInMeters as
                    Serializable?)
        } else {
            throw UnsupportedOperationException(Distance::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The vehicle has no else branch. If Car implemented neither interface, the key would be
        // left out, and fromBundle would fall back to null instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(Car::class.java)) {
            __bundle__.putParcelable("selectedVehicle", this.selectedVehicle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Car::class.java)) {
            __bundle__.putSerializable("selectedVehicle", this.selectedVehicle as Serializable?)
        }
        return __bundle__
    }
}
