/*
 * Bundles a product's name, call price, rates, application hours, type and two optional fields,
 * and flattens them to a Parcel. writeToParcel and the Parcel constructor are a matched pair. Each
 * field goes in one fixed order, nested types use their own writeToParcel and CREATOR, enums
 * travel as constant names, and each optional is preceded by an int flag. Adding or reordering a
 * field means changing both sides the same way, or later reads pick up the wrong bytes.
 */
package com.bravabex.domain.quote

import android.os.Parcel
import android.os.Parcelable

import com.bravabex.domain.order.ProductType
import com.bravabex.domain.price.RecurringPrice
import com.bravabex.domain.right.RequestedVehicleRight

data class SubscriptionProduct(
    val productName: String,
    val callPrice: RecurringPrice,
    val rates: List<SubscriptionProductRate>,
    val applicationHours: ProductApplicationHours,
    val productType: ProductType,
    val vehicleRight: RequestedVehicleRight?,
    val unavailabilityReason: UnavailabilityReason?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        (parcel.readString()!!),
        RecurringPrice.CREATOR.createFromParcel(parcel),
        (parcel.run {
            // The rate list is count-prefixed. For example, a written size of 2 makes two
            // createFromParcel calls, and 0 yields an empty list.
            val size = readInt()
            return@run ArrayList<SubscriptionProductRate>(size).apply {
                repeat(size) {
                    add(SubscriptionProductRate.CREATOR.createFromParcel(parcel))
                }
            }
        }),
        ProductApplicationHours.CREATOR.createFromParcel(parcel),
        ProductType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else RequestedVehicleRight.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UnavailabilityReason.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        callPrice.writeToParcel(parcel, flags)
        parcel.writeInt(rates.size)
        rates.forEach { it.writeToParcel(parcel, flags) }
        applicationHours.writeToParcel(parcel, flags)
        // The type is stored by constant name and restored with valueOf, which throws if the name
        // no longer matches a constant.
        parcel.writeString(productType.name)
        if (vehicleRight != null) {
            parcel.writeInt(1)
            vehicleRight.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (unavailabilityReason != null) {
            parcel.writeInt(1)
            parcel.writeString(unavailabilityReason.name)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionProduct> {
        override fun createFromParcel(parcel: Parcel): SubscriptionProduct {
            return SubscriptionProduct(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionProduct?> {
            return arrayOfNulls(size)
        }
    }
}
