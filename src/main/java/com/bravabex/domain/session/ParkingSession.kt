/*
 * Parcelable record of one parking session, holding its asset, car, start and optional end, and a
 * list of trunks. writeToParcel writes the fields in a fixed order that ParkingSessionCreator
 * reads back, delegating to the nested types' own writers and CREATORs and prefixing the trunk
 * list with its count. Derived flags classify the session as on-street or without a subscription.
 * buildConnectGateSpec turns the session into a gate-opening spec only when the asset allows
 * CONNECT access.
 */
package com.bravabex.domain.session

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AccessControl
import com.bravabex.domain.gates.connect.OpenConnectGateSpec
import com.bravabex.domain.order.AssetType
import com.bravabex.domain.order.OrderAsset
import com.bravabex.domain.order.ProductType
import org.threeten.bp.ZonedDateTime

data class ParkingSession(
    val sessionId: Long,
    val asset: OrderAsset,
    val startTime: ZonedDateTime,
    val endTime: ZonedDateTime?,
    val car: Car,
    val trunks: List<ParkingSessionTrunk>
) : Parcelable {

    /**
     * Computed at construction from the asset summary; as a body property it is left out of equals
     * and the parcel.
     */
    val isOnStreet = asset.summary.assetType == AssetType.ON_STREET

    // True for off-street sessions whose trunks have no subscription order
    val hasNoSubscription = !isOnStreet &&
            trunks
                .none { it.linkedOrder?.type == ProductType.SUBSCRIPTION }

    class ParkingSessionCreator : Parcelable.Creator<ParkingSession> {
        /**
         * Reads in exactly the writeToParcel order; the int read before the trunks sets how many
         * follow, so a count of 2 reads two trunks.
         */
        override fun createFromParcel(parcel: Parcel) = ParkingSession(
            parcel.readLong(),
            OrderAsset.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as ZonedDateTime,
            parcel.readSerializable() as ZonedDateTime?,
            Car.CREATOR.createFromParcel(parcel),
            (0 until parcel.readInt()).map { ParkingSessionTrunk.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<ParkingSession?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(sessionId)
        asset.writeToParcel(parcel, flags)
        parcel.writeSerializable(startTime)
        parcel.writeSerializable(endTime)
        car.writeToParcel(parcel, flags)
        // The count must come before the trunks so the reader knows how many to read.
        parcel.writeInt(trunks.size)
        trunks.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0

    fun buildConnectGateSpec(): OpenConnectGateSpec? {
        // Allow connect cmd only for asset who can
        if (!asset.summary.accessModes.contains(AccessControl.CONNECT)) {
            // Without CONNECT access no spec is built, and callers get null instead.
            return null
        }

        return OpenConnectGateSpec(
            sessionId = sessionId,
            assetId = asset.summary.assetId
        )
    }

    /**
     * Null when there are no trunks, or when the first trunk is still open with a null end.
     */
    fun getFirstTrunkEnd(): ZonedDateTime? {
        return trunks.firstOrNull()?.end
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingSession> = ParkingSessionCreator()
    }
}
