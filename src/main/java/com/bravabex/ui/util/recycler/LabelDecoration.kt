/*
 * Draws an optional text label above RecyclerView items. The caller's getText maps an adapter
 * position to a label or null. getItemOffsets reserves headerHeight of top space for each labelled
 * item, and onDraw paints the label into that space at the item's left edge. Both passes call
 * getText separately, so it must answer the same way for a position in each.
 */
package com.bravabex.ui.util.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.bravabex.live.R
import app.theme.resolveThemeColor

class LabelDecoration(
        context: Context,
        @AttrRes
        private val attrColor: Int = android.R.attr.textColorPrimary,
        private val getText: (position: Int) -> String?
) : RecyclerView.ItemDecoration() {
    private val textPaint: TextPaint = TextPaint().apply {
        textSize = context.resources.getDimension(R.dimen.grid_16dp)

        color = context.resolveThemeColor(attrColor)
        typeface = ResourcesCompat.getFont(
                context,
                R.font.poppins_regular_ttf
        )
    }
    /**
     * Line height from ascent to descent. The reserved header is twice this, so a baseline placed
     * one text height above the item leaves room for the glyphs.
     */
    private val textHeight = (textPaint.descent() - textPaint.ascent()).toInt()
    private val headerHeight = textHeight * 2

    private fun RecyclerView.getLabel(view: View): String? {
        // May be RecyclerView.NO_POSITION (-1) for a view being removed, and getText receives it
        // unchanged.
        val position = getChildAdapterPosition(view)

        return getText.invoke(position)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val text = parent.getLabel(view)

        // Unlabelled items leave outRect untouched, so no header space is added for them.
        if (text != null) {
            outRect.set(
                    0,
                    headerHeight,
                    0,
                    0
            )
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only attached child views are visited, so labels are drawn just for items currently laid
        // out.
        parent.children.forEach { view ->
            parent.getLabel(view)?.let { text ->
                c.drawText(
                        text,
                        view.left.toFloat(),
                        view.top - textHeight.toFloat(),
                        textPaint
                )
            }
        }
    }
}
