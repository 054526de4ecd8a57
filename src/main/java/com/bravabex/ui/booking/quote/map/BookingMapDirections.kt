/*
 * Builds the navigation action that moves from the booking map to the car-park quotes screen and
 * packs its inputs into a Bundle. The companion factory is the only way to get one, since the
 * outer constructor and the data class are both private. The factory wraps its inputs in a
 * NavDirections whose arguments getter writes each value under a fixed key. Each value is stored
 * as Parcelable or Serializable depending on which interface its declared class implements, so the
 * storage form for a given type is the same on every call.
 */
package com.bravabex.ui.booking.quote.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.live.R
import com.bravabex.ui.util.distance.Distance
import java.io.Serializable
import org.threeten.bp.LocalDateTime

/**
 * The private constructor makes this class only a holder for the companion factory.
 */
class BookingMapDirections private constructor() {
  private data class ActionBookingMapToBookingQuotesCarParkFragment(
    val assetSummary: AssetSummary,
    val end: LocalDateTime?,
    val start: LocalDateTime?,
    val walkingDistanceInMeters: Distance?,
    val quoteProposals: AssetQuoteProposals?
  ) : NavDirections {
    /**
     * The NavController looks up this action id in the navigation graph and passes it the
     * arguments bundle.
     */
    override val actionId: Int = R.id.action_booking_map_to_bookingQuotesCarParkFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check tests the declared class, not the runtime object, so the branch is fixed per
        // type. An AssetSummary that is neither Parcelable nor Serializable makes every read of
        // arguments throw.
        if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java)) {
          result.putParcelable("assetSummary", this.assetSummary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
          result.putSerializable("assetSummary", this.assetSummary as Serializable)
        } else {
          throw UnsupportedOperationException(AssetSummary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The casts are to nullable types, so a null end or start is stored under its key as null
        // instead of failing the cast.
        if (Parcelable::class.java.isAssignableFrom(LocalDateTime::class.java)) {
          result.putParcelable("end", this.end as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocalDateTime::class.java)) {
          result.putSerializable("end", this.end as Serializable?)
        } else {
          throw UnsupportedOperationException(LocalDateTime::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(LocalDateTime::class.java)) {
          result.putParcelable("start", this.start as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocalDateTime::class.java)) {
          result.putSerializable("start", this.start as Serializable?)
        } else {
          throw UnsupportedOperationException(LocalDateTime::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // quoteProposals defaults to null in the factory, so callers that omit it store null under
        // this key.
        if (Parcelable::class.java.isAssignableFrom(AssetQuoteProposals::class.java)) {
          result.putParcelable("quoteProposals", this.quoteProposals)
        } else if (Serializable::class.java.isAssignableFrom(AssetQuoteProposals::class.java)) {
          result.putSerializable("quoteProposals", this.quoteProposals as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Distance::class.java)) {
          result.putParcelable("walkingDistanceInMeters", this.walkingDistanceInMeters)
        } else if (Serializable::class.java.isAssignableFrom(Distance::class.java)) {
          result.putSerializable("walkingDistanceInMeters", this.walkingDistanceInMeters as
              Serializable?)
        } else {
          throw UnsupportedOperationException(Distance::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * end comes before start, so callers must pass the times in that order or the destination
     * receives them swapped. quoteProposals can be left out when no proposal list is at hand.
     */
    public fun actionBookingMapToCarPark(
      assetSummary: AssetSummary,
      end: LocalDateTime?,
      start: LocalDateTime?,
      walkingDistanceInMeters: Distance?,
      quoteProposals: AssetQuoteProposals? = null
    ): NavDirections = ActionBookingMapToBookingQuotesCarParkFragment(assetSummary, end, start,
        walkingDistanceInMeters, quoteProposals)
  }
}
