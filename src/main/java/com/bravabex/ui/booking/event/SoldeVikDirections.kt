/*
 * Packages four navigation actions that leave the event quotes screen as NavDirections objects.
 * Callers use the Factory companion's functions, and each one only wraps its arguments in a
 * private data class. Nothing is written to a Bundle until the navigation code reads the action's
 * arguments property. That getter then stores each argument under a fixed string key. Long and
 * String values go in directly, and every other value goes through putParcelable or
 * putSerializable, chosen by testing its declared class at runtime.
 */
package com.bravabex.ui.booking.event

import android.os.Bundle
import android.os.Parcelable
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.places.FullPlaceData
import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.domain.quote.QuoteAvailableDates
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.right.RequestedVehicleRight
import com.bravabex.live.R
import com.bravabex.ui.util.distance.Distance
import java.io.Serializable
import org.threeten.bp.ZonedDateTime
import androidx.navigation.NavDirections

/**
 * Builds the navigation actions leaving the event quotes screen. Each factory returns a NavDirections that
 * carries an action id from c() and its arguments from b().
 */
class SoldeVikDirections {
    /**
     * Named companion, so callers write SoldeVikDirections.toEventCarPark(...) on the class itself
     * and never create an instance of SoldeVikDirections.
     */
    companion object Factory {
        /**
         * selectedVehicle defaults to null, so callers may leave it out. A null vehicle is still
         * written under its key as a null value, provided Car passes the Parcelable or
         * Serializable test in the getter.
         */
        fun toPreparePurchase(assetSummary: AssetSummary,
                quoteProposal: QuoteProposal,
                walkingDistanceInMeters: Distance?,
                selectedVehicle: Car? = null): NavDirections = PreparePurchaseAction(assetSummary, quoteProposal, walkingDistanceInMeters, selectedVehicle)

        /**
         * eventId is a primitive and title a non-null String, so the getter writes them with
         * putLong and putString instead of going through the class test.
         */
        fun toBookingEventMap(
                eventId: Long,
                searchedLocation: FullPlaceData?,
                title: String,
                trackingName: String?): NavDirections = BookingEventMapAction(eventId, searchedLocation, title, trackingName)

        /**
         * Takes the same first three arguments as toPreparePurchase, but requestedVehicleRight is
         * required and non-null, and the resulting action uses a different action id.
         */
        fun toBookingVehicleRight(
                assetSummary: AssetSummary,
                quoteProposal: QuoteProposal,
                walkingDistanceInMeters: Distance?,
                requestedVehicleRight: RequestedVehicleRight): NavDirections = BookingVehicleRightAction(assetSummary, quoteProposal, walkingDistanceInMeters, requestedVehicleRight)

        /**
         * startTime, endTime, proposals and availableDates may all be null. All nine values are
         * handed to EventCarParkAction unchanged and in the same order.
         */
        fun toEventCarPark(eventId: Long,
                assetSummary: AssetSummary,
                startTime: ZonedDateTime?,
                endTime: ZonedDateTime?,
                walkingDistanceInMeters: Distance?,
                title: String,
                trackingName: String?,
                proposals: AssetQuoteProposals?,
                availableDates: QuoteAvailableDates?): NavDirections = EventCarParkAction(eventId, assetSummary, startTime,
                endTime, walkingDistanceInMeters, title, trackingName, proposals, availableDates)
    }

