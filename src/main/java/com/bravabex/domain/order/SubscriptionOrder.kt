/*
 * Holds a subscription order, including its SubscriptionDetails, active payment and the payment
 * modes it may switch to, and makes it Parcelable. writeToParcel writes the shared order fields
 * first and the subscription-specific ones after them, and
 * SubscriptionOrderCreator.createFromParcel reads them in the same order. Here productType is a
 * constructor value rather than a constant, and it is written as an enum name near the end of the
 * parcel. Nested objects use their own parcel methods, and SubscriptionDetails is restored through
 * its CREATOR.
 */
package com.bravabex.domain.order

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.price.Price
import org.threeten.bp.ZonedDateTime

data class SubscriptionOrder(override val orderId: String,
                             override val assetsSummaries: List<OrderAsset>,
                             override val start: ZonedDateTime,
                             override val end: ZonedDateTime,
                             override val car: Car,
                             override val status: OrderStatus,
                             override val price: Price,
                             override val pricingDetails: PricingDetails,
                             override val cancellationRules: CancellationPolicy,
                             override val isInvoiceAvailable: Boolean,
                             val subscriptionDetails: SubscriptionDetails,
                             val subscriptionName: String,
                             override val completionChallenge: OrderCompletionChallenge?,
                             val activePayment: ActivePayment?,
                             val allowedSwapPaymentMethods: List<PaymentMode>,
                             override val name: String?,
                             override val productType: ProductType,
                             override val tosUrl: String?) : ProductOrder() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeInt(assetsSummaries.size)
        assetsSummaries.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeSerializable(start)
        parcel.writeSerializable(end)
        car.writeToParcel(parcel, flags)
        parcel.writeString(status.name)
        parcel.writeParcelable(price, flags)
        pricingDetails.writeToParcel(parcel, flags)
        cancellationRules.writeToParcel(parcel, flags)
        parcel.writeInt(if (isInvoiceAvailable) 1 else 0)
        // This is written through its own writeToParcel with no class name, so the reader must
        // call SubscriptionDetails.CREATOR directly at this same position.
        subscriptionDetails.writeToParcel(parcel, flags)
        parcel.writeString(subscriptionName)
        // Presence flag followed by the challenge itself when there is one
        completionChallenge.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // activePayment may be null. In that case writeParcelable stores a null marker and
        // readParcelable returns null. A present value, such as UnknownActivePayment, is written
        // as its class name followed by its own payload.
        parcel.writeParcelable(activePayment, flags)
        // Payment modes are stored as a count followed by each constant's name. For two modes the
        // parcel holds 2 and then two names, and the reader calls PaymentMode.valueOf once per
        // name, which throws on a name it does not know.
        parcel.writeInt(allowedSwapPaymentMethods.size)
        allowedSwapPaymentMethods.forEach { parcel.writeString(it.name) }
        parcel.writeString(name)
        // productType is read back in this same slot by ProductType.valueOf, which throws if the
        // stored name is unknown.
        parcel.writeString(productType.name)
        parcel.writeString(tosUrl)
    }

    class SubscriptionOrderCreator : Parcelable.Creator<SubscriptionOrder> {
        override fun newArray(size: Int): Array<SubscriptionOrder?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): SubscriptionOrder =
            SubscriptionOrder(
                orderId = parcel.readString(),
                assetsSummaries = (0 until parcel.readInt())
                    .map { OrderAsset.CREATOR.createFromParcel(parcel) },
                start = (parcel.readSerializable() as ZonedDateTime),
                end = (parcel.readSerializable() as ZonedDateTime),
                car = Car.CREATOR.createFromParcel(parcel),
                status = OrderStatus.valueOf(parcel.readString()),
                price = parcel.readParcelable(SubscriptionOrder::class.java.classLoader),
                pricingDetails = PricingDetails.CREATOR.createFromParcel(parcel),
                cancellationRules = CancellationPolicy.CREATOR.createFromParcel(parcel),
                isInvoiceAvailable = parcel.readInt() != 0,
                subscriptionDetails = SubscriptionDetails.CREATOR.createFromParcel(parcel),
                subscriptionName = parcel.readString(),
                completionChallenge = if (parcel.readInt() == 0) null else OrderCompletionChallenge.CREATOR.createFromParcel(
                    parcel
                ),
                activePayment = parcel.readParcelable(SubscriptionOrder::class.java.classLoader),
                allowedSwapPaymentMethods = (0 until parcel.readInt()).map {
                    PaymentMode.valueOf(
                        parcel.readString()
                    )
                },
                name = parcel.readString(),
                productType = ProductType.valueOf(parcel.readString()),
                tosUrl = parcel.readString()
            )
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionOrder> = SubscriptionOrderCreator()
    }
}
