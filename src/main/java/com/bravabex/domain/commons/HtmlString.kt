package com.bravabex.domain.commons

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Wraps raw HTML text in its own type so it is not mixed up with plain strings.
 */
@Parcelize
data class HtmlString(val html: String) : Parcelable
