package com.bravabex.ui.account.right

import android.os.Parcelable

/**
 * Names a right file: by its own id, as the active file of a right and plate, or as a renewal.
 */
sealed interface RightFileIdentifier : Parcelable
