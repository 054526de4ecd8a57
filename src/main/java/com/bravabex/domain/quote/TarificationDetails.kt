/*
 * Records charged and free Durations, three flags and two payment lists, and flattens them to a
 * Parcel. Durations are serialized, booleans become the ints 1 or 0, payment modes travel as enum
 * names, and installments go as full Parcelables. The Parcel constructor reads each value back in
 * exactly the order writeToParcel emits it, so both sides must change together.
 */
package com.bravabex.domain.quote

import android.os.Parcel
import android.os.Parcelable

import com.bravabex.domain.account.card.PaymentInstallment
import com.bravabex.domain.account.card.PaymentMode

import org.threeten.bp.Duration

/**
 * @param charged The period that will be charged.
 * @param free The free period.
 * @param extendable True if the rental is extendable.
 * @param stoppable True if the rental can be stopped.
 */
data class TarificationDetails(
    val charged: Duration,
    val free: Duration,
    val extendable: Boolean,
    val stoppable: Boolean,
    val isPaymentNeeded: Boolean,
    val allowedPaymentMethods: List<PaymentMode>,
    val installments: List<PaymentInstallment>
) : Parcelable {

    /**
     * The three int reads map in order to extendable, stoppable and isPaymentNeeded, and any
     * nonzero int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Duration,
        parcel.readSerializable() as Duration,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.run {
            // Both lists are count-prefixed. For example, a count of 2 followed by two names gives
            // a two-element PaymentMode list, and a count of 0 gives an empty one.
            val allowedPaymentMethodSize = readInt()
            return@run ArrayList<PaymentMode>(allowedPaymentMethodSize).apply {
                repeat(allowedPaymentMethodSize) {
                    add(PaymentMode.valueOf(parcel.readString()!!))
                }
            }
        },
        parcel.run {
            val installmentSize = readInt()
            return@run ArrayList<PaymentInstallment>(installmentSize).apply {
                // readParcelable uses the class name stored by writeParcelable and resolves it
                // through this class's class loader to find the installment's CREATOR.
                repeat(installmentSize) {
                    add(
                        readParcelable(TarificationDetails::class.java.classLoader)
                    )
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(charged)
        parcel.writeSerializable(free)
        parcel.writeInt(if (extendable) 1 else 0)
        parcel.writeInt(if (stoppable) 1 else 0)
        parcel.writeInt(if (isPaymentNeeded) 1 else 0)
        parcel.writeInt(allowedPaymentMethods.size)
        allowedPaymentMethods.forEach { parcel.writeString(it.name) }
        parcel.writeInt(installments.size)
        // Unlike the nested fields in the sibling quote types, each installment is written with
        // writeParcelable, which stores its class name first, so the reader above must use
        // readParcelable.
        installments.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TarificationDetails> {
        override fun createFromParcel(parcel: Parcel): TarificationDetails {
            return TarificationDetails(parcel)
        }

        override fun newArray(size: Int): Array<TarificationDetails?> {
            return arrayOfNulls(size)
        }
    }
}
