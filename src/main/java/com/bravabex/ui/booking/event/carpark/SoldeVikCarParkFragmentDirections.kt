/*
 * Builds NavDirections objects for the two navigation actions that leave the car park screen: one
 * to the vehicle right screen and one to purchase preparation. Callers use the companion factory
 * functions, which wrap their arguments in a private action class. The navigation controller then
 * reads the actionId and the arguments Bundle. Each action class also gives value-based equals,
 * hashCode and toString over its arguments, so two actions built from equal values compare equal.
 */
package com.bravabex.ui.booking.event.carpark

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.right.RequestedVehicleRight
import com.bravabex.live.R
import com.bravabex.ui.util.distance.Distance
import java.io.Serializable

/**
 * The private constructor means no instances are created; all access goes through the companion
 * functions, and each call returns a new action object.
 */
class SoldeVikCarParkFragmentDirections private constructor() {
  companion object {
    fun vehicleRightAction(
      assetSummary: AssetSummary,
      quoteProposal: QuoteProposal,
      walkingDistanceInMeters: Distance?,
      requestedVehicleRight: RequestedVehicleRight
    ): NavDirections = VehicleRightAction(assetSummary, quoteProposal, walkingDistanceInMeters,
        requestedVehicleRight)

    /**
     * selectedVehicle defaults to null, so callers without a chosen car can omit it. The null
     * still goes into the bundle under its key when Car is Parcelable or Serializable.
     */
    fun preparePurchaseAction(
      assetSummary: AssetSummary,
      quoteProposal: QuoteProposal,
      walkingDistanceInMeters: Distance?,
      selectedVehicle: Car? = null
    ): NavDirections = PreparePurchaseAction(assetSummary, quoteProposal, walkingDistanceInMeters,
        selectedVehicle)
  }

