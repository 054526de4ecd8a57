/*
 * Bounds the starting date of a subscription with three limits: an earliest date, a latest date
 * that keeps the current tariff, and a latest date for any tariff. All three are copied through a
 * Parcel as Serializable LocalDates in declaration order.
 */
package com.bravabex.domain.quote

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import org.threeten.bp.LocalDate

data class SubscriptionAvailability(
    /**
     * The minimum acceptable starting date for subscription
     */
    val minStartDate: LocalDate,

    /**
     * The maximum acceptable starting date for subscription to the current tariff
     */
    val maxStartDateWithSameTariff: LocalDate,

    /**
     * The maximum acceptable starting date for subscription to any tariff
     */
    val maxStartDateAnyTariff: LocalDate
) : Parcelable {
    /**
     * compareTo greater than 0 means strictly after, so limits one day apart give true while equal
     * limits give false.
     */
    val isAnyTariffLater: Boolean
        get() = maxStartDateAnyTariff.compareTo(maxStartDateWithSameTariff) > 0

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(minStartDate)
        out.writeSerializable(maxStartDateWithSameTariff)
        out.writeSerializable(maxStartDateAnyTariff)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<SubscriptionAvailability> = SubscriptionAvailabilityCreator()
    }

    class SubscriptionAvailabilityCreator : Creator<SubscriptionAvailability> {
        /**
         * Reads the three dates in the order writeToParcel wrote them, so the minimum comes first
         * and the any-tariff limit comes last.
         */
        override fun createFromParcel(parcel: Parcel): SubscriptionAvailability {
            val minStart = parcel.readSerializable() as LocalDate
            val maxStartSame = parcel.readSerializable() as LocalDate
            val maxStartAny = parcel.readSerializable() as LocalDate
            return SubscriptionAvailability(minStart, maxStartSame, maxStartAny)
        }

        override fun newArray(size: Int): Array<SubscriptionAvailability?> {
            return arrayOfNulls(size)
        }
    }
}
