/*
 * Holds a user's name, postal address, country, tax id, id code and phone number as nullable
 * strings, and can be passed through a Parcel. writeToParcel and CREATOR handle the nine fields in
 * the same order, so any field added or moved must change both in step. EMPTY, with every field
 * null, serves as a starting value. The helper methods derive a display name for the country and
 * decide whether the address is complete, and a Spanish address must also have a NIF that
 * NifValidator accepts.
 */
package com.bravabex.domain.user.model

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.account.validation.nif.NifValidator
import java.util.Locale

data class UserAddress(val firstName : String?,
                       val lastName : String?,
                       val street : String?,
                       val postalCode : String?,
                       val city : String?,
                       val countryCode : String?,
                       val cifNif : String?,
                       val idCode : String?,
                       val phoneNumber : String?) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order here is the wire format that createFromParcel reads back positionally.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(street)
        dest.writeString(postalCode)
        dest.writeString(city)
        dest.writeString(countryCode)
        dest.writeString(cifNif)
        dest.writeString(idCode)
        dest.writeString(phoneNumber)
    }

    companion object {
        val EMPTY = UserAddress(null, null, null, null, null, null, null, null, null)

        @JvmField
        val CREATOR: Parcelable.Creator<UserAddress> = object : Parcelable.Creator<UserAddress> {
            // Each readString fills the next constructor argument, matching the write order from
            // firstName through phoneNumber.
            override fun createFromParcel(source: Parcel): UserAddress {
                return UserAddress(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<UserAddress?> = arrayOfNulls(size)

        }


    }

    fun getCountryName(): String {
        if (countryCode == null) return ""

        // The name is given in the default locale's language; for "es" it is the locale's name for
        // Spain.
        return Locale("", countryCode).displayCountry
    }

    // Spanish addresses additionally need a valid NIF.
    fun isCountryAndTaxIdValid(): Boolean = countryCode.isNullOrBlank().not() && (!countryCode.equals("es", true) || NifValidator.isNifValid(cifNif))

    /**
     * Phone number and id code are not required; blank strings count as missing, just as null
     * does.
     */
    fun isComplete(): Boolean {
        return firstName.isNullOrBlank().not() && lastName.isNullOrBlank().not() && street.isNullOrBlank().not()
                && postalCode.isNullOrBlank().not() && city.isNullOrBlank().not() && isCountryAndTaxIdValid()
    }
}
