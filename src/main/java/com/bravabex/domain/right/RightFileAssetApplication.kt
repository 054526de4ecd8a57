package com.bravabex.domain.right

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.asset.AssetSummary

/**
 * Les actifs auxquels s'applique l'autorisation.
 * @param name : nom de l'application.
 * @param assets : liste des actifs auxquels s'applique le droit.
 * @property isMultipleAssets : indique que le droit s'applique à plusieurs actifs.
 */
data class RightFileAssetApplication(
    val name: String,
    val assets: List<AssetSummary>
) : Parcelable {

    /**
     * Computed once from the list given at construction; an empty list or a single asset gives
     * false.
     */
    val isMultipleAssets = assets.size > 1

    override fun describeContents(): Int = 0

    /**
     * Writes name, then the asset count, then each asset inline, matching the creator's read
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(assets.size)
        assets.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RightFileAssetApplication> = RightFileAssetApplicationCreator()
    }

    class RightFileAssetApplicationCreator : Parcelable.Creator<RightFileAssetApplication> {
        override fun createFromParcel(parcel: Parcel): RightFileAssetApplication {
            val name = parcel.readString()!!
            val size = parcel.readInt()
            val assets = ArrayList<AssetSummary>(size)
            repeat(size) {
                assets.add(AssetSummary.CREATOR.createFromParcel(parcel))
            }
            return RightFileAssetApplication(name = name, assets = assets)
        }

        override fun newArray(size: Int): Array<RightFileAssetApplication?> = arrayOfNulls(size)
    }
}
