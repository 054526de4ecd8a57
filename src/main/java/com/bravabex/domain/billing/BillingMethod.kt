/*
 * Parcelable billing choices that each expose a billing address. WithAddressAndPaymentMode stores
 * an address and one PaymentMode. WithNeoPro takes its address from a NeoProConfiguration. Each
 * writeToParcel must stay in step with its CREATOR, because the fields carry no tags and are read
 * back purely by position.
 */
package com.bravabex.domain.billing

import android.os.Parcel
import android.os.Parcelable

import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.neopro.NeoProConfiguration
import com.bravabex.domain.user.model.UserPostalAddress

sealed interface BillingMethod : Parcelable {
    val address: UserPostalAddress

    data class WithAddressAndPaymentMode(
        override val address: UserPostalAddress,
        val paymentMode: PaymentMode,
    ) : BillingMethod {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The address is written first and without a class header, and the mode follows as its
            // enum name; createFromParcel reads them in this same order.
            address.writeToParcel(dest, flags)
            dest.writeString(paymentMode.name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<WithAddressAndPaymentMode> {
            override fun createFromParcel(parcel: Parcel): WithAddressAndPaymentMode {
                return WithAddressAndPaymentMode(
                    address = UserPostalAddress.CREATOR.createFromParcel(parcel),
                    paymentMode = PaymentMode.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<WithAddressAndPaymentMode?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class WithNeoPro(
        val neoProConfiguration: NeoProConfiguration,
    ) : BillingMethod {
        /**
         * Computed from the configuration, so only the configuration is parcelled and the address
         * is rebuilt on read.
         */
        override val address: UserPostalAddress = neoProConfiguration.billingAddress

        override fun writeToParcel(dest: Parcel, flags: Int) {
            neoProConfiguration.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<WithNeoPro> {
            override fun createFromParcel(parcel: Parcel): WithNeoPro {
                return WithNeoPro(
                    neoProConfiguration = NeoProConfiguration.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<WithNeoPro?> {
                return arrayOfNulls(size)
            }
        }
    }
}
