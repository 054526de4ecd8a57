/*
 * Rebuilds the arguments for the extend success screen from a Bundle holding one required
 * ProductOrder under the key order. fromBundle throws IllegalArgumentException if the key is
 * missing or mapped to null, so a returned instance always carries an order.
 */
package app.onstreet.extend

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.order.ProductOrder
import java.io.Serializable

data class ExtendOnStreetSuccessFragmentArgs(
  val order: ProductOrder
) : NavArgs {
  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ExtendOnStreetSuccessFragmentArgs {
      // The class loader must be set before get so the Bundle can unparcel ProductOrder.
      bundle.classLoader = ExtendOnStreetSuccessFragmentArgs::class.java.classLoader
      val __order : ProductOrder?
      if (bundle.containsKey("order")) {
        // The check is on the declared class, so it passes or fails the same for every bundle.
        if (Parcelable::class.java.isAssignableFrom(ProductOrder::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductOrder::class.java)) {
          @Suppress("UNCHECKED_CAST")
          __order = bundle.get("order") as ProductOrder?
        } else {
          throw UnsupportedOperationException(ProductOrder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key mapped to null passes containsKey, so a null order is rejected here.
        if (__order == null) {
          throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
      }
      return ExtendOnStreetSuccessFragmentArgs(
          order = __order
      )
    }
  }
}
