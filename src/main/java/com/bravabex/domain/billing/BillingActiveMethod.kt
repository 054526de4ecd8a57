/*
 * Two Parcelable billing variants that each expose an address and an active payment. Personal
 * holds those values directly along with the payment modes it allows. WithNeoPro takes both values
 * from its NeoProConfiguration. Each variant writes its own fields to the parcel, and its CREATOR
 * must read them back in exactly the same order.
 */
package com.bravabex.domain.billing

import android.os.Parcel
import android.os.Parcelable

import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.neopro.NeoProConfiguration
import com.bravabex.domain.order.ActivePayment
import com.bravabex.domain.user.model.UserPostalAddress

sealed interface BillingActiveMethod : Parcelable {
    val address: UserPostalAddress
    val activePayment: ActivePayment

    data class Personal(
        override val address: UserPostalAddress,
        override val activePayment: ActivePayment,
        val allowedPaymentModes: List<PaymentMode>,
    ) : BillingActiveMethod {

        companion object CREATOR : Parcelable.Creator<Personal> {
            /**
             * Reads in the same order writeToParcel writes: address, then payment, then the mode
             * count, then one name per mode.
             */
            override fun createFromParcel(parcel: Parcel): Personal {
                return Personal(
                    address = UserPostalAddress.CREATOR.createFromParcel(parcel),
                    activePayment = parcel.readParcelable<ActivePayment>(Personal::class.java.classLoader)!!,
                    allowedPaymentModes = mutableListOf<PaymentMode>().let {
                        // The count comes first. For example, modes [A, B] are written as 2, "A",
                        // "B", so the loop adds two names. PaymentMode.valueOf throws on a name
                        // that is not a constant.
                        repeat(parcel.readInt()) { _ ->
                            it.add(PaymentMode.valueOf(parcel.readString()!!))
                        }

                        return@let it
                    },
                )
            }

            override fun newArray(size: Int): Array<Personal?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            address.writeToParcel(dest, flags)
            dest.writeParcelable(activePayment, flags)

            // The size must come before the names so createFromParcel knows how many strings to
            // read.
            dest.writeInt(allowedPaymentModes.size)
            allowedPaymentModes.forEach {
                dest.writeString(it.name)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class WithNeoPro(
        val neoProConfiguration: NeoProConfiguration,
    ) : BillingActiveMethod {
        /**
         * Derived from the configuration when the object is built rather than stored separately,
         * so writeToParcel skips both values and they are rebuilt on read.
         */
        override val address: UserPostalAddress = neoProConfiguration.billingAddress
        override val activePayment: ActivePayment = neoProConfiguration.paymentMethod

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
