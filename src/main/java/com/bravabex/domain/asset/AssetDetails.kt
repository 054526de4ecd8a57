/*
 * Holds an asset's descriptive texts, images, opening hours and supported products, answers which
 * product kinds it offers, and flattens itself to an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order: six nullable strings, then
 * images, opening hours and products. Each list is written with its count first. Images and
 * opening hours delegate to their own parcel code.
 */
package com.bravabex.domain.asset

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.order.ProductType
import java.util.EnumSet

data class AssetDetails(
    val description: String?,
    val highlights: String?,
    val accessInfo: String?,
    val whereToParkInfo: String?,
    val retrieveVehicleAndLeaveInfo: String?,
    val additionalInfo: String?,
    val images: List<CarParkImage>,
    val openingHours: List<OpeningHours>,
    val supportedProducts: Set<ProductType>
) : Parcelable {

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    fun hasSubscription(): Boolean {
        return supportedProducts.contains(ProductType.SUBSCRIPTION)
    }

    fun hasMotoSubscription(): Boolean {
        return supportedProducts.contains(ProductType.MOTO_SUBSCRIPTION)
    }

    fun hasBikeSubscription(): Boolean {
        return supportedProducts.contains(ProductType.BIKE_SUBSCRIPTION)
    }

    /**
     * True when at least one of BOOKING or SPECIAL_OFFER is supported; for example, {SUBSCRIPTION,
     * BOOKING} gives true and {SUBSCRIPTION} gives false.
     */
    fun hasBookableProducts(): Boolean {
        return supportedProducts.intersect(EnumSet.of(ProductType.BOOKING, ProductType.SPECIAL_OFFER)).isNotEmpty()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeString(highlights)
        out.writeString(accessInfo)
        out.writeString(whereToParkInfo)
        out.writeString(retrieveVehicleAndLeaveInfo)
        out.writeString(additionalInfo)

        out.writeInt(images.size)
        images.forEach { image ->
            image.writeToParcel(out, flags)
        }

        out.writeInt(openingHours.size)
        openingHours.forEach { oh ->
            oh.writeToParcel(out, flags)
        }

        // Products are written by enum name, so the reader rebuilds them with valueOf, which
        // throws on a name not in ProductType.
        out.writeInt(supportedProducts.size)
        supportedProducts.forEach { pt ->
            out.writeString(pt.name)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AssetDetails> = object : Parcelable.Creator<AssetDetails> {
            override fun createFromParcel(parcel: Parcel): AssetDetails {
                val description = parcel.readString()
                val highlights = parcel.readString()
                val accessInfo = parcel.readString()
                val whereToParkInfo = parcel.readString()
                val retrieveVehicleAndLeaveInfo = parcel.readString()
                val additionalInfo = parcel.readString()

                // Each count sizes its list and bounds its loop; a count of 0 yields an empty
                // list.
                val imageCount = parcel.readInt()
                val images = ArrayList<CarParkImage>(imageCount)
                for (i in 0 until imageCount) {
                    images.add(CarParkImage.CREATOR.createFromParcel(parcel))
                }

                val openingHoursCount = parcel.readInt()
                val openingHours = ArrayList<OpeningHours>(openingHoursCount)
                for (i in 0 until openingHoursCount) {
                    openingHours.add(OpeningHours.CREATOR.createFromParcel(parcel))
                }

                val productsCount = parcel.readInt()
                // LinkedHashSet keeps the products in the order they were written.
                val supportedProducts = LinkedHashSet<ProductType>(productsCount)
                for (i in 0 until productsCount) {
                    // !! throws if a null string is read where a product name was expected.
                    supportedProducts.add(ProductType.valueOf(parcel.readString()!!))
                }

                return AssetDetails(
                        description, highlights, accessInfo, whereToParkInfo,
                        retrieveVehicleAndLeaveInfo, additionalInfo,
                        images, openingHours, supportedProducts
                )
            }

            override fun newArray(size: Int): Array<AssetDetails?> {
                return arrayOfNulls(size)
            }

        }
    }
}
