/*
 * Reads the arguments for the on-street purchase preparation screen out of a navigation Bundle and
 * holds them as a NavArgs value. fromBundle checks each key in turn and throws as soon as a
 * required value is missing, null, or of a type the Bundle cannot hold. userDuration is the only
 * argument that may be absent. equals, hashCode and toString all cover the same seven fields, so
 * two instances built from equal bundles compare equal and hash alike.
 */
package app.onstreet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate
import com.bravabex.domain.quote.QuoteProposal
import java.io.Serializable
import org.threeten.bp.Duration

/**
 * title and selectedZone are private: title is read only by equals, hashCode and toString, and
 * selectedZone is exposed through selectedZoneValue.
 */
class OnStreetPreparePurchaseFragmentArgs(
        private val title: String,
        private val selectedZone: OnStreetZone,
        val selectedRate: OnStreetZoneRate,
        val selectedVehicle: Car,
        val assetSummary: AssetSummary,
        val proposal: QuoteProposal,
        val userDuration: Duration?
) : NavArgs {
    /**
     * Read-only getter that returns the stored zone unchanged on every call.
     */
    val selectedZoneValue: OnStreetZone
        get() {
            return selectedZone
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnStreetPreparePurchaseFragmentArgs {
            // Set before any get call so that Bundle unparcels the domain classes with this app's
            // class loader rather than a default one that may not find them.
            bundle.classLoader = OnStreetPreparePurchaseFragmentArgs::class.java.classLoader
            // Checks run in declaration order, so when several arguments are wrong the exception
            // names the first one; a missing title is reported even if selectedZone is also
            // missing.
            val __title: String
            if (bundle.containsKey("title")) {
                // A key that is present but mapped to null is rejected just like a missing key,
                // only with a different message.
                __title = bundle.getString("title")
                        ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __selectedZone: OnStreetZone?
            if (bundle.containsKey("selectedZone")) {
                // Runtime type check on the declared class. Kotlin and Java enums are
                // Serializable, so they pass here too; any other class fails with
                // UnsupportedOperationException before the Bundle is read.
                if (Parcelable::class.java.isAssignableFrom(OnStreetZone::class.java) || Serializable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
                    // A value of a different type stored under this key makes the cast throw
                    // ClassCastException; null passes the cast and is caught on the next line.
                    __selectedZone = bundle.get("selectedZone") as OnStreetZone?
                    if (__selectedZone == null) {
                        throw IllegalArgumentException("Argument \"selectedZone\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(OnStreetZone::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedZone\" is missing and does not have an android:defaultValue")
            }
            val __selectedRate: OnStreetZoneRate?
            if (bundle.containsKey("selectedRate")) {
                if (Parcelable::class.java.isAssignableFrom(OnStreetZoneRate::class.java) || Serializable::class.java.isAssignableFrom(OnStreetZoneRate::class.java)) {
                    __selectedRate = bundle.get("selectedRate") as OnStreetZoneRate?
                    if (__selectedRate == null) {
                        throw IllegalArgumentException("Argument \"selectedRate\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(OnStreetZoneRate::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedRate\" is missing and does not have an android:defaultValue")
            }
            val __selectedVehicle: Car?
            if (bundle.containsKey("selectedVehicle")) {
                if (Parcelable::class.java.isAssignableFrom(Car::class.java) || Serializable::class.java.isAssignableFrom(Car::class.java)) {
                    __selectedVehicle = bundle.get("selectedVehicle") as Car?
                    if (__selectedVehicle == null) {
                        throw IllegalArgumentException("Argument \"selectedVehicle\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Car::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedVehicle\" is missing and does not have an android:defaultValue")
            }
            val __assetSummary: AssetSummary?
            if (bundle.containsKey("assetSummary")) {
                if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java) || Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    __assetSummary = bundle.get("assetSummary") as AssetSummary?
                    if (__assetSummary == null) {
                        throw IllegalArgumentException("Argument \"assetSummary\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AssetSummary::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assetSummary\" is missing and does not have an android:defaultValue")
            }
            val __proposal: QuoteProposal?
            if (bundle.containsKey("proposal")) {
                if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java) || Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    __proposal = bundle.get("proposal") as QuoteProposal?
                    if (__proposal == null) {
                        throw IllegalArgumentException("Argument \"proposal\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(QuoteProposal::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"proposal\" is missing and does not have an android:defaultValue")
            }
            // userDuration is the only optional argument: a missing key gives null and an explicit
            // null is accepted without error, so both cases end up the same.
            val __userDuration: Duration?
            if (bundle.containsKey("userDuration")) {
                if (Parcelable::class.java.isAssignableFrom(Duration::class.java) || Serializable::class.java.isAssignableFrom(Duration::class.java)) {
                    __userDuration = bundle.get("userDuration") as Duration?
                } else {
                    throw UnsupportedOperationException(Duration::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __userDuration = null
            }
            // Every required local is non-null by this point because each null branch threw, which
            // lets the nullable locals be passed to non-null constructor parameters through smart
            // casts.
            return OnStreetPreparePurchaseFragmentArgs(__title, __selectedZone, __selectedRate, __selectedVehicle, __assetSummary, __proposal, __userDuration)
        }
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch. Each
     * comparison uses ==, so the domain types' own equals decides, and two null userDuration
     * values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OnStreetPreparePurchaseFragmentArgs) {
            return false
        }
        if (this.title != other.title) {
            return false
        }
        if (this.selectedZone != other.selectedZone) {
            return false
        }
        if (this.selectedRate != other.selectedRate) {
            return false
        }
        if (this.selectedVehicle != other.selectedVehicle) {
            return false
        }
        if (this.assetSummary != other.assetSummary) {
            return false
        }
        if (this.proposal != other.proposal) {
            return false
        }
        return this.userDuration == other.userDuration
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold over the fields in the same order as equals; for example,
        // with title hash 1 and zone hash 2 the first two steps give 1, then 31 * 1 + 2 = 33.
        var result = title.hashCode()
        result = 31 * result + selectedZone.hashCode()
        result = 31 * result + selectedRate.hashCode()
        result = 31 * result + selectedVehicle.hashCode()
        result = 31 * result + assetSummary.hashCode()
        result = 31 * result + proposal.hashCode()
        // A null userDuration contributes 0, so a null duration and a duration whose hashCode is 0
        // give the same result; equals still tells them apart.
        result = 31 * result + (userDuration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Lists all fields, including the private title and selectedZone, so logging an instance
        // shows the full argument set.
        return "OnStreetPreparePurchaseFragmentArgs(" +
                "title=$title, " +
                "selectedZone=$selectedZone, " +
                "selectedRate=$selectedRate, " +
                "selectedVehicle=$selectedVehicle, " +
                "assetSummary=$assetSummary, " +
                "proposal=$proposal, " +
                "userDuration=$userDuration)"
    }
}
