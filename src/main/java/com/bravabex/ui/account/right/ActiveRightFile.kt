/*
 * A parcelable plate number and right id that identify an active right file.
 */
package com.bravabex.ui.account.right

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveRightFile(
    val plateNumber: String,
    val rightId: String
) : RightFileIdentifier, Parcelable
