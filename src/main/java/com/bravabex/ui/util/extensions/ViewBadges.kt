/*
 * Attaches a Material badge to a view through the view's overlay.
 */
package com.bravabex.ui.util.extensions

import android.view.View
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.badge.ExperimentalBadgeUtils

/** Shows [badge] over this view once it is laid out, in place of an earlier one. */
@androidx.annotation.OptIn(ExperimentalBadgeUtils::class)
fun View.showBadge(badge: BadgeDrawable) {
    // Posted so it runs after layout, when the view has bounds for the badge. Clearing the overlay
    // removes any earlier badge, and anything else drawn in that overlay too.
    post {
        overlay.clear()
        BadgeUtils.attachBadgeDrawable(badge, this)
    }
}
