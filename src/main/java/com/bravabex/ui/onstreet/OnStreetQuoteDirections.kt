/*
 * Holds the three navigation actions that lead away from the on-street quote step: to the hourly
 * quote, to the subscription quote and to the ticketless success screen. Each action is a private
 * data class that implements NavDirections, and a matching companion function builds it. Reading
 * arguments makes a new Bundle in which each object is stored as Parcelable if its declared class
 * implements Parcelable, else as Serializable. A required value whose class is neither makes the
 * getter throw UnsupportedOperationException. The keys differ between actions: the hourly and
 * ticketless ones use "selectedZone" and "selectedRate", while the subscription one uses "zone"
 * and "rate".
 */
package com.bravabex.ui.onstreet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.onstreet.OnStreetSubscriptionZoneRate
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate
import com.bravabex.live.R
import java.io.Serializable

class OnStreetQuoteDirections {
  /**
   * The hourly quote needs a title, a zone, a standard zone rate and the vehicle. All four are
   * non-null and all four go into the Bundle.
   */
  private data class GoToQuoteHourlyFragment(
    val title: String,
    val selectedZone: OnStreetZone,
    val selectedRate: OnStreetZoneRate,
    val selectedVehicle: Car
  ) : NavDirections {
    override val actionId: Int = R.id.goToQuoteHourlyFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // The check is on the declared class, so every instance takes the same branch. Parcelable
        // wins when a class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
          result.putParcelable("selectedZone", this.selectedZone as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
          result.putSerializable("selectedZone", this.selectedZone as Serializable)
        } else {
          // Because the Bundle is built lazily, this error comes when navigation reads arguments,
          // not when the factory is called.
          throw UnsupportedOperationException(OnStreetZone::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(OnStreetZoneRate::class.java)) {
          result.putParcelable("selectedRate", this.selectedRate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnStreetZoneRate::class.java)) {
          result.putSerializable("selectedRate", this.selectedRate as Serializable)
        } else {
          throw UnsupportedOperationException(OnStreetZoneRate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Car::class.java)) {
          result.putParcelable("selectedVehicle", this.selectedVehicle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Car::class.java)) {
          result.putSerializable("selectedVehicle", this.selectedVehicle as Serializable)
        } else {
          throw UnsupportedOperationException(Car::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The subscription quote takes OnStreetSubscriptionZoneRate instead of OnStreetZoneRate and has
   * no title. Its keys "zone" and "rate" differ from the hourly action's keys.
   */
  private data class GoToQuoteSubFragment(
    val zone: OnStreetZone,
    val rate: OnStreetSubscriptionZoneRate,
    val selectedVehicle: Car
  ) : NavDirections {
    override val actionId: Int = R.id.goToQuoteSubFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
          result.putParcelable("zone", this.zone as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
          result.putSerializable("zone", this.zone as Serializable)
        } else {
          throw UnsupportedOperationException(OnStreetZone::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Subscription rates get their own type check, so OnStreetSubscriptionZoneRate must itself
        // implement Parcelable or Serializable.
        if (Parcelable::class.java.isAssignableFrom(OnStreetSubscriptionZoneRate::class.java)) {
          result.putParcelable("rate", this.rate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnStreetSubscriptionZoneRate::class.java)) {
          result.putSerializable("rate", this.rate as Serializable)
        } else {
          throw UnsupportedOperationException(OnStreetSubscriptionZoneRate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both quote actions store the vehicle under the same "selectedVehicle" key.
        if (Parcelable::class.java.isAssignableFrom(Car::class.java)) {
          result.putParcelable("selectedVehicle", this.selectedVehicle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Car::class.java)) {
          result.putSerializable("selectedVehicle", this.selectedVehicle as Serializable)
        } else {
          throw UnsupportedOperationException(Car::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Ticketless success passes only the zone and the standard rate, with no vehicle and no title.
   */
  private data class GoToTicketLessSuccess(
    val selectedZone: OnStreetZone,
    val selectedRate: OnStreetZoneRate
  ) : NavDirections {
    override val actionId: Int = R.id.goToTicketLessSuccess

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        // Each read returns a new Bundle with exactly two entries, "selectedZone" and
        // "selectedRate".
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
          result.putParcelable("selectedZone", this.selectedZone as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
          result.putSerializable("selectedZone", this.selectedZone as Serializable)
        } else {
          throw UnsupportedOperationException(OnStreetZone::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(OnStreetZoneRate::class.java)) {
          result.putParcelable("selectedRate", this.selectedRate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnStreetZoneRate::class.java)) {
          result.putSerializable("selectedRate", this.selectedRate as Serializable)
        } else {
          throw UnsupportedOperationException(OnStreetZoneRate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Each factory returns its action as plain NavDirections. Because the action is a data class,
     * two calls with equal arguments give equal objects.
     */
    public fun actionGoToQuoteHourlyFragment(
      title: String,
      selectedZone: OnStreetZone,
      selectedRate: OnStreetZoneRate,
      selectedVehicle: Car
    ): NavDirections = GoToQuoteHourlyFragment(title, selectedZone, selectedRate,
        selectedVehicle)

    /**
     * Accepts only a subscription rate, so an hourly OnStreetZoneRate can't reach the subscription
     * quote through this call.
     */
    public fun actionGoToQuoteSubFragment(
      zone: OnStreetZone,
      rate: OnStreetSubscriptionZoneRate,
      selectedVehicle: Car
    ): NavDirections = GoToQuoteSubFragment(zone, rate, selectedVehicle)

    /**
     * This is the only action in this file that skips the quote screens and goes straight to
     * ticketless success.
     */
    public fun actionGoToTicketLessSuccess(selectedZone: OnStreetZone,
        selectedRate: OnStreetZoneRate): NavDirections = GoToTicketLessSuccess(selectedZone,
        selectedRate)
  }
}