    /**
     * As a data class, two actions with equal fields are equal and hash alike. actionId is
     * declared in the body, so it is not part of equals, which changes nothing because it is the
     * same constant for every instance.
     */
    private data class PreparePurchaseAction(val assetSummary: AssetSummary,
                                             val quoteProposal: QuoteProposal,
                                             val walkingDistanceInMeters: Distance?,
                                             val selectedVehicle: Car?) : NavDirections {
        /**
         * Resource id of the navigation graph action that this object follows when passed to a
         * NavController. The id must belong to the graph that controller uses, or navigation
         * fails.
         */
        override val actionId: Int = R.id.action_bookingSoldeVikFragment_to_prepare_purchase

        /**
         * Declared as a getter, so each read builds a new Bundle from the fields. Two reads give
         * equal contents but distinct Bundle objects.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            when {
                // The test is on the declared class, not the runtime object, so the same branch is
                // chosen on every call. Parcelable is tried first, so a type implementing both
                // interfaces goes through putParcelable. If AssetSummary implemented neither,
                // reading arguments would throw UnsupportedOperationException.
                Parcelable::class.java.isAssignableFrom(AssetSummary::class.java) -> result.putParcelable("assetSummary", this.assetSummary as Parcelable)
                Serializable::class.java.isAssignableFrom(AssetSummary::class.java) -> result.putSerializable("assetSummary", this.assetSummary as Serializable)
                else -> throw UnsupportedOperationException(AssetSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            when {
                Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java) -> result.putParcelable("quoteProposal", this.quoteProposal as Parcelable)
                Serializable::class.java.isAssignableFrom(QuoteProposal::class.java) -> result.putSerializable("quoteProposal", this.quoteProposal as Serializable)
                else -> throw UnsupportedOperationException(QuoteProposal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            when {
                // The nullable cast lets a null distance through. With walkingDistanceInMeters =
                // null, the key is still written and mapped to null rather than left out.
                Parcelable::class.java.isAssignableFrom(Distance::class.java) -> result.putParcelable("walkingDistanceInMeters", this.walkingDistanceInMeters as Parcelable?)
                Serializable::class.java.isAssignableFrom(Distance::class.java) -> result.putSerializable("walkingDistanceInMeters", this.walkingDistanceInMeters as Serializable?)
                else -> throw UnsupportedOperationException(Distance::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            when {
                // This block has no else branch. If Car implemented neither interface,
                // selectedVehicle would be left out of the bundle instead of making the getter
                // throw.
                Parcelable::class.java.isAssignableFrom(Car::class.java) -> result.putParcelable("selectedVehicle", this.selectedVehicle as Parcelable?)
                Serializable::class.java.isAssignableFrom(Car::class.java) -> result.putSerializable("selectedVehicle", this.selectedVehicle as Serializable?)
            }
            return result
        }

        /**
         * Readable text for logs and debugging. Its prefix differs from the class name, and it
         * lists all four field values.
         */
        override fun toString(): String =
            "ActionBookingSoldeVikFragmentToPreparePurchase(assetSummary=$assetSummary, quoteProposal=$quoteProposal, walkingDistanceInMeters=$walkingDistanceInMeters, selectedVehicle=$selectedVehicle)"
    }

