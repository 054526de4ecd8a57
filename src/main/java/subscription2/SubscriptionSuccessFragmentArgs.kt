/*
 * Parses the arguments for the subscription success screen from a Bundle: an order, an optional
 * user address and a quote. The order and quote must be present and non-null. The address key must
 * also be present, but it may hold null. For each value the class is checked to be Parcelable or
 * Serializable before reading, and a failure at any step throws, so no partly built args are
 * returned.
 */
package subscription2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.user.model.UserPostalAddress
import java.io.Serializable

data class SubscriptionSuccessFragmentArgs(
        val order: ProductOrder,
        val userAddress: UserPostalAddress?,
        val quote: QuoteProposal
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionSuccessFragmentArgs {
            // This is set before any read so the Bundle can unparcel the app's own classes.
            bundle.classLoader = SubscriptionSuccessFragmentArgs::class.java.classLoader
            val __order : ProductOrder
            if (bundle.containsKey("order")) {
                if (Parcelable::class.java.isAssignableFrom(ProductOrder::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProductOrder::class.java)) {
                    // If this key holds a value of another type, the cast throws
                    // ClassCastException.
                    __order = bundle.get("order") as ProductOrder?
                            ?: throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ProductOrder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            // Unlike the other two arguments, the address is nullable: a null value is accepted,
            // but a missing key is not.
            val __userAddress : UserPostalAddress?
            if (bundle.containsKey("userAddress")) {
                if (Parcelable::class.java.isAssignableFrom(UserPostalAddress::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                    // There is no null check here, so a present key holding null yields a null
                    // address in the result.
                    __userAddress = bundle.get("userAddress") as UserPostalAddress?
                } else {
                    throw UnsupportedOperationException(UserPostalAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Even though the value may be null, the caller must still put the key into the
                // Bundle, for example with a null value.
                throw IllegalArgumentException("Required argument \"userAddress\" is missing and does not have an android:defaultValue")
            }
            val __quote : QuoteProposal
            if (bundle.containsKey("quote")) {
                if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java) ||
                        Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    __quote = bundle.get("quote") as QuoteProposal?
                            ?: throw IllegalArgumentException("Argument \"quote\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(QuoteProposal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"quote\" is missing and does not have an android:defaultValue")
            }
            return SubscriptionSuccessFragmentArgs(__order, __userAddress, __quote)
        }
    }
}
