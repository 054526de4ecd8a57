package com.bravabex.ui.error

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bravabex.ui.commons.ActionViewModel

/** What an error view shows: title, message, optional image and the actions offered. */
data class ErrorState(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    @DrawableRes val imageRes: Int?,
    val actions: List<ActionViewModel>,
)
