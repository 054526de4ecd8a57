package com.bravabex.ui.util.databinding

import androidx.annotation.LayoutRes

interface DiffItem {

    @get:LayoutRes
    val dropDownLayoutRes: Int
    val dropDownBRId: Int

    /**
     * Checks whether this item and [other] represent the same item.
     *
     * For example, if your items have unique ids, this method should check their id equality.
     *
     * @param other The item to check with this one.
     * @return True if this item and [other] are representations of the same item.
     */
    fun areItemsTheSame(other: DiffItem): Boolean = this === other

    /**
     * Checks whether this item and [other] have the same data.
     *
     * @param other The item to check with this one.
     * @return True if the contents of this item is the same as the contents of [other].
     */
    fun areContentsTheSame(other: DiffItem): Boolean = this === other
}
