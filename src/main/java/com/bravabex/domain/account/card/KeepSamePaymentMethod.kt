/*
 * Parcelable payment source that wraps a single ActivePayment and serializes nothing else.
 * writeToParcel and CREATOR.createFromParcel must stay symmetric, because the wrapped payment is
 * the only value written and read back.
 */
package com.bravabex.domain.account.card

import android.os.Parcel
import android.os.Parcelable

import com.bravabex.domain.order.ActivePayment

data class KeepSamePaymentMethod(
    val current: ActivePayment,
) : UserPaymentSource {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(current, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KeepSamePaymentMethod> {
        override fun createFromParcel(parcel: Parcel): KeepSamePaymentMethod {
            // The `!!` throws if the parcel held a null payment; the class's own loader resolves
            // the concrete ActivePayment type stored by writeParcelable.
            val current = parcel.readParcelable<ActivePayment>(KeepSamePaymentMethod::class.java.classLoader)!!
            return KeepSamePaymentMethod(current)
        }

        override fun newArray(size: Int): Array<KeepSamePaymentMethod?> {
            return arrayOfNulls(size)
        }
    }
}
