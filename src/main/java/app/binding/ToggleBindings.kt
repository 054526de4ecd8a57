/*
 * Turns a button into a show/hide toggle for another view, keeping the arrow icon and optional
 * label in step with the target's visibility. Each click flips the target between VISIBLE and GONE
 * and reports to the listener. An INVISIBLE target is left alone.
 */
@file:JvmName("ToggleBindings")

package app.binding

import android.graphics.Rect
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import app.theme.setEndDrawableRes
import com.bravabex.live.R

// ToggleText

fun Button.addToggleFeature(
    targetView: View,
    hiddenText: String?,
    visibleText: String?,
    listener: CompoundChangeListener?
) {
    // The initial arrow and label match the target's visibility when the binding runs.
    val expand = targetView.visibility == VISIBLE
    setEndDrawableRes(if (expand) R.drawable.arrow_up else R.drawable.arrow_down)
    updateToggleText(visibleText, hiddenText, expand)

    setOnClickListener {
        when (targetView.visibility) {
            VISIBLE -> {
                setEndDrawableRes(R.drawable.arrow_down)
                updateToggleText(visibleText, hiddenText, false)
                targetView.hideView()
                // The listener gets true when the target becomes hidden and false once it has been
                // shown.
                listener?.onCheckedChange(true)
            }
            GONE -> {
                setEndDrawableRes(R.drawable.arrow_up)
                updateToggleText(visibleText, hiddenText, true)
                // After layout, the button and target drawing rects are merged, and the button
                // asks its parents to bring that area on screen.
                targetView.showView {
                    val buttonRect = Rect()
                    getDrawingRect(buttonRect)
                    val targetRect = Rect()
                    targetView.getDrawingRect(targetRect)
                    targetRect.union(buttonRect)
                    requestRectangleOnScreen(targetRect)

                    listener?.onCheckedChange(false)
                }
            }
            else -> { }
        }
    }
}

/**
 * The label changes only when both texts are given; otherwise the button text is left as is.
 */
private fun Button.updateToggleText(
    visibleText: String?,
    hiddenText: String?,
    expanded: Boolean
) = if (visibleText != null && hiddenText != null) {
    setText(if (expanded) visibleText else hiddenText)
} else Unit

private fun View.hideView() {
    visibility = GONE
}

/** Shows the view and runs onShown once it has been laid out. */
private fun View.showView(onShown: () -> Unit) {
    visibility = VISIBLE
    post(onShown)
}
