/*
 * Order that parcels the same fields in the same order as BookingOrder, then appends productType.
 * Here productType is a constructor parameter that defaults to ON_DEMAND, so it is part of equals
 * and copy, and tosUrl defaults to null. CREATOR reads everything back inside one named-argument
 * call.
 */
package com.bravabex.domain.order

import android.os.Parcel
import android.os.Parcelable

import com.bravabex.domain.account.car.Car
import com.bravabex.domain.price.Price

import org.threeten.bp.ZonedDateTime


data class NonManagedOrder(
    override val orderId: String,
    override val assetsSummaries: List<OrderAsset>,
    override val start: ZonedDateTime,
    override val end: ZonedDateTime,
    override val car: Car,
    override val status: OrderStatus,
    override val price: Price,
    override val pricingDetails: PricingDetails,
    override val cancellationRules: CancellationPolicy,
    override val isInvoiceAvailable: Boolean,
    override val completionChallenge: OrderCompletionChallenge?,
    override val name: String?,
    override val tosUrl: String? = null,
    override val productType: ProductType = ProductType.ON_DEMAND
) : ProductOrder() {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(orderId)
            writeInt(assetsSummaries.size)
            assetsSummaries.forEach { assetSummary ->
                assetSummary.writeToParcel(this, flags)
            }
            writeSerializable(start)
            writeSerializable(end)
            car.writeToParcel(this, flags)
            writeString(status.name)
            writeParcelable(price, flags)
            pricingDetails.writeToParcel(this, flags)
            cancellationRules.writeToParcel(this, flags)
            writeInt(if (isInvoiceAvailable) 1 else 0)
            if (completionChallenge == null) {
                writeInt(0)
            } else {
                writeInt(1)
                completionChallenge.writeToParcel(this, flags)
            }
            writeString(name)
            writeString(tosUrl)
            // Written last, so CREATOR must read it last; valueOf throws if the name matches no
            // ProductType.
            writeString(productType.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<NonManagedOrder> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Named arguments are evaluated in the order they are written here, and that order is
            // the read order, so reordering them breaks the parcel layout even though the
            // parameter names still match.
            NonManagedOrder(
                orderId = readString()!!,
                assetsSummaries = (0 until readInt()).map {
                    OrderAsset.CREATOR.createFromParcel(parcel)
                },
                start = readSerializable() as ZonedDateTime,
                end = readSerializable() as ZonedDateTime,
                car = Car.CREATOR.createFromParcel(parcel),
                status = OrderStatus.valueOf(readString()!!),
                price = readParcelable<Price>(NonManagedOrder::class.java.classLoader)!!,
                pricingDetails = PricingDetails.CREATOR.createFromParcel(parcel),
                cancellationRules = CancellationPolicy.CREATOR.createFromParcel(parcel),
                isInvoiceAvailable = readInt() != 0,
                completionChallenge = if (readInt() != 0) {
                    OrderCompletionChallenge.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                name = readString(),
                tosUrl = readString(),
                productType = ProductType.valueOf(readString()!!)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<NonManagedOrder>(size)
    }
}
