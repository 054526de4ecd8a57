/*
 * Builds the navigation action from the event map to the SoldeVik car park screen and packs its
 * inputs into a Bundle. Callers use the companion's newAction, which wraps each value in a private
 * NavDirections object. The navigation controller then reads actionId to pick the route and
 * arguments to get the destination's inputs. Each typed value is stored according to whether its
 * declared class is Parcelable or Serializable. Two actions built from equal values compare and
 * hash equal.
 */
package com.bravabex.ui.booking.event.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.domain.quote.QuoteAvailableDates
import com.bravabex.live.R
import com.bravabex.ui.util.distance.Distance
import java.io.Serializable
import org.threeten.bp.ZonedDateTime

class EventMapDirections private constructor() {
  companion object {
    /**
     * The defaults match the private class's defaults, so an omitted title, trackingName,
     * proposals or availableDates reaches the Bundle with those same values. The nullable times
     * and distance have no default and must be passed explicitly, even when they are null.
     */
    public fun newAction(
      eventId: Long,
      assetSummary: AssetSummary,
      startTime: ZonedDateTime?,
      endTime: ZonedDateTime?,
      walkingDistanceInMeters: Distance?,
      title: String = "BravaBex",
      trackingName: String? = "null",
      proposals: AssetQuoteProposals? = null,
      availableDates: QuoteAvailableDates? = null,
    ): NavDirections = ActionEventMapToSoldeVikCarPark(eventId, assetSummary, startTime, endTime,
        walkingDistanceInMeters, title, trackingName, proposals, availableDates)
  }

  private class ActionEventMapToSoldeVikCarPark(
    private val eventId: Long,
    private val assetSummary: AssetSummary,
    private val startTime: ZonedDateTime?,
    private val endTime: ZonedDateTime?,
    private val walkingDistanceInMeters: Distance?,
    private val title: String = "BravaBex",
    private val trackingName: String? = "null",
    private val proposals: AssetQuoteProposals? = null,
    private val availableDates: QuoteAvailableDates? = null,
  ) : NavDirections {
    /**
     * Resource id of the action, which the navigation controller resolves against its graph to
     * find the destination.
     */
    override public val actionId: Int = R.id.action_event_map_to_soldeVikCarParkFragment

    /**
     * Built anew on every read, so each access returns a fresh Bundle filled from the constructor
     * values, with keys equal to the parameter names.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("eventId", this.eventId)
        // The branch depends only on the declared class, not on the value, so every read takes the
        // same path. If AssetSummary implemented neither interface, every read of arguments would
        // throw.
        if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java)) {
          result.putParcelable("assetSummary", this.assetSummary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
          result.putSerializable("assetSummary", this.assetSummary as Serializable)
        } else {
          throw UnsupportedOperationException(AssetSummary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
          // A null startTime passes the nullable cast and is stored as a null entry under its key;
          // the key is not left out.
          result.putParcelable("startTime", this.startTime as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
          result.putSerializable("startTime", this.startTime as Serializable?)
        } else {
          throw UnsupportedOperationException(ZonedDateTime::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
          result.putParcelable("endTime", this.endTime as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
          result.putSerializable("endTime", this.endTime as Serializable?)
        } else {
          throw UnsupportedOperationException(ZonedDateTime::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike the other typed values, proposals has no throwing branch. If its class implements
        // neither interface, the key is left out of the Bundle and no exception is raised.
        if (Parcelable::class.java.isAssignableFrom(AssetQuoteProposals::class.java)) {
          result.putParcelable("proposals", this.proposals as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AssetQuoteProposals::class.java)) {
          result.putSerializable("proposals", this.proposals as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Distance::class.java)) {
          result.putParcelable("walkingDistanceInMeters", this.walkingDistanceInMeters as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Distance::class.java)) {
          result.putSerializable("walkingDistanceInMeters", this.walkingDistanceInMeters as
              Serializable?)
        } else {
          throw UnsupportedOperationException(Distance::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // title is non-null. trackingName may be null, and putString then stores null under its
        // key.
        result.putString("title", this.title)
        result.putString("trackingName", this.trackingName)
        // Handled the same way as proposals: there is no throw, and the key is omitted if the
        // class fits neither branch.
        if (Parcelable::class.java.isAssignableFrom(QuoteAvailableDates::class.java)) {
          result.putParcelable("availableDates", this.availableDates as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(QuoteAvailableDates::class.java)) {
          result.putSerializable("availableDates", this.availableDates as Serializable?)
        }
        return result
      }

    /**
     * Compares the runtime class and then every field, so two distinct actions built from the same
     * values are equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionEventMapToSoldeVikCarPark
      if (this.eventId != other.eventId) return false
      if (this.assetSummary != other.assetSummary) return false
      if (this.startTime != other.startTime) return false
      if (this.endTime != other.endTime) return false
      if (this.walkingDistanceInMeters != other.walkingDistanceInMeters) return false
      if (this.title != other.title) return false
      if (this.trackingName != other.trackingName) return false
      if (this.proposals != other.proposals) return false
      if (this.availableDates != other.availableDates) return false
      return true
    }

    public override fun hashCode(): Int {
      // Folds the fields with a multiplier of 31, in the same order as equals, and each null field
      // adds 0. For example, an eventId of 5 hashes to 5; the next step gives 31 * 5 +
      // assetSummary's hash, which is 155 plus that hash, and so on through availableDates.
      var result = eventId.hashCode()
      result = 31 * result + assetSummary.hashCode()
      result = 31 * result + (startTime?.hashCode() ?: 0)
      result = 31 * result + (endTime?.hashCode() ?: 0)
      result = 31 * result + (walkingDistanceInMeters?.hashCode() ?: 0)
      result = 31 * result + title.hashCode()
      result = 31 * result + (trackingName?.hashCode() ?: 0)
      result = 31 * result + (proposals?.hashCode() ?: 0)
      result = 31 * result + (availableDates?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "ActionEventMapToSoldeVikCarParkFragment(eventId=$eventId, assetSummary=$assetSummary, " +
        "startTime=$startTime, endTime=$endTime, walkingDistanceInMeters=$walkingDistanceInMeters, " +
        "title=$title, trackingName=$trackingName, proposals=$proposals, availableDates=$availableDates)"
  }
}
