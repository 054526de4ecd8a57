/*
 * Supplies one empty order object, NO_ORDER, to stand where a ProductOrder is needed but none
 * exists. Every property holds a fixed placeholder. Parcelling writes one int marker, which the
 * creator consumes before handing back the same shared instance.
 */
package com.bravabex.domain.order

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.price.Price
import org.threeten.bp.ZonedDateTime

class NoOrder private constructor() : ProductOrder(){
    override val orderId: String = "-"
    override val assets: List<OrderAsset> = emptyList()
    /**
     * start and end are read from the clock once, when NO_ORDER is built, and stay at that moment
     * for the rest of the process.
     */
    override val start: ZonedDateTime = ZonedDateTime.now()
    override val end: ZonedDateTime = ZonedDateTime.now()
    override val vehicles: List<Car> = emptyList()
    override val status: OrderStatus = OrderStatus.ISSUED
    override val price: Price = Price.fromAmount(0.0)
    override val pricingDetails: PricingDetails = PricingDetails(Price.fromAmount(0.0), null, null, null, null)
    override val isInvoiceAvailable: Boolean = false
    override val cancellationPolicy: CancellationPolicy = CancellationPolicy(false, null)
    override val name: String? = null
    override val tosUrl: String? = null
    override val completionChallenge: OrderCompletionChallenge? = null
    override val quantity: Int = 0
    override val productType: ProductType = ProductType.SUBSCRIPTION

    open override fun describeContents() = 0

    // Only a marker is written; reading always yields the shared instance
    open override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

    class NoOrderCreator : Parcelable.Creator<NoOrder> {
        override fun createFromParcel(parcel: Parcel): NoOrder = with(parcel) {
            // The marker must be read even though its value is ignored; otherwise the next reader
            // of this parcel would start one int too early.
            readInt()
            return NO_ORDER
        }

        override fun newArray(size: Int)= Array<NoOrder?>(size, { null })
    }

    companion object {
        @JvmField
        val NO_ORDER = NoOrder()

        @JvmField
        val CREATOR: Parcelable.Creator<NoOrder> = NoOrderCreator()
    }
}
