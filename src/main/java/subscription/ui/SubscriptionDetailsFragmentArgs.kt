/*
 * Carries the navigation arguments of the subscription details screen: a required subscription id
 * and an optional, already loaded Subscription. toBundle writes both under fixed keys and
 * fromBundle reads them back, so the two must keep the same key names and types.
 */
package subscription.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.subscription.Subscription
import java.io.Serializable

data class SubscriptionDetailsFragmentArgs(
  val subscriptionId: String,
  val subscription: Subscription? = null
) : NavArgs {
   @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The subscription is stored as Parcelable when its type allows it, otherwise as Serializable;
    // a null subscription is still written under its key, and fromBundle then reads it back as
    // null.
    if (Parcelable::class.java.isAssignableFrom(Subscription::class.java)) {
      result.putParcelable("subscription", this.subscription as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Subscription::class.java)) {
      result.putSerializable("subscription", this.subscription as Serializable?)
    }
    result.putString("subscriptionId", this.subscriptionId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubscriptionDetailsFragmentArgs {
      bundle.setClassLoader(SubscriptionDetailsFragmentArgs::class.java.classLoader)
      val __subscription : Subscription?
      if (bundle.containsKey("subscription")) {
        if (Parcelable::class.java.isAssignableFrom(Subscription::class.java) ||
            Serializable::class.java.isAssignableFrom(Subscription::class.java)) {
          __subscription = bundle.get("subscription") as Subscription?
        } else {
          throw UnsupportedOperationException(Subscription::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Unlike the id, a missing subscription is not an error: the args then carry only the id.
        __subscription = null
      }
      val __subscriptionId : String?
      if (bundle.containsKey("subscriptionId")) {
        __subscriptionId = bundle.getString("subscriptionId")
        // A present key holding null fails just like a missing one.
        if (__subscriptionId == null) {
          throw IllegalArgumentException("Argument \"subscriptionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subscriptionId\" is missing and does not have an android:defaultValue")
      }
      return SubscriptionDetailsFragmentArgs(__subscriptionId, __subscription)
    }
  }
}
