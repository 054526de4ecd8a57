package com.bravabex.domain.right

import android.os.Parcel
import android.os.Parcelable

/**
 * Une autorisation requise sur un véhicule.
 * @param id : identifiant de l'autorisation à sélectionner.
 * @param name : nom de l'autorisation à sélectionner.
 */
data class RequestedVehicleRight(
    val id: String,
    val name: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes id, then name, and the creator reads them back in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestedVehicleRight> = RequestedVehicleRightCreator()
    }

    class RequestedVehicleRightCreator : Parcelable.Creator<RequestedVehicleRight> {
        /**
         * Both strings are required; a null read throws NullPointerException on either field.
         */
        override fun createFromParcel(parcel: Parcel): RequestedVehicleRight =
            RequestedVehicleRight(
                parcel.readString()!!,
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<RequestedVehicleRight?> = arrayOfNulls(size)
    }
}
