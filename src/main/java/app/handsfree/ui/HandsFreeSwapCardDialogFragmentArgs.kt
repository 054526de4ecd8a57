/*
 * Builds the swap-card dialog arguments from the Bundle entry "config". A missing key or a null
 * value raises IllegalArgumentException. A configuration type that is neither Parcelable nor
 * Serializable raises UnsupportedOperationException.
 */
package app.handsfree.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.handsfree.neo.OnDemandConfiguration
import java.io.Serializable

data class HandsFreeSwapCardDialogFragmentArgs(
  val config: OnDemandConfiguration
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HandsFreeSwapCardDialogFragmentArgs {
      // The loader must be in place before the Bundle is read, or app classes stored inside it
      // cannot be restored.
      bundle.classLoader = HandsFreeSwapCardDialogFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("config")) {
        throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(OnDemandConfiguration::class.java) &&
          !Serializable::class.java.isAssignableFrom(OnDemandConfiguration::class.java)) {
        throw UnsupportedOperationException(OnDemandConfiguration::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Because the cast allows null, a stored null is reported by the explicit check. An object
      // of the wrong type throws ClassCastException instead.
      val config = bundle. get("config")  as  OnDemandConfiguration?
      if (config == null) {
        throw IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.")
      }
      return HandsFreeSwapCardDialogFragmentArgs(config)
    }
  }
}
