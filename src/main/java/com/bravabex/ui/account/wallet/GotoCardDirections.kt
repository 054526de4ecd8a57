/*
 * Builds the navigation action that opens the goto_card destination with a registered payment
 * source and a uniqueness flag. The public factory hides the concrete NavDirections type. The
 * private action rebuilds its argument bundle each time `arguments` is read. Equality and hashing
 * cover both values, so two actions made from equal inputs are interchangeable.
 */
package com.bravabex.ui.account.wallet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import com.bravabex.live.R
import java.io.Serializable

class GotoCardDirections private constructor() {


    companion object Factory {

        /**
         * Returns the action typed only as NavDirections, so callers never depend on the private
         * class.
         */
        fun create(card: UserRegisteredPaymentSource, isUniqueCard: Boolean): NavDirections =
            GotoCardAction(card, isUniqueCard)
    }


    private class GotoCardAction(
        private val card: UserRegisteredPaymentSource,
        private val isUniqueCard: Boolean
    ) : NavDirections {
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The check is made on the declared class, not on the runtime object, so every
                // card takes the same branch. If the class implements neither interface, reading
                // `arguments` throws; creating the action does not.
                if (Parcelable::class.java.isAssignableFrom(UserRegisteredPaymentSource::class.java)) {
                    result.putParcelable("card", card as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserRegisteredPaymentSource::class.java)) {
                    result.putSerializable("card", card as Serializable)
                } else {
                    throw UnsupportedOperationException(UserRegisteredPaymentSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isUniqueCard", isUniqueCard)
                return result
            }
        override val actionId: Int = R.id.goto_card

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GotoCardAction) return false

            if (card != other.card) return false
            if (isUniqueCard != other.isUniqueCard) return false

            return true
        }

        override fun hashCode(): Int {
            var result = card.hashCode()
            // This follows the usual 31-multiplier scheme. For a card hash h, true yields 31h + 1
            // and false yields 31h.
            result = 31 * result + (if (isUniqueCard) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "GotoCard(card=$card, isUniqueCard=$isUniqueCard)"
        }
    }

}
