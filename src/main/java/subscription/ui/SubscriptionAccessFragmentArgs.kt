/*
 * Rebuilds the navigation arguments of the subscription access screen from a Bundle, where the one
 * subscription argument is required. fromBundle reads it under the key "subscription" and throws
 * rather than return args without one.
 */
package subscription.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.subscription.Subscription
import java.io.Serializable

data class SubscriptionAccessFragmentArgs(
  val subscription: Subscription
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubscriptionAccessFragmentArgs {
      // The class loader is set before reading so the bundle can recreate the stored Subscription
      // object.
      bundle.setClassLoader(SubscriptionAccessFragmentArgs::class.java.classLoader)
      val __subscription : Subscription?
      if (bundle.containsKey("subscription")) {
        if (Parcelable::class.java.isAssignableFrom(Subscription::class.java) ||
            Serializable::class.java.isAssignableFrom(Subscription::class.java)) {
          __subscription = bundle.get("subscription") as Subscription?
        } else {
          throw UnsupportedOperationException(Subscription::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected like a missing key, since the
        // property is non-null.
        if (__subscription == null) {
          throw IllegalArgumentException("Argument \"subscription\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subscription\" is missing and does not have an android:defaultValue")
      }
      return SubscriptionAccessFragmentArgs(__subscription)
    }
  }
}
