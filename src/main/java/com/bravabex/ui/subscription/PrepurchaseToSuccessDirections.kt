/*
 * Prepares the navigation from the prepare-purchase screen to the success screen, carrying the
 * order, the quote and an optional postal address. Factory.create is the only way to build the
 * private NavDirections. Its arguments getter writes all three values into a new Bundle and throws
 * UnsupportedOperationException if a declared class is neither Parcelable nor Serializable.
 */
package com.bravabex.ui.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import java.io.Serializable

class PrepurchaseToSuccessDirections {
    private data class ActionSubsPreparePurchaseToSubscriptionSuccessFragment(
        private val order: ProductOrder,
        private val userAddress: UserPostalAddress?,
        private val quote: QuoteProposal
    ) : NavDirections {
        /**
         * Identifies the navigation graph action that the navigation controller resolves to its
         * destination.
         */
        override val actionId = R.id.action_subs_prepare_purchase_to_subscriptionSuccessFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The three blocks run in order, and the first class that fails the check throws,
                // so no partly filled Bundle is ever returned.
                if (Parcelable::class.java.isAssignableFrom(ProductOrder::class.java)) {
                    result.putParcelable("order", this.order as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductOrder::class.java)) {
                    result.putSerializable("order", this.order as Serializable)
                } else {
                    throw UnsupportedOperationException(ProductOrder::class.java.name +
							    " must implement Parcelable or Serializable or must be an Enum.")
                }
                // userAddress may be null. The nullable casts pass null through, so the key is
                // still written with a null value rather than skipped, and readers must allow for
                // that.
                if (Parcelable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                    result.putParcelable("userAddress", this.userAddress as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                    result.putSerializable("userAddress", this.userAddress as Serializable?)
                } else {
                    throw UnsupportedOperationException(UserPostalAddress::class.java.name +
							    " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    result.putParcelable("quote", this.quote as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    result.putSerializable("quote", this.quote as Serializable)
                } else {
                    throw UnsupportedOperationException(QuoteProposal::class.java.name +
							    " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object Factory {
        fun create(
            order: ProductOrder,
            userAddress: UserPostalAddress?,
            quote: QuoteProposal
        ): NavDirections
			    
		    = ActionSubsPreparePurchaseToSubscriptionSuccessFragment(order, userAddress, quote)
    }
}
