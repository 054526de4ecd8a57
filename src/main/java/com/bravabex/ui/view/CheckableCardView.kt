/*
 * Draws its own checked icon on a MaterialCardView in place of the card's built-in one. The
 * drawable, gravity, size and padding come from styled attributes. onMeasure turns the gravity
 * into pixel bounds, and onDraw paints the icon with a cached drawable state set. That set is
 * rebuilt whenever checkable, checked or enabled changes, so the icon's look always follows the
 * card's state.
 */
package com.bravabex.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import com.google.android.material.card.MaterialCardView
import com.bravabex.R.styleable

class CheckableCardView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    private var iconTop = 0
    private var iconBottom = 0
    private var iconLeft = 0
    private var iconRight = 0
    private var iconGravity = Gravity.TOP or Gravity.RIGHT
    private var checkedIcon: Drawable? = null
    private var iconSize = 0
    private var iconPadding = 0
    /**
     * Holds only the states that are currently true, among checkable, checked and enabled.
     */
    private var stateSet = IntArray(0)

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, styleable.CheckableCardView)

            checkedIcon = a.getDrawable(0)

            iconGravity = a.getInt(1, iconGravity)

            // Defaults to the icon's intrinsic height, or 0 without an icon. The icon is drawn as
            // an iconSize square.
            iconSize = a.getDimensionPixelSize(3, checkedIcon?.intrinsicHeight ?: 0)

            iconPadding = a.getDimensionPixelSize(2, 0)

            a.recycle()
        }

        // the built-in checked icon is replaced by the one drawn in onDraw
        setCheckedIcon(null)
        // Property initializers run after MaterialCardView's constructor, so stateSet is rebuilt
        // here to match the state the card already has.
        stateSet = buildStateSet()
    }

    private fun buildStateSet(): IntArray {
        return listOfNotNull(
            if (isCheckable) android.R.attr.state_checkable else null,
            if (isChecked) android.R.attr.state_checked else null,
            if (isEnabled) android.R.attr.state_enabled else null
        ).toIntArray()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        checkedIcon?.let {
            it.setState(stateSet)
            it.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            it.draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        iconTop = when (iconGravity and Gravity.VERTICAL_GRAVITY_MASK) {
            // Centres the icon in the padded area. With height 100, top and bottom padding 8 and
            // iconSize 24, the result is (8 + 100 - 8) / 2 - 12 = 38, so the bottom is 62. Any
            // vertical gravity other than centre or bottom places the icon at the top.
            Gravity.CENTER_VERTICAL -> (paddingTop + measuredHeight - paddingBottom) / 2 - iconSize / 2
            Gravity.BOTTOM -> measuredHeight - paddingBottom - iconSize - iconPadding
            else -> paddingTop + iconPadding
        }
        iconBottom = iconTop + iconSize

        // START and END are resolved against layout direction to LEFT and RIGHT, using paddingLeft
        // and paddingRight to match.
        iconLeft = when (Gravity.getAbsoluteGravity(iconGravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL -> (paddingLeft + measuredWidth - paddingRight) / 2 - iconSize / 2
            Gravity.RIGHT -> measuredWidth - paddingRight - iconSize - iconPadding
            else -> paddingLeft + iconPadding
        }
        iconRight = iconLeft + iconSize
    }

    override fun setCheckable(checkable: Boolean) {
        super.setCheckable(checkable)
        stateSet = buildStateSet()
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        stateSet = buildStateSet()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        stateSet = buildStateSet()
    }
}
