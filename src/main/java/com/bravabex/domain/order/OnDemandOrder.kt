/*
 * On-demand order that fixes its product type and parcels itself. A parcel holds no field names,
 * so writeToParcel and createFromParcel must list the fields in the same order: a list is a count
 * followed by its items, an optional field is a 0 or 1 flag followed by the value, and enums
 * travel as constant names.
 */
package com.bravabex.domain.order

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.price.Price
import org.threeten.bp.ZonedDateTime

/**
 * An on-demand parking order; odSessionId is the parking session it pays for, 0 when unknown.
 */
data class OnDemandOrder(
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
    val odSessionId: Long,
    override val tosUrl: String?
) : ProductOrder() {
    /**
     * Always ON_DEMAND, so it is never written to the parcel.
     */
    override val productType = ProductType.ON_DEMAND

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(orderId)
            // The size goes first so the reader knows how many assets follow; an empty list writes
            // only 0.
            writeInt(assetsSummaries.size)
            assetsSummaries.forEach { it.writeToParcel(this, flags) }
            // Both times go as Serializable objects and are cast back to ZonedDateTime on read.
            writeSerializable(start)
            writeSerializable(end)
            car.writeToParcel(this, flags)
            writeString(status.name)
            // writeParcelable records the class as well, so the reader needs a class loader that
            // can find Price.
            writeParcelable(price, flags)
            pricingDetails.writeToParcel(this, flags)
            cancellationRules.writeToParcel(this, flags)
            // Booleans travel as 1 or 0; any non-zero value reads back as true.
            writeInt(if (isInvoiceAvailable) 1 else 0)
            // Without this flag the reader could not tell an absent challenge from the next field.
            if (completionChallenge == null) {
                writeInt(0)
            } else {
                writeInt(1)
                completionChallenge.writeToParcel(this, flags)
            }
            writeString(name)
            writeLong(odSessionId)
            writeString(tosUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<OnDemandOrder> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            OnDemandOrder(
                orderId = readString()!!,
                assetsSummaries = (0 until readInt()).map { OrderAsset.CREATOR.createFromParcel(parcel) },
                start = readSerializable() as ZonedDateTime,
                end = readSerializable() as ZonedDateTime,
                car = Car.CREATOR.createFromParcel(parcel),
                status = OrderStatus.valueOf(readString()!!),
                price = readParcelable<Price>(OnDemandOrder::class.java.classLoader)!!,
                pricingDetails = PricingDetails.CREATOR.createFromParcel(parcel),
                cancellationRules = CancellationPolicy.CREATOR.createFromParcel(parcel),
                isInvoiceAvailable = readInt() != 0,
                completionChallenge = if (readInt() != 0) OrderCompletionChallenge.CREATOR.createFromParcel(parcel) else null,
                name = readString(),
                odSessionId = readLong(),
                tosUrl = readString(),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OnDemandOrder>(size)
    }
}
