/*
 * Booking order whose productType is fixed to BOOKING and which parcels every constructor field in
 * one fixed order. writeToParcel writes nested objects inline through their own writeToParcel, and
 * CREATOR rebuilds each one by calling that type's CREATOR at the same point, so both sides must
 * change together or later reads pick up the wrong bytes. Price is the exception: it goes through
 * writeParcelable, which records its class, and is read back with a class loader. The asset list
 * is prefixed with its size and the optional challenge with a 0 or 1 flag.
 */
package com.bravabex.domain.order

import android.os.Parcel
import android.os.Parcelable

import com.bravabex.domain.account.car.Car
import com.bravabex.domain.price.Price

import org.threeten.bp.ZonedDateTime


data class BookingOrder(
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
    override val tosUrl: String?
) : ProductOrder() {
    /**
     * Not a constructor parameter, so it is not parceled and takes no part in equals or copy.
     */
    override val productType = ProductType.BOOKING

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(orderId)
            // Count prefix: two assets write 2 followed by two asset records, and the reader then
            // takes exactly 2.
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
        }
    }

    companion object CREATOR : Parcelable.Creator<BookingOrder> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            val orderId = readString()!!
            val parkingAssetCount = readInt()
            // The generator never returns null, so the sequence is endless; take(count) limits it,
            // and a count of 0 reads no asset at all.
            val parkingSummaries = generateSequence {
                OrderAsset.CREATOR.createFromParcel(parcel)
            }.take(parkingAssetCount).toList()
            val start = readSerializable() as ZonedDateTime
            val end = readSerializable() as ZonedDateTime
            val car = Car.CREATOR.createFromParcel(parcel)
            val status = OrderStatus.valueOf(readString()!!)
            // The class loader lets readParcelable find the Price class that writeParcelable named
            // in the parcel.
            val price = readParcelable<Price>(BookingOrder::class.java.classLoader)!!
            val pricingDetails = PricingDetails.CREATOR.createFromParcel(parcel)
            val cancellationRules = CancellationPolicy.CREATOR.createFromParcel(parcel)
            val isInvoiceAvailable = readInt() != 0
            // Flag written before the challenge; a challenge record follows only when it is
            // non-zero.
            val hasCompletionChallenge = readInt() != 0
            val completionChallenge = if (hasCompletionChallenge) {
                OrderCompletionChallenge.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val name = readString()
            val tosUrl = readString()
            BookingOrder(
                orderId = orderId,
                assetsSummaries = parkingSummaries,
                start = start,
                end = end,
                car = car,
                status = status,
                price = price,
                pricingDetails = pricingDetails,
                cancellationRules = cancellationRules,
                isInvoiceAvailable = isInvoiceAvailable,
                completionChallenge = completionChallenge,
                name = name,
                tosUrl = tosUrl,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<BookingOrder>(size)
    }
}
