/*
 * Builds the navigation request that opens the address lookup screen with the current address, a
 * list of proposed addresses and a title. The factory wraps these in a private NavDirections whose
 * Bundle is assembled each time arguments is read. Equality, hashing and toString cover all three
 * values.
 */
package com.bravabex.ui.account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import java.io.Serializable
import java.util.Arrays

class AccountAddressDirections private constructor() {
  companion object Factory {
    fun goToAddressLookup(
      userAddress: UserPostalAddress,
      proposals: Array<UserPostalAddress>,
      title: String,
    ): NavDirections = GoToAddressLookupAction(userAddress, proposals, title)
  }
  
  private class GoToAddressLookupAction(
    private val userAddress: UserPostalAddress,
    private val proposals: Array<UserPostalAddress>,
    private val title: String,
  ) : NavDirections {
    override val actionId: Int = R.id.goToAddressLookup

    override val arguments: Bundle
      get() {
        // A new Bundle on every read, so a caller that changes the result does not affect later
        // reads.
        val bundle = Bundle()
        // The branch depends only on the declared type, so every call takes the same path. A type
        // that is neither Parcelable nor Serializable fails here when arguments is read, not when
        // the action is created.
        if (Parcelable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
          bundle.putParcelable("userAddress", this.userAddress as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
          bundle.putSerializable("userAddress", this.userAddress as Serializable)
        } else {
          throw UnsupportedOperationException(UserPostalAddress::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Proposals go in as a parcelable array without a runtime check like the one above.
        bundle.putParcelableArray("proposals", this.proposals)
        bundle.putString("title", this.title)
        return bundle
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || javaClass != other::class.java) return false

      other as GoToAddressLookupAction

      if (userAddress != other.userAddress) return false
      if (proposals != other.proposals) return false
      if (title != other.title) return false

      return true
    }

    override fun hashCode(): Int {
      var result = userAddress.hashCode()
      // Arrays.hashCode hashes the element contents, and an empty proposals array contributes 1.
      result = 31 * result + Arrays.hashCode(proposals)
      result = 31 * result + title.hashCode()
      return result
    }

    override fun toString(): String =
        "GoToAddressLookup(userAddress=$userAddress, proposals=${Arrays.toString(proposals)}, title=$title)"
  }
}
