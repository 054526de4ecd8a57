package com.bravabex.domain.user.model

import android.os.Parcel
import android.os.Parcelable
import validation.AddressSurfaceValidator
import app.user.isDifferentNormalized
import java.util.Locale

/**
 * A data class representing a [UserPostalAddress].
 *
 * @property id The unique identifier of the address, -1 when there is none.
 * @property addressName An virtual name given to the address for the user
 * @property firstName The first name to indicate the recipient.
 * @property lastName The last name to indicate the recipient.
 * @property street The full street (and apartment number if any)
 * @property city The city of the postal address.
 * @property postalCode The postal code of the postal address.
 * @property state The state of the postal address.
 * @property countryCode The country code of the postal address.
 * @property nif NIF.
 * @property vat VAT number.
 * @property companyName Company name.
 */
data class UserPostalAddress(
        val id: Int,
        val addressName: String?,
        val firstName: String?,
        val lastName: String?,
        val street: String?,
        val city: String?,
        val postalCode: String?,
        val state: String?,
        val countryCode: String?,
        val nif: String?,
        val vat: String?,
        val companyName: String?
) : Parcelable {

    /**
     * Is the address saved, i.e. does it have an id.
     */
    val isSaved: Boolean = id != -1

    /**
     * Is the address owned by a company.
     */
    val isCompany: Boolean = companyName.isNullOrBlank().not() || vat.isNullOrBlank().not()

    /**
     * Localized name of the country, or an empty string when there is no country code.
     */
    fun getCountryName(): String {
        // A missing code gives an empty name instead of a lookup.
        if (countryCode == null) return ""
        // The name follows the device's default locale, so the same address can show different
        // text on different devices.
        return Locale("", countryCode).displayCountry
    }

    /**
     * Only company addresses are checked: valid when no surface check error is blocking.
     */
    fun isValid(): Boolean {
            return isCompany.not() || AddressSurfaceValidator.errorsOf(countryCode ?: "", vat, companyName, nif).any { it.isBlocking }.not()
                }

    /** A company address whose company details pass the surface checks. */
    fun isProAddress(): Boolean = isCompany && isValid()

    /** Recipient, street, postal code, city and country are all filled. */
    fun isComplete(): Boolean = listOf(firstName, lastName, street, postalCode, city, countryCode).none { it.isNullOrBlank() }

    /**
     * Compares the [UserPostalAddress] with another one field by field, without accounting for the id and the address name.
     * @param other The other to compare.
     */
    fun isDifferentFrom(other: UserPostalAddress): Boolean {
        if (this === other) return false
        if (firstName.isDifferentNormalized(other.firstName)) return true
        if (lastName.isDifferentNormalized(other.lastName)) return true
        if (street.isDifferentNormalized(other.street)) return true
        if (city.isDifferentNormalized(other.city)) return true
        if (postalCode.isDifferentNormalized(other.postalCode)) return true
        if (state.isDifferentNormalized(other.state)) return true
        if (countryCode.isDifferentNormalized(other.countryCode)) return true
        if (nif.isDifferentNormalized(other.nif)) return true
        if (vat.isDifferentNormalized(other.vat)) return true
        if (companyName.isDifferentNormalized(other.companyName)) return true
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in ParcelCreator exactly. Reordering, adding or
     * removing a field on one side alone shifts every later value into the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(id)
            writeString(addressName)
            writeString(firstName)
            writeString(lastName)
            writeString(street)
            writeString(city)
            writeString(postalCode)
            writeString(state)
            writeString(countryCode)
            writeString(nif)
            writeString(vat)
            writeString(companyName)
        }
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them.
     */
    class ParcelCreator : Parcelable.Creator<UserPostalAddress> {

        override fun createFromParcel(parcel: Parcel): UserPostalAddress {
            return UserPostalAddress(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * Each slot starts as null, so the element type is nullable.
         */
        override fun newArray(size: Int): Array<UserPostalAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The Parcel Creator of the [UserPostalAddress]
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserPostalAddress> = ParcelCreator()

        /**
         * The unique empty [UserPostalAddress]
         */
        val EMPTY = UserPostalAddress(
                id = -1,
                addressName = null,
                firstName = null,
                lastName = null,
                street = null,
                city = null,
                postalCode = null,
                state = null,
                countryCode = null,
                nif = null,
                vat = null,
                companyName = null)
    }
}