    private data class BookingEventMapAction(val eventId: Long,
                                             val searchedLocation: FullPlaceData?,
                                             val title: String,
                                             val trackingName: String?) : NavDirections {
        /**
         * Action id for the event map destination. Only eventId, searchedLocation, title and
         * trackingName travel with it.
         */
        override val actionId: Int = R.id.action_soldeVik_to_bookingEventMapFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // eventId is a Long primitive, so it goes straight in and can never be null.
            result.putLong("eventId", this.eventId)
            when {
                // searchedLocation is nullable, so a null place is stored as a null value under
                // its key. Only a FullPlaceData that is neither Parcelable nor Serializable makes
                // the getter throw.
                Parcelable::class.java.isAssignableFrom(FullPlaceData::class.java) -> result.putParcelable("searchedLocation", this.searchedLocation as Parcelable?)
                Serializable::class.java.isAssignableFrom(FullPlaceData::class.java) -> result.putSerializable("searchedLocation", this.searchedLocation as Serializable?)
                else -> throw UnsupportedOperationException(FullPlaceData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // title is non-null, while trackingName may be null. putString accepts null, so both
            // keys are written on every call.
            result.putString("title", this.title)
            result.putString("trackingName", this.trackingName)
            return result
        }

        override fun toString(): String =
            "ActionSoldeVikToBookingEventMapFragment(eventId=$eventId, searchedLocation=$searchedLocation, title=$title, trackingName=$trackingName)"
    }

    /**
     * Carries the same asset, quote and distance keys as PreparePurchaseAction, with
     * requestedVehicleRight in place of selectedVehicle, under its own action id.
     */
    private data class BookingVehicleRightAction(val assetSummary: AssetSummary,
                                                 val quoteProposal: QuoteProposal,
                                                 val walkingDistanceInMeters: Distance?,
                                                 val requestedVehicleRight: RequestedVehicleRight) : NavDirections {
        override val actionId: Int = R.id.action_soldeVik_to_bookingVehicleRightFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            when {
                Parcelable::class.java.isAssignableFrom(AssetSummary::class.java) -> result.putParcelable("assetSummary", this.assetSummary as Parcelable)
                Serializable::class.java.isAssignableFrom(AssetSummary::class.java) -> result.putSerializable("assetSummary", this.assetSummary as Serializable)
                else -> throw UnsupportedOperationException(AssetSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            when {
                Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java) -> result.putParcelable("quoteProposal", this.quoteProposal as Parcelable)
                Serializable::class.java.isAssignableFrom(QuoteProposal::class.java) -> result.putSerializable("quoteProposal", this.quoteProposal as Serializable)
                else -> throw UnsupportedOperationException(QuoteProposal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            when {
                Parcelable::class.java.isAssignableFrom(Distance::class.java) -> result.putParcelable("walkingDistanceInMeters", this.walkingDistanceInMeters as Parcelable?)
                Serializable::class.java.isAssignableFrom(Distance::class.java) -> result.putSerializable("walkingDistanceInMeters", this.walkingDistanceInMeters as Serializable?)
                else -> throw UnsupportedOperationException(Distance::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            when {
                // Unlike selectedVehicle in PreparePurchaseAction, this argument is non-null and
                // its block keeps the else branch. A type failing both tests therefore throws
                // rather than being skipped.
                Parcelable::class.java.isAssignableFrom(RequestedVehicleRight::class.java) -> result.putParcelable("requestedVehicleRight", this.requestedVehicleRight as Parcelable)
                Serializable::class.java.isAssignableFrom(RequestedVehicleRight::class.java) -> result.putSerializable("requestedVehicleRight", this.requestedVehicleRight as Serializable)
                else -> throw UnsupportedOperationException(RequestedVehicleRight::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun toString(): String =
            "ActionSoldeVikToBookingVehicleRightFragment(assetSummary=$assetSummary, quoteProposal=$quoteProposal, walkingDistanceInMeters=$walkingDistanceInMeters, requestedVehicleRight=$requestedVehicleRight)"
    }

    /**
     * Holds the largest argument set of the four actions. Its getter writes the nine fields in
     * constructor order.
     */
    private data class EventCarParkAction(val eventId: Long,
                                          val assetSummary: AssetSummary,
                                          val startTime: ZonedDateTime?,
                                          val endTime: ZonedDateTime?,
                                          val walkingDistanceInMeters: Distance?,
                                          val title: String,
                                          val trackingName: String?,
                                          val proposals: AssetQuoteProposals?,
                                          val availableDates: QuoteAvailableDates?) : NavDirections {
        override val actionId: Int = R.id.action_soldeVik_to_event_car_park

        override val arguments: Bundle get() {
            val result = Bundle()
            // Written first, as a plain Long, before any of the class-tested values.
            result.putLong("eventId", this.eventId)
            when {
                Parcelable::class.java.isAssignableFrom(AssetSummary::class.java) -> result.putParcelable("assetSummary", this.assetSummary as Parcelable)
                Serializable::class.java.isAssignableFrom(AssetSummary::class.java) -> result.putSerializable("assetSummary", this.assetSummary as Serializable)
                else -> throw UnsupportedOperationException(AssetSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            when {
                // The same ZonedDateTime test runs once for startTime and once for endTime, each
                // under its own key. Either value may be null, in which case its key maps to null.
                Parcelable::class.java.isAssignableFrom(ZonedDateTime::class.java) -> result.putParcelable("startTime", this.startTime as Parcelable?)
                Serializable::class.java.isAssignableFrom(ZonedDateTime::class.java) -> result.putSerializable("startTime", this.startTime as Serializable?)
                else -> throw UnsupportedOperationException(ZonedDateTime::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            when {
                Parcelable::class.java.isAssignableFrom(ZonedDateTime::class.java) -> result.putParcelable("endTime", this.endTime as Parcelable?)
                Serializable::class.java.isAssignableFrom(ZonedDateTime::class.java) -> result.putSerializable("endTime", this.endTime as Serializable?)
                else -> throw UnsupportedOperationException(ZonedDateTime::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            when {
                Parcelable::class.java.isAssignableFrom(Distance::class.java) -> result.putParcelable("walkingDistanceInMeters", this.walkingDistanceInMeters as Parcelable?)
                Serializable::class.java.isAssignableFrom(Distance::class.java) -> result.putSerializable("walkingDistanceInMeters", this.walkingDistanceInMeters as Serializable?)
                else -> throw UnsupportedOperationException(Distance::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Both string keys are written even when trackingName is null, matching how
            // BookingEventMapAction stores the same two keys.
            result.putString("title", this.title)
            result.putString("trackingName", this.trackingName)
            when {
                // proposals and availableDates have no else branch. If their types failed both
                // tests, these keys would be absent instead of the getter throwing. When a branch
                // matches, a null value is still written under the key.
                Parcelable::class.java.isAssignableFrom(AssetQuoteProposals::class.java) -> result.putParcelable("proposals", this.proposals as Parcelable?)
                Serializable::class.java.isAssignableFrom(AssetQuoteProposals::class.java) -> result.putSerializable("proposals", this.proposals as Serializable?)
            }
            when {
                Parcelable::class.java.isAssignableFrom(QuoteAvailableDates::class.java) -> result.putParcelable("availableDates", this.availableDates as Parcelable?)
                Serializable::class.java.isAssignableFrom(QuoteAvailableDates::class.java) -> result.putSerializable("availableDates", this.availableDates as Serializable?)
            }
            return result
        }

        /**
         * Lists all nine fields in constructor order under an action-style prefix that differs
         * from the class name.
         */
        override fun toString(): String =
            "ActionSoldeVikToEventCarPark(eventId=$eventId, assetSummary=$assetSummary, startTime=$startTime, endTime=$endTime, walkingDistanceInMeters=$walkingDistanceInMeters, title=$title, trackingName=$trackingName, proposals=$proposals, availableDates=$availableDates)"
    }
}
