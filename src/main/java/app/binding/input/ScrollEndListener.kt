/*
 * Calls onPositionChosen once scrolling settles to idle, but not while a smooth scroll is still
 * running.
 */
package app.binding.input

import androidx.recyclerview.widget.RecyclerView

/** Listener that notifies when the user has ended scrolling */
internal class ScrollEndListener(
    private val onPositionChosen: () -> Unit
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // A null layoutManager makes this comparison false, so no callback fires.
            if (recyclerView.layoutManager?.isSmoothScrolling == false) {
                onPositionChosen.invoke()
            }
        }
    }
}
