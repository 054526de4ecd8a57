package com.bravabex.ui.util.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

/**
 * A custom [AppBarLayout.Behavior] that keeps the header from collapsing if the user scrolls a
 * nested RecyclerView inside the collapsable area.
 */
@Keep
class HeaderWithNestedRecyclerBehavior @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null
) : AppBarLayout.Behavior(context, attributeSet) {

    init {
        setDragCallback(DragCallback())
    }

    /**
     * A [AppBarLayout.Behavior.DragCallback] that prevents the user from dragging the header.
     */
    class DragCallback : AppBarLayout.Behavior.DragCallback() {

        /**
         * Touch drags on the header itself never move it; only nested scrolling does.
         */
        override fun canDrag(appBarLayout: AppBarLayout) = false
    }

    override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            appBarLayout: AppBarLayout,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int
    ) {
        // If the view that is currently scrolling is a RecyclerView inside the AppBarLayout, we
        // want to skip the call to super to prevent the nested RecyclerView from dragging the
        // AppBarLayout along with it when trying to scroll through the RecyclerView.
        if (target !is RecyclerView || !target.isDescendantOf(appBarLayout)) {
            super.onNestedPreScroll(
                    coordinatorLayout,
                    appBarLayout,
                    target,
                    dx,
                    dy,
                    consumed,
                    type
            )
        }
    }
}

/**
 * Check if [this] [View] layout is [appBarLayout] or a descendant of it in the layout tree.
 */
private fun View.isDescendantOf(appBarLayout: AppBarLayout): Boolean {
    var view: View? = this
    // Climbs parents until reaching appBarLayout, returning false once a parent is not a View,
    // such as the view root.
    while (view != appBarLayout) {
        view = view?.parent as? View
        if (view == null) {
            return false
        }
    }
    return true
}
