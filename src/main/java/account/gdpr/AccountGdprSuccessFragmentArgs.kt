/*
 * Rebuilds the success fragment's arguments from a navigation Bundle, requiring the ticketType
 * string and throwing IllegalArgumentException when it is missing or null.
 */
package account.gdpr

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Class for storing navigation arguments.
 * Safe Args navigation arguments for AccountGdprSuccessFragment.
 * Contains the GDPR ticket type.
 */
data class AccountGdprSuccessFragmentArgs(
  val ticketType: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): account.gdpr.AccountGdprSuccessFragmentArgs {
      // Sets the bundle's class loader before any read, so unmarshalling its contents uses this
      // class's loader.
      bundle.classLoader = AccountGdprSuccessFragmentArgs::class.java.classLoader
      val __ticketType : String?
      if (bundle.containsKey("ticketType")) {
        __ticketType = bundle.getString("ticketType")
        // A key that is present but maps to null is rejected just like a missing key, because
        // ticketType is non-null.
        if (__ticketType == null) {
          throw IllegalArgumentException("Argument \"ticketType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ticketType\" is missing and does not have an android:defaultValue")
      }
      return AccountGdprSuccessFragmentArgs(__ticketType)
    }
  }
}
