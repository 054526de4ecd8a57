/*
 * Holds one subscription as an immutable value that Android can pass between components as a
 * Parcel. writeToParcel and the private creator must handle the fields in exactly the same order,
 * because a Parcel is read back by position. Nested Parcelable fields delegate to their own
 * writeToParcel and CREATOR, enums travel by name, and threeten dates travel as Serializable.
 * equals, hashCode and toString cover all fifteen properties. isActiveForSupportedVehicle combines
 * the active flag with a private list of vehicle types.
 */
package com.bravabex.domain.subscription

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.order.ActivePayment
import com.bravabex.domain.order.OrderAsset
import com.bravabex.domain.price.RecurringPrice
import com.bravabex.domain.quote.AssociatedVehicleType
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

/**
 * quantityInfo falls back to QuantityInfo(1, 1, 1) only when a caller omits it; the Parcel round
 * trip always writes and reads it explicitly.
 */
class Subscription constructor(
    val id: String,
    val asset: OrderAsset,
    val vehicle: Car,
    val vehicleType: AssociatedVehicleType,
    val rateName: String,
    val recurringPrice: RecurringPrice,
    val isActive: Boolean,
    val isAutoRenew: Boolean,
    val activePayment: ActivePayment?,
    val start: LocalDate,
    val commitment: SubscriptionCurrentCommitment,
    val allowedPaymentModes: List<PaymentMode>,
    val terminationDate: ZonedDateTime?,
    val tosUrl: String?,
    val quantityInfo: QuantityInfo = QuantityInfo(1, 1, 1)
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subscription> = SubscriptionCreator()

        /**
         * Only the types in this list make isActiveForSupportedVehicle true; any other
         * AssociatedVehicleType gives false even for an active subscription.
         */
        private val SUPPORTED_VEHICLE_TYPES = listOf(
            AssociatedVehicleType.CAR,
            AssociatedVehicleType.MOTO
        )

        private class SubscriptionCreator : Parcelable.Creator<Subscription> {
            // Reads in the same order that writeToParcel writes. A `!!` throws if a non-null
            // string field comes back null, and valueOf throws IllegalArgumentException for an
            // enum name it does not know.
            override fun createFromParcel(parcel: Parcel): Subscription = Subscription(
                id = parcel.readString()!!,
                asset = OrderAsset.CREATOR.createFromParcel(parcel),
                vehicle = Car.CREATOR.createFromParcel(parcel),
                vehicleType = AssociatedVehicleType.valueOf(parcel.readString()!!),
                rateName = parcel.readString()!!,
                recurringPrice = RecurringPrice.CREATOR.createFromParcel(parcel),
                isActive = (parcel.readInt() != 0),
                isAutoRenew = (parcel.readInt() != 0),
                activePayment = parcel.readParcelable(Subscription::class.java.classLoader),
                start = parcel.readSerializable() as LocalDate,
                commitment = SubscriptionCurrentCommitment.CREATOR.createFromParcel(parcel),
                allowedPaymentModes = mutableListOf<PaymentMode>().apply {
                    // The count prefix written by writeToParcel says how many names follow; a
                    // count of 0 yields an empty list.
                    val size = parcel.readInt()
                    repeat(size) {
                        this += PaymentMode.valueOf(parcel.readString()!!)
                    }
                },
                terminationDate = parcel.readSerializable() as ZonedDateTime?,
                tosUrl = parcel.readString(),
                quantityInfo = QuantityInfo.CREATOR.createFromParcel(parcel)
            )

            // Returns an array of nulls, as the Parcelable.Creator contract requires for newArray.
            override fun newArray(size: Int): Array<Subscription?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Example: isActive = true with MOTO gives true; isActive = true with a type outside the
     * supported list gives false; isActive = false always gives false.
     */
    val isActiveForSupportedVehicle: Boolean
        get() = isActive && (vehicleType in SUPPORTED_VEHICLE_TYPES)

    /**
     * Compares every property; allowedPaymentModes matches only with the same elements in the same
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Subscription) return false

        if (id != other.id) return false
        if (asset != other.asset) return false
        if (vehicle != other.vehicle) return false
        if (vehicleType != other.vehicleType) return false
        if (rateName != other.rateName) return false
        if (recurringPrice != other.recurringPrice) return false
        if (isActive != other.isActive) return false
        if (isAutoRenew != other.isAutoRenew) return false
        if (activePayment != other.activePayment) return false
        if (start != other.start) return false
        if (commitment != other.commitment) return false
        if (allowedPaymentModes != other.allowedPaymentModes) return false
        if (terminationDate != other.terminationDate) return false
        if (tosUrl != other.tosUrl) return false
        if (quantityInfo != other.quantityInfo) return false

        return true
    }

    /**
     * Combines the same fields that equals compares, each multiplied in by 31, with booleans
     * counted as 1/0 and null fields as 0, so equal objects hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + asset.hashCode()
        result = 31 * result + vehicle.hashCode()
        result = 31 * result + vehicleType.hashCode()
        result = 31 * result + rateName.hashCode()
        result = 31 * result + recurringPrice.hashCode()
        result = 31 * result + (if (isActive) 1 else 0)
        result = 31 * result + (if (isAutoRenew) 1 else 0)
        result = 31 * result + (activePayment?.hashCode() ?: 0)
        result = 31 * result + start.hashCode()
        result = 31 * result + commitment.hashCode()
        result = 31 * result + allowedPaymentModes.hashCode()
        result = 31 * result + (terminationDate?.hashCode() ?: 0)
        result = 31 * result + (tosUrl?.hashCode() ?: 0)
        result = 31 * result + quantityInfo.hashCode()
        return result
    }

    override fun toString() =
        "Subscription(" +
                "id=$id, " +
                "asset=$asset, " +
                "vehicle=$vehicle, " +
                "vehicleType=$vehicleType, " +
                "rateName=$rateName, " +
                "recurringPrice=$recurringPrice, " +
                "isActive=$isActive, " +
                "isAutoRenew=$isAutoRenew, " +
                "activePayment=$activePayment, " +
                "start=$start, " +
                "commitment=$commitment, " +
                "allowedPaymentModes=$allowedPaymentModes, " +
                "terminationDate=$terminationDate, " +
                "tosUrl=$tosUrl, " +
                "quantityInfo=$quantityInfo" +
                ")"

    /**
     * Any change to this order, or any added field, must be mirrored in
     * SubscriptionCreator.createFromParcel, or later fields are read from the wrong positions.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        asset.writeToParcel(out, flags)
        vehicle.writeToParcel(out, flags)
        out.writeString(vehicleType.name)
        out.writeString(rateName)
        recurringPrice.writeToParcel(out, flags)
        // Booleans are written as 1/0 ints; the reader treats any non-zero value as true.
        out.writeInt(if (isActive) 1 else 0)
        out.writeInt(if (isAutoRenew) 1 else 0)
        // writeParcelable also accepts null, and the reader gets it back with the Subscription
        // class loader, so activePayment may be absent.
        out.writeParcelable(activePayment, flags)
        out.writeSerializable(start)
        commitment.writeToParcel(out, flags)
        // Writes the size first, then each mode's enum name, which is the framing the creator's
        // repeat loop expects.
        allowedPaymentModes.run {
            out.writeInt(size)
            forEach { out.writeString(it.name) }
        }
        out.writeSerializable(terminationDate)
        out.writeString(tosUrl)
        quantityInfo.writeToParcel(out, flags)
    }
}
