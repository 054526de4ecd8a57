package com.bravabex.domain.quote

import android.os.Parcelable

/**
 * The various kinds of dates available for a quote.
 */
sealed class QuoteAvailableDates : Parcelable
