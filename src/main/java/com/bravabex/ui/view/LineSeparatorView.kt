/*
 * Separator view whose height is forced to about one density-independent pixel unless the parent
 * demands an exact height. Width is measured by View as usual, and the view is kept out of
 * accessibility and focus.
 */
package com.bravabex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec.AT_MOST
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import com.bravabex.live.R

class LineSeparatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.lineSeparatorStyle
) : View(context, attrs, defStyleAttr) {

    init {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        isFocusable = false
        isFocusableInTouchMode = false
    }

    private fun resolveHeightSpec(heightMeasureSpec: Int): Int {
        // Adding 0.5 before truncation rounds one dp to whole pixels: a density of 2.625 gives
        // 3.125, so the height is 3 px.
        val screenDensity = resources.displayMetrics.density + 0.5f
        return when (MeasureSpec.getMode(heightMeasureSpec)) {
            EXACTLY -> heightMeasureSpec

            // AT_MOST becomes an exact height, so the parent's upper bound is not applied.
            AT_MOST -> makeMeasureSpec(
                screenDensity.toInt(),
                EXACTLY
            )

            UNSPECIFIED -> makeMeasureSpec(
                screenDensity.toInt(),
                EXACTLY
            )

            else -> error("Unknown measurement mode !!!")
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, resolveHeightSpec(heightMeasureSpec))
    }
}
