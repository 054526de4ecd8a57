/*
 * Holds one NeoPro product order and copies it across Android parcels field by field. The parcel
 * constructor reads values in exactly the order writeToParcel writes them, so a field added,
 * removed or moved must change in both places, or every later read is shifted. Equality and
 * hashing cover all thirteen constructor values, and CREATOR gives the Android framework the
 * parcel constructor.
 */
package com.bravabex.domain.order

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.price.Price
import org.threeten.bp.ZonedDateTime

class NeoProOrder(
        override val orderId: String,
        override val start: ZonedDateTime,
        override val end: ZonedDateTime,
        override val vehicles: List<Car>,
        override val status: OrderStatus,
        override val price: Price,
        override val pricingDetails: PricingDetails,
        cancellationRules: CancellationPolicy,
        override val isInvoiceAvailable: Boolean,
        override val completionChallenge: OrderCompletionChallenge?,
        override val name: String?,
        override val tosUrl: String?,
        override val quantity: Int
) : ProductOrder(){
    /**
     * cancellationRules is kept only through this property. assets and productType are fixed for
     * every instance and are never written to the parcel, so a copy read back gets the same empty
     * list and NEO_PRO again.
     */
    override val cancellationPolicy: CancellationPolicy = cancellationRules
    override val assets: List<OrderAsset> = emptyList()
    override val productType: ProductType = ProductType.NEO_PRO

    /**
     * Mirrors writeToParcel step for step. Both dates come back through Java serialization. The !!
     * reads throw NullPointerException if null was written for orderId or price. status is looked
     * up by enum name, so an unknown name throws IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readSerializable() as ZonedDateTime,
            parcel.readSerializable() as ZonedDateTime,
            mutableListOf<Car>().apply { (0 until parcel.readInt()).mapTo(this) { Car.CREATOR.createFromParcel(parcel) } },
            OrderStatus.valueOf(parcel.readString()!!),
            parcel.readParcelable(NeoProOrder::class.java.classLoader)!!,
            PricingDetails.CREATOR.createFromParcel(parcel),
            CancellationPolicy.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            if (parcel.readInt()== 0) null else OrderCompletionChallenge.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()
    )

    open override fun describeContents() = 0
    open override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(orderId)
        writeSerializable(start)
        writeSerializable(end)
        // The count goes first so the reader knows how many Car records follow. For example, two
        // cars are written as 2 followed by each car's fields with no class name, and the reader
        // rebuilds each one with Car.CREATOR.
        writeInt(vehicles.size)
        vehicles.forEach { it.writeToParcel(parcel, flags) }
        writeString(status.name)
        // price goes through writeParcelable, which records its class so readParcelable can
        // rebuild it with this class's loader. pricingDetails and cancellationPolicy are written
        // inline and read back with their own CREATOR.
        writeParcelable(price, flags)
        pricingDetails.writeToParcel(parcel, flags)
        cancellationPolicy.writeToParcel(parcel, flags)
        writeInt(if (isInvoiceAvailable) 1 else 0)
        // A 0 or 1 flag comes before the optional challenge, and the reader checks it before
        // calling OrderCompletionChallenge.CREATOR. A null challenge therefore takes one int and
        // nothing more.
        if (completionChallenge == null) {
            writeInt(0)
        } else {
            writeInt(1)
            completionChallenge.writeToParcel(parcel, flags)
        }
        // name and tosUrl may be null; writeString and readString carry a null through unchanged.
        writeString(name)
        writeString(tosUrl)
        writeInt(quantity)
    }

    /**
     * Compares every field, including the nullable ones; list equality means the same cars in the
     * same order.
     */
    open override fun equals(other: Any?): kotlin.Boolean {
        if (this === other)
            return true
        if (other !is NeoProOrder)
            return false

        val order = other
        if (orderId != order.orderId)
            return false
        if (start != order.start)
            return false
        if (end != order.end)
            return false
        if (vehicles != order.vehicles)
            return false
        if (status != order.status)
            return false
        if (price != order.price)
            return false
        if (pricingDetails != order.pricingDetails)
            return false
        if (cancellationPolicy != order.cancellationPolicy)
            return false
        if (isInvoiceAvailable != order.isInvoiceAvailable)
            return false
        if (completionChallenge != order.completionChallenge)
            return false
        if (name != order.name)
            return false
        if (tosUrl != order.tosUrl)
            return false
        if (quantity != order.quantity)
            return false

        return true
    }

    /**
     * Starts at 0 and, for each field in the same order equals compares them, computes hash * 31
     * plus that field's hash. Null values add 0, isInvoiceAvailable adds 1 or 0, and Int
     * arithmetic wraps silently on overflow.
     */
    open override fun hashCode(): kotlin.Int {
        var hash = 0
        hash = hash * 31 + orderId.hashCode()
        hash = hash * 31 + start.hashCode()
        hash = hash * 31 + end.hashCode()
        hash = hash * 31 + vehicles.hashCode()
        hash = hash * 31 + status.hashCode()
        hash = hash * 31 + price.hashCode()
        hash = hash * 31 + pricingDetails.hashCode()
        hash = hash * 31 + cancellationPolicy.hashCode()
        hash = hash * 31 + (if (isInvoiceAvailable) 1 else 0)
        hash = hash * 31 + (completionChallenge?.hashCode() ?: 0)
        hash = hash * 31 + (name?.hashCode() ?: 0)
        hash = hash * 31 + (tosUrl?.hashCode() ?: 0)
        hash = hash * 31 + quantity.hashCode()
        return hash
    }

    open override fun toString() = "NeoProOrder(orderId=$orderId, start=$start, end=$end, vehicles=$vehicles, status=$status, price=$price, pricingDetails=$pricingDetails, cancellationRules=$cancellationPolicy, isInvoiceAvailable=$isInvoiceAvailable, completionChallenge=$completionChallenge, name=$name, tosUrl=$tosUrl, quantity=$quantity)"

    class NeoProOrderCreator : Parcelable.Creator<NeoProOrder> {
        override fun createFromParcel(parcel: Parcel) = NeoProOrder(parcel)
        override fun newArray(size: Int)= Array<NeoProOrder?>(size, { null })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NeoProOrder> = NeoProOrderCreator()
    }
}
