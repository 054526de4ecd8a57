/*
 * Builds the NavDirections that leave the booking quotes screen: three destinations take arguments
 * and one map destination takes none. The companion factories are the only way in, because the
 * action classes are private, so callers see only NavDirections. Each action pairs a fixed action
 * id with an arguments Bundle that is rebuilt on every read. For each value, the getter tests at
 * runtime whether the declared domain class is Parcelable or Serializable before storing it under
 * a string key. equals, hashCode and toString depend only on the constructor values, so two
 * directions built from equal arguments compare equal.
 */
package com.bravabex.ui.booking.quote

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.right.RequestedVehicleRight
import com.bravabex.live.R
import com.bravabex.ui.util.distance.Distance
import org.threeten.bp.LocalDateTime
import java.io.Serializable

/**
 * Navigation directions leaving the booking quotes screen.
 */
class QuoteNavigationActions {

    companion object {
        /**
         * selectedVehicle defaults to null, so callers without a chosen car can leave it out. A
         * null vehicle is still written under its key as a null entry when Car is Parcelable or
         * Serializable.
         */
        fun actionToPreparePurchase(
            assetSummary: AssetSummary,
            quoteProposal: QuoteProposal,
            walkingDistanceInMeters: Distance?,
            selectedVehicle: Car? = null
        ): NavDirections = ActionToPreparePurchase(assetSummary, quoteProposal, walkingDistanceInMeters, selectedVehicle)

        /**
         * The parameter order is end before start, and the constructor keeps that order.
         * Positional callers must pass the end time first, or the two keys swap silently because
         * both have the same type.
         */
        fun actionToCarPark(
            assetSummary: AssetSummary,
            end: LocalDateTime?,
            start: LocalDateTime?,
            walkingDistanceInMeters: Distance?,
            quoteProposals: AssetQuoteProposals?
        ): NavDirections = ActionToCarPark(assetSummary, end, start, walkingDistanceInMeters, quoteProposals)

        fun actionToVehicleRight(
            assetSummary: AssetSummary,
            quoteProposal: QuoteProposal,
            walkingDistanceInMeters: Distance?,
            requestedVehicleRight: RequestedVehicleRight
        ): NavDirections = ActionToVehicleRight(assetSummary, quoteProposal, walkingDistanceInMeters, requestedVehicleRight)

        /**
         * This destination takes no arguments, so the library's ActionOnlyNavDirections carrying
         * just the action id is enough and no private class is needed.
         */
        fun actionToBookingQuotesMap(): NavDirections = ActionOnlyNavDirections(R.id.gotoBookingQuotesMap)
    }

