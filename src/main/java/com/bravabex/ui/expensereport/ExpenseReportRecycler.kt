package com.bravabex.ui.expensereport

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

// An offset of -1 snaps the target item to the start of the list
fun RecyclerView.smoothScrollWithOffset(position: Int, offset: Int = -1) {
    // The same preference is used on both axes, so this works for horizontal and vertical lists. 1
    // snaps to the end and 0 scrolls the least.
    val linearSmoothScroller = object : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int {
            return offset
        }

        override fun getVerticalSnapPreference(): Int {
            return offset
        }
    }
    linearSmoothScroller.targetPosition = position
    layoutManager?.startSmoothScroll(linearSmoothScroller)
}
