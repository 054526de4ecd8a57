/*
 * Holds a quote's subscription terms as Gson reads them: a recurring price, a commitment, and a
 * ZonedDateTime for when that commitment ends.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

import org.threeten.bp.ZonedDateTime

data class WSQuoteSubscription(
    @SerializedName("recurringPrice")
    val recurringPrice: WSRecurringPrice,
    @SerializedName("commitment")
    val commitment: WSProductCommitment,
    @SerializedName("committedUntil")
    val committedUntil: ZonedDateTime,
) {
}
