/*
 * Turns the choices made before an on-street purchase into one NavDirections that a NavController
 * can follow: zone, rate, vehicle, asset summary, quote proposal, an optional duration and a
 * title. Callers build it only through the companion factory, which hides the private data class
 * behind the NavDirections interface. Nothing is serialized when the object is made. The Bundle is
 * built each time navigation reads arguments, so a type that can't be stored fails at that point.
 */
package com.bravabex.ui.onstreet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.live.R
import java.io.Serializable
import org.threeten.bp.Duration

class GotoOnstreetPurchaseDirections {
  /**
   * Being a data class, two instances with equal values in all seven fields are equal and hash the
   * same.
   */
  private data class GotoOnstreetPurchase(
    val title: String,
    val selectedZone: OnStreetZone,
    val selectedRate: OnStreetZoneRate,
    val selectedVehicle: Car,
    val assetSummary: AssetSummary,
    val proposal: QuoteProposal,
    val userDuration: Duration?
  ) : NavDirections {
    /**
     * Navigation uses this resource id to pick the action; it must exist in the navigation graph
     * the controller uses.
     */
    override val actionId: Int = R.id.goto_onstreet_purchase

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        // A new Bundle is made on every read, so callers that change the returned Bundle don't
        // affect later reads.
        val result = Bundle()
        result.putString("title", this.title)
        // The check runs on the declared class, not the runtime object, so the branch is fixed for
        // each type. Parcelable is tested first, so a class that implements both is stored with
        // putParcelable. Enums pass the Serializable branch because Java enums implement
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
          result.putParcelable("selectedZone", this.selectedZone as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
          result.putSerializable("selectedZone", this.selectedZone as Serializable)
        } else {
          // This throws when arguments is read, not when the directions object is built.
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
        // The string keys are the only link to whatever reads this Bundle, so renaming one changes
        // what a reader must look up.
        if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java)) {
          result.putParcelable("assetSummary", this.assetSummary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
          result.putSerializable("assetSummary", this.assetSummary as Serializable)
        } else {
          throw UnsupportedOperationException(AssetSummary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
          result.putParcelable("proposal", this.proposal as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
          result.putSerializable("proposal", this.proposal as Serializable)
        } else {
          throw UnsupportedOperationException(QuoteProposal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // userDuration may be null: the nullable casts let null through, and the key is then
        // stored with a null value. Unlike the required values there is no throwing branch, so if
        // Duration were neither Parcelable nor Serializable the key would be left out.
        if (Parcelable::class.java.isAssignableFrom(Duration::class.java)) {
          result.putParcelable("userDuration", this.userDuration as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Duration::class.java)) {
          result.putSerializable("userDuration", this.userDuration as Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * The return type is NavDirections, so callers never see the private class or its fields.
     */
    public fun actionGotoOnstreetPurchase(
      title: String,
      selectedZone: OnStreetZone,
      selectedRate: OnStreetZoneRate,
      selectedVehicle: Car,
      assetSummary: AssetSummary,
      proposal: QuoteProposal,
      userDuration: Duration?
    ): NavDirections = GotoOnstreetPurchase(title, selectedZone, selectedRate, selectedVehicle,
        assetSummary, proposal, userDuration)
  }
}
