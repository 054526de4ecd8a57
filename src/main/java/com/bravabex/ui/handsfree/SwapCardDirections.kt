/*
 * Gives the one navigation action to the swap-card screen, carrying an OnDemandConfiguration under
 * the key "config". It mirrors GotoSwapCard in HandsFreeDirections but uses the action id
 * goto_SwapCard, so the two are not interchangeable in the nav graph.
 */
package com.bravabex.ui.handsfree

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.handsfree.neo.OnDemandConfiguration
import com.bravabex.live.R
import java.io.Serializable

class SwapCardDirections {
  companion object {
    public fun gotoSwapCard(config: OnDemandConfiguration): NavDirections = GotoSwapCard(config)
  }

  private data class GotoSwapCard(
    private val config: OnDemandConfiguration
  ) : NavDirections {
    override val actionId: Int = R.id.goto_SwapCard

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The declared class decides the branch: Parcelable first, then Serializable, otherwise
        // reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(OnDemandConfiguration::class.java)) {
          result.putParcelable("config", this.config as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnDemandConfiguration::class.java)) {
          result.putSerializable("config", this.config as Serializable)
        } else {
          throw UnsupportedOperationException(OnDemandConfiguration::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
