/*
 * Builds the navigation directions that leave the hands-free screens. The create action carries no
 * arguments. The edit-config and swap-card actions wrap one domain object and turn it into a
 * Bundle only when `arguments` is read. The data classes are private, so callers get them only
 * through the companion functions, which return plain NavDirections.
 */
package com.bravabex.ui.handsfree

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravabex.domain.handsfree.neo.EditHandsFreeConfigRequest
import com.bravabex.domain.handsfree.neo.OnDemandConfiguration
import com.bravabex.live.R
import java.io.Serializable

class HandsFreeDirections {
  companion object {
    /**
     * ActionOnlyNavDirections gives an empty arguments Bundle, so the goto_create destination must
     * need no inputs.
     */
    public fun gotoCreate(): NavDirections = ActionOnlyNavDirections(R.id.goto_create)

    public fun gotoEditConfig(request: EditHandsFreeConfigRequest): NavDirections =
        GotoEditConfig(request)

    public fun gotoSwapCard(config: OnDemandConfiguration): NavDirections =
        GotoSwapCard(config)
  }

  private data class GotoEditConfig(
    private val request: EditHandsFreeConfigRequest
  ) : NavDirections {
    override val actionId: Int = R.id.gotoEditConfig

    /**
     * A new Bundle is built on every read, so changes to the wrapped object are picked up each
     * time, and a failure is raised here, not when the direction is made.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, not the runtime instance, so the same branch runs
        // for every request. Parcelable is tried first and wins when the type is both Parcelable
        // and Serializable.
        if (Parcelable::class.java.isAssignableFrom(EditHandsFreeConfigRequest::class.java)) {
          // The key "request" must match the argument name that the edit-config destination reads.
          result.putParcelable("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditHandsFreeConfigRequest::class.java)) {
          result.putSerializable("request", this.request as Serializable)
        } else {
          throw UnsupportedOperationException(EditHandsFreeConfigRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class GotoSwapCard(
    private val config: OnDemandConfiguration
  ) : NavDirections {
    override val actionId: Int = R.id.gotoSwapCard

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OnDemandConfiguration::class.java)) {
          // The key "config" must match what the swap-card destination reads through its generated
          // args.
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
