/*
 * Builds a navigation action for R.id.list_to_address that carries an address name, an id and an
 * optional address to the destination. create uses -1 as the id and null as the address when the
 * caller leaves them out, and returns the private class only as NavDirections. The arguments
 * bundle is built anew on each read. equals and hashCode both use all three values, so two
 * directions match only when they carry the same data.
 */
package com.bravabex.ui.account.address

import android.os.Bundle
import android.os.Parcelable
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import java.io.Serializable
import androidx.navigation.NavDirections

class ListToAddressNav {

    companion object Factory {
               fun create(addressName: String, id: Int = -1,userAddress: UserPostalAddress? = null): NavDirections {
                   return ListToAddressDestination(addressName,id, userAddress)
               }
           }

    private class ListToAddressDestination constructor(addressName: String, id: Int, userAddress: UserPostalAddress?) :
               NavDirections {
               private val addressName: String
               private val id: Int
               private val userAddress: UserPostalAddress?
               override val actionId: Int = R.id.list_to_address


               override val arguments: Bundle get() {
                   val __outBundle = Bundle()
                   // id is written even at its default of -1, so the bundle always has that key.
                   __outBundle.putInt("id", id)
                   // The address goes in as a Parcelable when UserPostalAddress implements
                   // Parcelable, otherwise as a Serializable. If it implements neither, the bundle
                   // has no userAddress key at all.
                   if (Parcelable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                       __outBundle.putParcelable("userAddress", userAddress as Parcelable?)
                   } else if (Serializable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                       __outBundle.putSerializable("userAddress", userAddress as Serializable?)
                   }
                   __outBundle.putString("addressName", addressName)
                   return __outBundle
               }

               override fun equals(other: Any?): Boolean {
                   if (this === other) {
                       return true
                   }
                   if (other == null || javaClass != other.javaClass) {
                       return false
                   }
                   val that = other as ListToAddressDestination
                   if (addressName != that.addressName) {
                       return false
                   }
                   if (id != that.id) {
                       return false
                   }
                   // Null-aware check: two null addresses count as equal and a null never equals a
                   // non-null. Otherwise UserPostalAddress.equals decides.
                   if (if (userAddress != null) userAddress != that.userAddress else that.userAddress != null) {
                       return false
                   }
                   return true
               }

               override fun hashCode(): Int {
                   var result = addressName.hashCode()
                   // Mixes the same three fields that equals compares, each step multiplying by
                   // 31, and uses 0 for a null address, so equal objects get equal hashes.
                   result = 31 * result + id.hashCode()
                   result = 31 * result + (userAddress?.hashCode() ?: 0)
                   return result
               }

               override fun toString(): String {
                   // Produces text such as "ListToAddress(addressName=Home, id=-1,
                   // userAddress=null)".
                   return ("ListToAddress(addressName=" + addressName + ", id=" + id + ", userAddress=" + userAddress).toString() + ")"
               }

               init {
                   this.addressName = addressName
                   this.id = id
                   this.userAddress = userAddress
               }
           }
}
