/*
 * Base type for spinner entries, holding layout and BR id pairs for drop-down and selected views
 * plus an enabled flag.
 */
package com.bravabex.ui.util.databinding

import android.os.Parcelable
import androidx.annotation.LayoutRes

abstract class SpinnerItem(
        @LayoutRes
        override val dropDownLayoutRes: Int,
        override val dropDownBRId: Int,
        @LayoutRes
        val selectedLayoutRes: Int,
        val selectedBRId: Int,
        val isEnabled: Boolean
) : DiffItem, Parcelable
