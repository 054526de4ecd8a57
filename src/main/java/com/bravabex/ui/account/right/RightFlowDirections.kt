/*
 * Builds the navigation action from the right list to the right flow, carrying one
 * RightFileIdentifier. The constructors are private, so toAction is the only way to get an
 * instance.
 */
package com.bravabex.ui.account.right

import android.os.Bundle
import android.os.Parcelable
import com.bravabex.live.R
import java.io.Serializable
import androidx.navigation.NavDirections

class RightFlowDirections private constructor() {
    companion object {
        fun toAction(fileIdentifier: RightFileIdentifier): NavDirections =
            ActionRightListToRightFlow(fileIdentifier)
    }

    private class ActionRightListToRightFlow(
        val fileIdentifier: RightFileIdentifier
    ) : NavDirections {
        override val actionId: Int = R.id.action_right_list_to_right_flow

        /**
         * A new Bundle is built on every read, under the key "fileIdentifier". The runtime type
         * check picks Parcelable first, then Serializable. If the type implements neither, reading
         * arguments throws UnsupportedOperationException.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                when {
                    Parcelable::class.java.isAssignableFrom(RightFileIdentifier::class.java) -> result.putParcelable("fileIdentifier", fileIdentifier as Parcelable)
                    Serializable::class.java.isAssignableFrom(RightFileIdentifier::class.java) -> result.putSerializable("fileIdentifier", fileIdentifier as Serializable)
                    else -> throw UnsupportedOperationException(RightFileIdentifier::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Equality and hashing depend only on fileIdentifier. Two actions for equal identifiers
         * are therefore interchangeable, for example as map keys.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionRightListToRightFlow) return false

            if (fileIdentifier != other.fileIdentifier) return false

            return true
        }

        override fun hashCode(): Int {
            return fileIdentifier.hashCode()
        }

        override fun toString(): String {
            return "ActionRightListToRightFlow(fileIdentifier=$fileIdentifier)"
        }
    }
}
