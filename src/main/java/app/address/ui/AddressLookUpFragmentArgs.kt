/*
 * Navigation arguments for the address look-up screen, rebuilt from a Bundle by fromBundle. Every
 * argument is required and non-null: a missing key or a null value throws
 * IllegalArgumentException, so a partial args object is never returned.
 */
package app.address.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.user.model.UserPostalAddress
import java.io.Serializable

data class AddressLookUpFragmentArgs(
    val userAddress: UserPostalAddress,
    val proposals: Array<UserPostalAddress>,
    val title: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressLookUpFragmentArgs {
            // Points the bundle at this class's class loader so that stored parcelables of app
            // types can be unmarshalled.
            bundle.classLoader = AddressLookUpFragmentArgs::class.java.classLoader
            val userAddress = if (bundle.containsKey("userAddress")) {
                // Runtime guard: the address is read with a plain get and a cast, which works only
                // for Parcelable or Serializable types. Any other type throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(UserPostalAddress::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserPostalAddress::class.java)
                ) {
                    bundle.get("userAddress") as UserPostalAddress?
                } else {
                    throw UnsupportedOperationException(UserPostalAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userAddress\" is missing and does not have an android:defaultValue")
            } ?: throw IllegalArgumentException("Argument \"userAddress\" is marked as non-null but was passed a null value.")
            val proposals = if (bundle.containsKey("proposals")) {
                // The array comes back as Array<Parcelable>, so each element is cast to
                // UserPostalAddress and a typed array is rebuilt. A null array falls through to
                // the non-null check below.
                bundle.getParcelableArray("proposals")?.map { it as UserPostalAddress }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"proposals\" is missing and does not have an android:defaultValue")
            } ?: throw IllegalArgumentException("Argument \"proposals\" is marked as non-null but was passed a null value.")
            val title = if (bundle.containsKey("title")) {
                bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            } ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            return AddressLookUpFragmentArgs(userAddress, proposals, title)
        }
    }
}
