/*
 * Draws section header text above RecyclerView items wherever getText, given the previous and
 * current DiffItem, returns a non-null string, and reserves twice the text height of space for it.
 * Items come from view holders of the aliased BindingViewHolder type. The previous item is looked
 * up by adapter position and kept in a weak-reference cache, so it can still be found once its
 * holder is gone. getItemOffsets and onDraw work out the header text independently, so getText
 * must give the same result in both.
 */
package com.bravabex.ui.util.recycler

import app.paging.BindingViewHolder as DiffItemViewHolder
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.SparseArray
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import app.theme.resolveThemeColor
import java.lang.ref.WeakReference

class TextHeaderDecoration(
        context: Context,
        private val getText: (previous: DiffItem?, current: DiffItem?) -> String?
) : RecyclerView.ItemDecoration() {
    private val textPaint: TextPaint = TextPaint().apply {
        textSize = context.resources.getDimension(R.dimen.list_separator_text_size)

        color = context.resolveThemeColor(android.R.attr.textColorSecondary)
        typeface = Typeface.DEFAULT_BOLD
    }
    private val textHeight = (textPaint.descent() - textPaint.ascent()).toInt()
    private val headerHeight = textHeight * 2

    // Remembers items by position for when their view holder is no longer available
    private val headerCache = SparseArray<WeakReference<DiffItem?>>()

    /**
     * A negative position, from the first item or a missing position, yields null, which getText
     * sees as having no previous item. A visible holder refreshes the cache; otherwise the cached
     * entry is used, which is null if the item was never seen or has been garbage-collected.
     */
    private fun RecyclerView.getHeaderItemAt(position: Int): DiffItem? {
        return when {
            position < 0 -> null
            else -> {
                val holder = findViewHolderForAdapterPosition(position)
                if (holder != null) {
                    (holder as? DiffItemViewHolder)?.item?.let { item ->
                        headerCache.put(position, WeakReference(item))
                        item
                    }
                } else {
                    headerCache[position]?.get()
                }
            }
        }
    }

    private fun RecyclerView.getHeaderText(view: View): String? {
        val position = getChildAdapterPosition(view)
        // Null when the holder is not the aliased type, in which case getText receives null as the
        // current item.
        val item = getChildViewHolder(view) as? DiffItemViewHolder?
        val previousItem = getHeaderItemAt(position - 1)

        return getText.invoke(previousItem, item?.item)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val text = parent.getHeaderText(view)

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
        parent.children.forEach { view ->
            parent.getHeaderText(view)?.let { text ->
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
