/*
 * Builds the navigation directions for four subscription-screen actions. Each private data class
 * pairs an action id with a Bundle that is rebuilt on every read of arguments. Object arguments
 * are stored as Parcelable when the declared type implements it, otherwise as Serializable. If the
 * declared type implements neither, reading arguments throws UnsupportedOperationException instead
 * of creating the direction failing. Callers obtain instances only through the companion
 * factories, which return the NavDirections interface.
 */
package com.bravabex.ui.account.subscription

import android.os.Bundle
import android.os.Parcelable
import com.bravabex.domain.order.OrderAsset
import com.bravabex.domain.subscription.Subscription
import com.bravabex.live.R
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class SubscriptionDirections private constructor() {

    /**
     * subscription is required and requestCode may be null. Both are written under keys that the
     * destination must read by the same names.
     */
    private data class GotoChangePaymentMode(
        private val subscription: Subscription,
        private val requestCode: String?
    ) : NavDirections {
        override val actionId = R.id.gotoChangePaymentMode

        override val arguments: Bundle get() = Bundle().apply {
            // The type test runs on the declared Subscription class, so the same branch is taken
            // for every instance.
            if (Parcelable::class.java.isAssignableFrom(Subscription::class.java)) {
                putParcelable("subscription", subscription as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Subscription::class.java)) {
                putSerializable("subscription", subscription as Serializable)
            } else {
                throw UnsupportedOperationException(Subscription::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // putString accepts null, so the "requestCode" key is always present, holding null
            // when no code was given.
            putString("requestCode", requestCode)
        }

    }

    /**
     * This carries only the subscription under "subscription". The packing is identical to
     * GotoReportAProblem, so the two differ only in action id.
     */
    private data class GotoAccess(
        private val subscription: Subscription
    ) : NavDirections {
        override val actionId = R.id.gotoAccess

        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(Subscription::class.java)) {
                putParcelable("subscription", subscription as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Subscription::class.java)) {
                putSerializable("subscription", subscription as Serializable)
            } else {
                throw UnsupportedOperationException(Subscription::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    }

    /**
     * Because this is a data class, two directions built from equal subscriptions compare equal.
     */
    private data class GotoReportAProblem(
        private val subscription: Subscription
    ) : NavDirections {
        override val actionId = R.id.gotoReportAProblem

        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(Subscription::class.java)) {
                putParcelable("subscription", subscription as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Subscription::class.java)) {
                putSerializable("subscription", subscription as Serializable)
            } else {
                throw UnsupportedOperationException(Subscription::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    }

    /**
     * Unlike the others, this passes an OrderAsset under the key "order", so its destination reads
     * a different argument.
     */
    private data class DetailsToPracticalInformation(
        private val order: OrderAsset
    ) : NavDirections {
        override val actionId = R.id.details_to_practicalInformation

        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(OrderAsset::class.java)) {
                putParcelable("order", order as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OrderAsset::class.java)) {
                putSerializable("order", order as Serializable)
            } else {
                // The exception names the offending class, which identifies the argument type that
                // cannot be packed.
                throw UnsupportedOperationException(OrderAsset::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    }

    companion object {
        // Navigation actions
        fun gotoChangePaymentMode(subscription: Subscription, requestCode: String?): NavDirections =
            GotoChangePaymentMode(subscription, requestCode)

        fun gotoAccess(subscription: Subscription): NavDirections = GotoAccess(subscription)

        fun gotoReportAProblem(subscription: Subscription): NavDirections =
            GotoReportAProblem(subscription)

        fun detailsToPracticalInformation(order: OrderAsset): NavDirections =
            DetailsToPracticalInformation(order)
    }
}
