/*
 * Holds an asset's identity, owner, access modes, amenities, location, optional height limit and
 * type, and writes them to and reads them from an Android Parcel. CREATOR reads fields in exactly
 * the order writeToParcel writes them. Enums are stored as their constant names, and lists are
 * stored as a count followed by their entries.
 */
package com.bravabex.domain.asset

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.commons.Location
import com.bravabex.domain.order.AssetType

/**
 * Summary information of an asset
 */
data class AssetSummary(
        val assetId: Long,

        val assetName: String,

        val ownerName: String,

        val ownerId: String,

        val accessModes: List<AccessControl>,

        val amenities: List<Amenity>,

        val location: Location,

        val maxHeightInMeters: Double?,

        val assetType: AssetType
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(assetId)

        out.writeString(assetName)
        out.writeString(ownerName)
        out.writeString(ownerId)

        out.writeInt(accessModes.size)
        accessModes.forEach { accessMode ->
            out.writeString(accessMode.name)
        }

        out.writeInt(amenities.size)
        amenities.forEach { amenity ->
            out.writeString(amenity.name)
        }

        // Location writes itself inline, so it must be read back at this same position.
        location.writeToParcel(out, flags)

        // A nullable Double gets a 0 or 1 presence flag before the value; for example, null writes
        // just 0, while 2.1 writes 1 and then 2.1.
        maxHeightInMeters.let { h ->
            if (h == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(h)
            }
        }

        out.writeString(assetType.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AssetSummary> = object : Parcelable.Creator<AssetSummary> {
            override fun createFromParcel(parcel: Parcel): AssetSummary {
                val assetId = parcel.readLong()

                // The name and owner fields are non-null, so reading a null string here throws
                // through !!.
                val assetName = parcel.readString()!!
                val ownerName = parcel.readString()!!
                val ownerId = parcel.readString()!!

                val accessModeCount = parcel.readInt()
                val accessModes = ArrayList<AccessControl>(accessModeCount)
                for (i in 0 until accessModeCount) {
                    // Access modes come back in the order written, duplicates included, because a
                    // list is used.
                    accessModes.add(AccessControl.valueOf(parcel.readString()!!))
                }

                val amenityCount = parcel.readInt()
                val amenities = ArrayList<Amenity>(amenityCount)
                for (i in 0 until amenityCount) {
                    amenities.add(Amenity.valueOf(parcel.readString()!!))
                }

                val location = Location.CREATOR.createFromParcel(parcel)
                // Reads the presence flag: 0 means null, and any other value means a double
                // follows.
                val maxHeightInMeters = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                }

                // valueOf throws IllegalArgumentException for a name not in AssetType.
                val assetType = AssetType.valueOf(parcel.readString()!!)

                return AssetSummary(assetId, assetName, ownerName, ownerId, accessModes, amenities, location, maxHeightInMeters, assetType)
            }

            override fun newArray(size: Int): Array<AssetSummary?> {
                return arrayOfNulls(size)
            }

        }
    }
}
