/*
 * Rebuilds the navigation arguments of the subscription issues support screen from a Bundle; its
 * only argument, the subscription, is required. fromBundle throws IllegalArgumentException when
 * the key is missing or holds null, and UnsupportedOperationException if Subscription can be
 * neither parcelled nor serialized.
 */
package subscription.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.subscription.Subscription
import java.io.Serializable

data class SubscriptionIssuesSupportFragmentArgs(
  val subscription: Subscription
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubscriptionIssuesSupportFragmentArgs {
      // Sets the class loader first so the stored Subscription can be recreated when the bundle is
      // read.
      bundle.setClassLoader(SubscriptionIssuesSupportFragmentArgs::class.java.classLoader)
      val __subscription : Subscription?
      if (bundle.containsKey("subscription")) {
        if (Parcelable::class.java.isAssignableFrom(Subscription::class.java) ||
            Serializable::class.java.isAssignableFrom(Subscription::class.java)) {
          __subscription = bundle.get("subscription") as Subscription?
        } else {
          throw UnsupportedOperationException(Subscription::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__subscription == null) {
          throw IllegalArgumentException("Argument \"subscription\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subscription\" is missing and does not have an android:defaultValue")
      }
      return SubscriptionIssuesSupportFragmentArgs(__subscription)
    }
  }
}
