/*
 * Carries a Subscription and an optional request code as navigation arguments. fromBundle requires
 * both the "subscription" and "requestCode" keys. The subscription value must be non-null and of a
 * Parcelable or Serializable type. The request code may be null, provided its key is present.
 * Equality and hashing cover both fields.
 */
package app.payment.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.subscription.Subscription
import java.io.Serializable

class SubscriptionChangePaymentMethodArgs(
  val subscription: Subscription,
  val requestCode: String?
) : NavArgs {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SubscriptionChangePaymentMethodArgs) return false
    if (subscription != other.subscription) return false
    if (requestCode != other.requestCode) return false
    return true
  }

  /**
   * Combines the two fields that equals compares: 31 × hash(subscription) + hash(requestCode),
   * with 0 for a null code. Args that are equal therefore always hash equally.
   */
  override fun hashCode(): Int {
    var result = subscription.hashCode()
    result = 31 * result + (requestCode?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "SubscriptionChangePaymentMethodDialogFragmentArgs(" +
      "subscription=$subscription" + ", " +
      "requestCode=$requestCode" + ")"

  @Suppress("CAST_NEVER_SUCCEEDS")
  companion object Factory {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubscriptionChangePaymentMethodArgs {
      bundle.classLoader = SubscriptionChangePaymentMethodArgs::class.java.classLoader
      val __subscription : Subscription?
      if (bundle.containsKey("subscription")) {
        if (Parcelable::class.java.isAssignableFrom(Subscription::class.java) ||
            Serializable::class.java.isAssignableFrom(Subscription::class.java)) {
          // Reads the value through the general get and casts it to Subscription. A null stored
          // under the key passes here and is rejected below.
          __subscription = bundle.get("subscription") as Subscription?
        } else {
          throw UnsupportedOperationException(Subscription::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subscription\" is missing and does not have an android:defaultValue")
      }
      if (__subscription == null) {
        throw IllegalArgumentException("Argument \"subscription\" is marked as non-null but was passed a null value.")
      }
      // The key is required even though its value may be null: a missing key throws, while a
      // stored null becomes a null requestCode.
      val __requestCode : String?
      if (bundle.containsKey("requestCode")) {
        __requestCode = bundle.getString("requestCode")
      } else {
        throw IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue")
      }
      return SubscriptionChangePaymentMethodArgs(__subscription, __requestCode)
    }
  }
}