  /**
   * Carries the four arguments for the vehicle right destination. Only walkingDistanceInMeters may
   * be null.
   */
  private class VehicleRightAction(
    private val assetSummary: AssetSummary,
    private val quoteProposal: QuoteProposal,
    private val walkingDistanceInMeters: Distance?,
    private val requestedVehicleRight: RequestedVehicleRight
  ) : NavDirections {
    /**
     * This is the resource id of the navigation action to follow. The destination reads the bundle
     * keys written below, so those key strings must match its argument names.
     */
    override val actionId: Int = R.id.action_event_car_park_to_bookingVehicleRightFragment

    /**
     * Each read builds a fresh Bundle. Every argument's type is tested at runtime, and Parcelable
     * takes precedence over Serializable. A type that is neither makes this getter throw
     * UnsupportedOperationException on read.
     */
    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java)) {
          putParcelable("assetSummary", this@VehicleRightAction.assetSummary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
          putSerializable("assetSummary", this@VehicleRightAction.assetSummary as Serializable)
        } else {
          throw UnsupportedOperationException(AssetSummary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
          putParcelable("quoteProposal", this@VehicleRightAction.quoteProposal as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
          putSerializable("quoteProposal", this@VehicleRightAction.quoteProposal as Serializable)
        } else {
          throw UnsupportedOperationException(QuoteProposal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // walkingDistanceInMeters is nullable, so it is cast to a nullable type. A null distance
        // is stored as a null value under its key rather than being skipped.
        if (Parcelable::class.java.isAssignableFrom(Distance::class.java)) {
          putParcelable("walkingDistanceInMeters",
              this@VehicleRightAction.walkingDistanceInMeters as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Distance::class.java)) {
          putSerializable("walkingDistanceInMeters",
              this@VehicleRightAction.walkingDistanceInMeters as Serializable?)
        } else {
          throw UnsupportedOperationException(Distance::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(RequestedVehicleRight::class.java)) {
          putParcelable("requestedVehicleRight",
              this@VehicleRightAction.requestedVehicleRight as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestedVehicleRight::class.java)) {
          putSerializable("requestedVehicleRight",
              this@VehicleRightAction.requestedVehicleRight as Serializable)
        } else {
          throw UnsupportedOperationException(RequestedVehicleRight::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }

    /**
     * Two actions are equal only when they are the same class and all four arguments are equal by
     * their own equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as VehicleRightAction
      if (assetSummary != other.assetSummary) return false
      if (quoteProposal != other.quoteProposal) return false
      if (walkingDistanceInMeters != other.walkingDistanceInMeters) return false
      if (requestedVehicleRight != other.requestedVehicleRight) return false

      return true
    }

    /**
     * This is the usual 31-multiplier fold, and a null distance contributes 0. With argument
     * hashes 1, 2, null and 3, it computes ((1*31+2)*31+0)*31+3 = 31716.
     */
    override fun hashCode(): Int {
      var result = assetSummary.hashCode()
      result = 31 * result + quoteProposal.hashCode()
      result = 31 * result + (walkingDistanceInMeters?.hashCode() ?: 0)
      result = 31 * result + requestedVehicleRight.hashCode()
      return result
    }

    /**
     * The label uses the action's name form rather than the class name, so log output identifies
     * the navigation route.
     */
    override fun toString(): String {
      return "ActionEventCarParkToBookingVehicleRightFragment(assetSummary=" +
          "$assetSummary, quoteProposal=$quoteProposal, walkingDistanceInMeters=$walkingDistanceInMeters, requestedVehicleRight=$requestedVehicleRight)"
    }
  }

  /**
   * Follows the same pattern as VehicleRightAction, but an optional selectedVehicle takes the
   * place of the requested vehicle right.
   */
  private class PreparePurchaseAction(
    private val assetSummary: AssetSummary,
    private val quoteProposal: QuoteProposal,
    private val walkingDistanceInMeters: Distance?,
    private val selectedVehicle: Car?
  ) : NavDirections {
    /**
     * This action id is distinct from the vehicle right one. The bundle keys below must match the
     * purchase destination's argument names.
     */
    override val actionId: Int = R.id.action_soldeVikCarParkFragment_to_prepare_purchase

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java)) {
          putParcelable("assetSummary", this@PreparePurchaseAction.assetSummary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
          putSerializable("assetSummary", this@PreparePurchaseAction.assetSummary as Serializable)
        } else {
          throw UnsupportedOperationException(AssetSummary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
          putParcelable("quoteProposal", this@PreparePurchaseAction.quoteProposal as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
          putSerializable("quoteProposal", this@PreparePurchaseAction.quoteProposal as Serializable)
        } else {
          throw UnsupportedOperationException(QuoteProposal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Distance::class.java)) {
          putParcelable("walkingDistanceInMeters",
              this@PreparePurchaseAction.walkingDistanceInMeters as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Distance::class.java)) {
          putSerializable("walkingDistanceInMeters", this@PreparePurchaseAction.walkingDistanceInMeters as
              Serializable?)
        } else {
          throw UnsupportedOperationException(Distance::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike the other arguments, this check has no else branch. If Car were neither
        // Parcelable nor Serializable, the selectedVehicle key would be left out of the bundle
        // instead of causing an exception.
        if (Parcelable::class.java.isAssignableFrom(Car::class.java)) {
          putParcelable("selectedVehicle", this@PreparePurchaseAction.selectedVehicle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Car::class.java)) {
          putSerializable("selectedVehicle", this@PreparePurchaseAction.selectedVehicle as
              Serializable?)
        }
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as PreparePurchaseAction
      if (assetSummary != other.assetSummary) return false
      if (quoteProposal != other.quoteProposal) return false
      if (walkingDistanceInMeters != other.walkingDistanceInMeters) return false
      if (selectedVehicle != other.selectedVehicle) return false

      return true
    }

    override fun hashCode(): Int {
      var result = assetSummary.hashCode()
      result = 31 * result + quoteProposal.hashCode()
      result = 31 * result + (walkingDistanceInMeters?.hashCode() ?: 0)
      // A null selectedVehicle adds 0, the same way a null walking distance does, so two actions
      // without a vehicle hash alike when their other arguments match.
      result = 31 * result + (selectedVehicle?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "ActionSoldeVikCarParkFragmentToPreparePurchase(assetSummary=" +
          "$assetSummary, quoteProposal=$quoteProposal, walkingDistanceInMeters=$walkingDistanceInMeters, selectedVehicle=$selectedVehicle)"
    }
  }
}
