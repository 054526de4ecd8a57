/*
 * Parcels a subscription quote for an asset together with its period and the ranges of allowed
 * start dates. The asset and quote use their own writers, the period is written as a Serializable
 * and the ranges go through LocalDateRangeParcelizer. createFromParcel reads them back in that
 * order.
 */
package com.bravabex.domain.quote

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.asset.AssetSummary
import app.quote.LocalDateRangeParcelizer
import kotlin.ranges.ClosedRange as DateRange
import org.threeten.bp.LocalDate
import org.threeten.bp.Period

/**
 * A parameterized subscription [quote] for an asset.
 * The user can choose a start date among [selectableStartDates].
 */
data class ParameterizedSubscriptionQuote(
    val asset: AssetSummary,
    val quote: QuoteProposal,
    val duration: Period,
    val selectableStartDates: List<DateRange<LocalDate>>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        asset.writeToParcel(out, flags)
        quote.writeToParcel(out, flags)
        out.writeSerializable(duration)
        LocalDateRangeParcelizer.writeDateRanges(selectableStartDates, out, flags)
    }

    companion object CREATOR : Parcelable.Creator<ParameterizedSubscriptionQuote> {
        override fun createFromParcel(parcel: Parcel): ParameterizedSubscriptionQuote {
            // Constructor arguments are evaluated left to right, so this call reads the asset,
            // quote, period and ranges in the same sequence that writeToParcel wrote them.
            return ParameterizedSubscriptionQuote(
                AssetSummary.CREATOR.createFromParcel(parcel),
                QuoteProposal.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as Period,
                LocalDateRangeParcelizer.readDateRanges(parcel)
            )
        }

        override fun newArray(size: Int): Array<ParameterizedSubscriptionQuote?> {
            return arrayOfNulls(size)
        }
    }
}
