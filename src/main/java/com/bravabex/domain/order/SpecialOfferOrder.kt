/*
 * Holds a special-offer order and flattens it into an Android Parcel so it can move between
 * processes or components. writeToParcel writes the fields in one fixed order, and
 * SpecialOfferOrderCreator.createFromParcel reads them back in exactly that order, so the two
 * methods must change together. Nested values go through their own writeToParcel and CREATOR
 * pairs, dates are stored as Serializable, and enums are stored by name. Android rebuilds
 * instances through the companion CREATOR.
 */
package com.bravabex.domain.order

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.price.Price
import org.threeten.bp.ZonedDateTime

data class SpecialOfferOrder(override val orderId: String,
                             override val assetsSummaries: List<OrderAsset>,
                             override val start: ZonedDateTime,
                             override val end: ZonedDateTime,
                             override val car: Car,
                             override val status: OrderStatus,
                             override val price: Price,
                             override val pricingDetails: PricingDetails,
                             override val cancellationRules: CancellationPolicy,
                             override val isInvoiceAvailable: Boolean,
                             val offerSummary : OfferSummary,
                             override val completionChallenge: OrderCompletionChallenge?,
                             override val name: String?,
                             override val tosUrl: String?
) : ProductOrder() {
    /**
     * This value is fixed for the class and is never parcelled, so a rebuilt order always reports
     * SPECIAL_OFFER. Because it is declared in the body, it is also left out of the data class
     * equals, hashCode and copy.
     */
    override val productType = ProductType.SPECIAL_OFFER

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        // The list is written as a count and then the items. With two assets the parcel gets 2
        // followed by two asset records, and the reader maps 0 until 2 into two createFromParcel
        // calls. An empty list writes 0 and reads back as an empty list.
        parcel.writeInt(assetsSummaries.size)
        assetsSummaries.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeSerializable(start)
        parcel.writeSerializable(end)
        car.writeToParcel(parcel, flags)
        parcel.writeString(status.name)
        // writeParcelable also records the class name, which is why the reader uses readParcelable
        // with a class loader instead of calling a CREATOR directly.
        parcel.writeParcelable(price, flags)
        pricingDetails.writeToParcel(parcel, flags)
        cancellationRules.writeToParcel(parcel, flags)
        // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isInvoiceAvailable) 1 else 0)
        offerSummary.writeToParcel(parcel, flags)
        // Presence flag followed by the challenge itself when there is one
        completionChallenge.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(name)
        parcel.writeString(tosUrl)

    }

    class SpecialOfferOrderCreator : Parcelable.Creator<SpecialOfferOrder> {
        override fun newArray(size: Int): Array<SpecialOfferOrder?> = arrayOfNulls(size)

        /**
         * Fields are read in the writer's order. OrderStatus.valueOf throws if the stored name
         * matches no constant, so renaming a status breaks reading parcels written under the old
         * name.
         */
        override fun createFromParcel(parcel: Parcel): SpecialOfferOrder =
                SpecialOfferOrder(
                        orderId = parcel.readString(),
                        assetsSummaries = (0 until parcel.readInt())
                                .map { OrderAsset.CREATOR.createFromParcel(parcel) },
                        start = (parcel.readSerializable() as ZonedDateTime),
                        end = (parcel.readSerializable() as ZonedDateTime),
                        car = Car.CREATOR.createFromParcel(parcel),
                        status = OrderStatus.valueOf(parcel.readString()),
                        price = parcel.readParcelable(SpecialOfferOrder::class.java.classLoader),
                        pricingDetails = PricingDetails.CREATOR.createFromParcel(parcel),
                        cancellationRules = CancellationPolicy.CREATOR.createFromParcel(parcel),
                        isInvoiceAvailable = parcel.readInt() != 0,
                        offerSummary = OfferSummary.CREATOR.createFromParcel(parcel),
                        completionChallenge = if (parcel.readInt() == 0) null else OrderCompletionChallenge.CREATOR.createFromParcel(parcel),
                        name = parcel.readString(),
                        tosUrl = parcel.readString()
                )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialOfferOrder> = SpecialOfferOrderCreator()
    }

}
