/*
 * Gives every RecyclerView item the same fixed offsets on each side, resolved once from dimension
 * resources at construction; a null resource means zero on that side. The secondary constructor
 * applies one dimension to all four sides.
 */
package com.bravabex.ui.util.recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(
        context: Context,
        @DimenRes
        leftDimenRes: Int?,
        @DimenRes
        topDimenRes: Int?,
        @DimenRes
        rightDimenRes: Int?,
        @DimenRes
        bottomDimenRes: Int?
) : RecyclerView.ItemDecoration() {

    constructor(context: Context, @DimenRes commonDimension: Int) : this(
            context,
            commonDimension,
            commonDimension,
            commonDimension,
            commonDimension
    )

    /**
     * Converted to whole pixels once here, so the offsets never change for the life of this
     * decoration.
     */
    private val bottomPadding: Int = if (bottomDimenRes != null) {
        context.resources.getDimensionPixelSize(bottomDimenRes)
    } else {
        0
    }
    private val leftPadding: Int = if (leftDimenRes != null) {
        context.resources.getDimensionPixelSize(leftDimenRes)
    } else {
        0
    }
    private val topPadding: Int = if (topDimenRes != null) {
        context.resources.getDimensionPixelSize(topDimenRes)
    } else {
        0
    }
    private val rightPadding: Int = if (rightDimenRes != null) {
        context.resources.getDimensionPixelSize(rightDimenRes)
    } else {
        0
    }

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        // Every item gets identical offsets, so neighbours in a vertical list are separated by
        // bottom plus top; for example, 8dp on each gives 16dp between rows.
        outRect.set(
                leftPadding,
                topPadding,
                rightPadding,
                bottomPadding
        )
    }
}
