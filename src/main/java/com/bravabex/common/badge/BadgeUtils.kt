/*
 * Builds Material BadgeDrawables for a context; each call returns a new badge for the caller to
 * attach.
 */
package com.bravabex.common.badge

import android.content.Context
import android.graphics.Color
import com.google.android.material.badge.BadgeDrawable

/** The home screen's badges: plain red or yellow dots, and a count. */
object BadgeUtils {
    /**
     * A badge with no number draws as a plain dot.
     */
    fun createRedBadge(context: Context) = BadgeDrawable.create(context).apply { backgroundColor = Color.RED }

    fun createYellowBadge(context: Context) = BadgeDrawable.create(context).apply { backgroundColor = Color.YELLOW }

    /** Hidden when the count is zero. */
    fun createCountBadge(context: Context, count: Int) = BadgeDrawable.create(context).apply {
        number = count
        // Only counts above zero show, so a negative count is hidden too.
        isVisible = count > 0
    }
}
