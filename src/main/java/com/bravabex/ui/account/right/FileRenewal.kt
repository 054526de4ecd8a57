/*
 * A parcelable plate number and right id that identify a right file renewal.
 */
package com.bravabex.ui.account.right

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FileRenewal(
    val plateNumber: String,
    val rightId: String
) : RightFileIdentifier, Parcelable
