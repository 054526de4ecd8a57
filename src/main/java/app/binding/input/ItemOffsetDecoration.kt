/*
 * Gives the first item a top margin and the last item a bottom margin of offsetCount item heights
 * plus one pixel.
 */
package app.binding.input

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** [RecyclerView.ItemDecoration] that adds space before the first and after the last item */
internal class ItemOffsetDecoration(
    private val offsetCount: Int,
    private val itemHeight: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // With itemHeight 48 and offsetCount 2, the margin is 97. A single item takes only the top
        // branch. A null adapter gives -1, so the last branch looks for -2, which no position
        // matches.
        val itemCount = parent.adapter?.itemCount ?: -1
        when (parent.getChildAdapterPosition(view)) {
            0 -> outRect.set(0, itemHeight * offsetCount + 1, 0, 0)
            itemCount - 1 -> outRect.set(0, 0, 0, itemHeight * offsetCount + 1)
            else -> outRect.set(0, 0, 0, 0)
        }
    }
}