    private class ActionToPreparePurchase(
        private val assetSummary: AssetSummary,
        private val quoteProposal: QuoteProposal,
        private val walkingDistanceInMeters: Distance?,
        private val selectedVehicle: Car?,
    ) : NavDirections {
        /**
         * NavController.navigate looks this id up among the current destination's actions. The
         * directions only work while the quotes fragment is the current destination.
         */
        override val actionId: Int = R.id.action_bookingQuotesFragment_to_bookingPreparePurchaseFragment

        /**
         * Silences the warning on the casts below. Each cast only runs inside the branch whose
         * isAssignableFrom check has just passed for that declared class.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read of arguments, so changes made to one
                // returned Bundle never reach a later read.
                val result = Bundle()
                // The check uses the declared class AssetSummary, not the runtime instance, so a
                // subclass's own interfaces are ignored. If the class implements both interfaces,
                // Parcelable wins because it is tested first.
                if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    result.putParcelable("assetSummary", this.assetSummary as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    result.putSerializable("assetSummary", this.assetSummary as Serializable)
                } else {
                    // The failure happens when arguments is read, which is at navigation time, not
                    // when the directions object is created by the factory.
                    throw UnsupportedOperationException(
                        AssetSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    result.putParcelable("quoteProposal", this.quoteProposal as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    result.putSerializable("quoteProposal", this.quoteProposal as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        QuoteProposal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // The cast is to a nullable type, so a null walking distance is stored as a null
                // entry under the key instead of failing the cast.
                if (Parcelable::class.java.isAssignableFrom(Distance::class.java)) {
                    result.putParcelable("walkingDistanceInMeters", this.walkingDistanceInMeters as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Distance::class.java)) {
                    result.putSerializable("walkingDistanceInMeters", this.walkingDistanceInMeters as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        Distance::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // Unlike the three checks above, this one has no throwing else branch. If Car
                // implements neither interface, the selectedVehicle key is simply missing from the
                // Bundle.
                if (Parcelable::class.java.isAssignableFrom(Car::class.java)) {
                    result.putParcelable("selectedVehicle", this.selectedVehicle as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Car::class.java)) {
                    result.putSerializable("selectedVehicle", this.selectedVehicle as Serializable?)
                }

                return result
            }

        /**
         * Compares all four constructor values with ==, so nullable fields count as equal when
         * both are null. This keeps equal argument sets equal even when they come from different
         * factory calls.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToPreparePurchase) return false

            if (this.assetSummary != other.assetSummary) return false
            if (this.quoteProposal != other.quoteProposal) return false
            if (this.walkingDistanceInMeters != other.walkingDistanceInMeters) return false
            if (this.selectedVehicle != other.selectedVehicle) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the fields with the usual multiply-by-31 scheme and uses 0 for a null
            // field, which keeps hashCode consistent with equals. Int arithmetic wraps on
            // overflow.
            var result = assetSummary.hashCode()
            result = 31 * result + quoteProposal.hashCode()
            result = 31 * result + (walkingDistanceInMeters?.hashCode() ?: 0)
            result = 31 * result + (selectedVehicle?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // The label differs from the class name. When searching logs, look for this label
            // rather than ActionToPreparePurchase.
            return "ActionBookingQuotesFragmentToBookingPreparePurchaseFragment(assetSummary=" +
                assetSummary +
                ", quoteProposal=" +
                quoteProposal +
                ", walkingDistanceInMeters=" +
                walkingDistanceInMeters +
                ", selectedVehicle=" +
                selectedVehicle +
                ")"
        }
    }

    /**
     * Every value except assetSummary may be null. A null start or end is still written as a null
     * entry, not skipped.
     */
    private class ActionToCarPark(
        private val assetSummary: AssetSummary,
        private val end: LocalDateTime?,
        private val start: LocalDateTime?,
        private val walkingDistanceInMeters: Distance?,
        private val quoteProposals: AssetQuoteProposals?,
    ) : NavDirections {
        /**
         * This id must belong to an action on the quotes destination in the navigation graph, as
         * with the other actions here.
         */
        override val actionId: Int = R.id.action_booking_quotes_to_booking_car_park

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                var result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    result.putParcelable("assetSummary", this.assetSummary as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    result.putSerializable("assetSummary", this.assetSummary as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        AssetSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // LocalDateTime is checked twice, once for end and once for start. ThreeTenBP's
                // LocalDateTime is Serializable, not Parcelable, so both times are stored through
                // putSerializable.
                if (Parcelable::class.java.isAssignableFrom(LocalDateTime::class.java)) {
                    result.putParcelable("end", this.end as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LocalDateTime::class.java)) {
                    result.putSerializable("end", this.end as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        LocalDateTime::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(LocalDateTime::class.java)) {
                    result.putParcelable("start", this.start as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LocalDateTime::class.java)) {
                    result.putSerializable("start", this.start as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        LocalDateTime::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // This check has no throwing else branch, so quoteProposals is left out of the
                // Bundle when its class implements neither interface. It is written before
                // walkingDistanceInMeters, but Bundle lookups are by key, so the order does not
                // matter to the reader.
                if (Parcelable::class.java.isAssignableFrom(AssetQuoteProposals::class.java)) {
                    result.putParcelable("quoteProposals", this.quoteProposals as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AssetQuoteProposals::class.java)) {
                    result.putSerializable("quoteProposals", this.quoteProposals as Serializable?)
                }

                if (Parcelable::class.java.isAssignableFrom(Distance::class.java)) {
                    result.putParcelable("walkingDistanceInMeters", this.walkingDistanceInMeters as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Distance::class.java)) {
                    result.putSerializable("walkingDistanceInMeters", this.walkingDistanceInMeters as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        Distance::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                return result
            }

        /**
         * Field-by-field comparison over all five values. Swapping start and end produces an
         * unequal action unless the two times are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToCarPark) return false

            if (this.assetSummary != other.assetSummary) return false
            if (this.end != other.end) return false
            if (this.start != other.start) return false
            if (this.walkingDistanceInMeters != other.walkingDistanceInMeters) return false
            if (this.quoteProposals != other.quoteProposals) return false

            return true
        }

        override fun hashCode(): Int {
            // When all four nullable fields are null, each step adds 0, so the result is
            // assetSummary.hashCode() multiplied by 31 four times. That is h × 923521, wrapped to
            // Int.
            var result = assetSummary.hashCode()
            result = 31 * result + (end?.hashCode() ?: 0)
            result = 31 * result + (start?.hashCode() ?: 0)
            result = 31 * result + (walkingDistanceInMeters?.hashCode() ?: 0)
            result = 31 * result + (quoteProposals?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // The label differs from the class name, and the nullable values print as "null" when
            // absent.
            return "ActionBookingQuotesToBookingCarPark(assetSummary=" +
                assetSummary + ", end=" +
                end + ", start=" +
                start + ", walkingDistanceInMeters=" +
                walkingDistanceInMeters + ", quoteProposals=" + quoteProposals + ")"
        }
    }

    /**
     * Here both quoteProposal and requestedVehicleRight are non-null, so only
     * walkingDistanceInMeters can be written as a null entry.
     */
    private class ActionToVehicleRight(
        private val assetSummary: AssetSummary,
        private val quoteProposal: QuoteProposal,
        private val walkingDistanceInMeters: Distance?,
        private val requestedVehicleRight: RequestedVehicleRight,
    ) : NavDirections {
        override val actionId: Int = R.id.action_booking_quotes_to_bookingVehicleRightFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    result.putParcelable("assetSummary", this.assetSummary as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    result.putSerializable("assetSummary", this.assetSummary as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        AssetSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    result.putParcelable("quoteProposal", this.quoteProposal as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    result.putSerializable("quoteProposal", this.quoteProposal as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        QuoteProposal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                if (Parcelable::class.java.isAssignableFrom(Distance::class.java)) {
                    result.putParcelable("walkingDistanceInMeters", this.walkingDistanceInMeters as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Distance::class.java)) {
                    result.putSerializable("walkingDistanceInMeters", this.walkingDistanceInMeters as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        Distance::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // The cast is non-null because the field cannot be null. Unlike selectedVehicle in
                // ActionToPreparePurchase, a class implementing neither interface makes reading
                // arguments throw instead of leaving the key out.
                if (Parcelable::class.java.isAssignableFrom(RequestedVehicleRight::class.java)) {
                    result.putParcelable("requestedVehicleRight", this.requestedVehicleRight as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RequestedVehicleRight::class.java)) {
                    result.putSerializable("requestedVehicleRight", this.requestedVehicleRight as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        RequestedVehicleRight::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                return result
            }

        /**
         * Compares the same four values that go into the Bundle, in constructor order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToVehicleRight) return false

            if (this.assetSummary != other.assetSummary) return false
            if (this.quoteProposal != other.quoteProposal) return false
            if (this.walkingDistanceInMeters != other.walkingDistanceInMeters) return false
            if (this.requestedVehicleRight != other.requestedVehicleRight) return false

            return true
        }

        override fun hashCode(): Int {
            var result = assetSummary.hashCode()
            result = 31 * result + quoteProposal.hashCode()
            result = 31 * result + (walkingDistanceInMeters?.hashCode() ?: 0)
            // requestedVehicleRight is non-null, so its hash is added directly without the 0
            // fallback used for walkingDistanceInMeters.
            result = 31 * result + requestedVehicleRight.hashCode()
            return result
        }

        override fun toString(): String {
            // Uses string templates instead of concatenation, but the output follows the same
            // name=value layout as the other two toString methods.
            return "ActionBookingQuotesToBookingVehicleRightFragment(" +
                "assetSummary=$assetSummary" +
                ", quoteProposal=$quoteProposal" +
                ", walkingDistanceInMeters=$walkingDistanceInMeters" +
                ", requestedVehicleRight=$requestedVehicleRight" +
                ")"
        }
    }
}
