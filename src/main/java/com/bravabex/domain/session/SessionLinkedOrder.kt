/*
 * Parcelable description of an order tied to a trunk: its id, product type, optional name, price
 * and optional on-street details. writeToParcel and SessionLinkedOrderCreator share a fixed
 * layout: the id, the type as its enum name, the name, the price as a Parcelable, then a 0/1
 * presence flag before the on-street details.
 */
package com.bravabex.domain.session

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.price.Price

data class SessionLinkedOrder(
    val orderId: String,
    val type: ProductType,
    val name: String?,
    val price: Price,
    val onStreetDetails: OnStreetDetails?
) : Parcelable {

    class SessionLinkedOrderCreator : Parcelable.Creator<SessionLinkedOrder> {
        /**
         * valueOf throws if the stored name matches no ProductType constant, and a null orderId or
         * price fails the !!.
         */
        override fun createFromParcel(parcel: Parcel) = SessionLinkedOrder(
            parcel.readString()!!,
            ProductType.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readParcelable(SessionLinkedOrder::class.java.classLoader)!!,
            if (parcel.readInt() == 0) null else OnStreetDetails.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<SessionLinkedOrder?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        // Stored by name rather than ordinal, so reordering the enum constants does not change
        // what is read back.
        parcel.writeString(type.name)
        parcel.writeString(name)
        parcel.writeParcelable(price, flags)
        // Presence marker: 1 is followed by the OnStreetDetails fields, 0 by nothing.
        onStreetDetails
            .let {
                if (it == null)
                    parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionLinkedOrder> = SessionLinkedOrderCreator()
    }
}
