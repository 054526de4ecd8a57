/*
 * Shrinks a LinearLayout inside a CoordinatorLayout by a Snackbar's height while the Snackbar is
 * shown, then animates it back once the Snackbar is removed. onMeasureChild records the starting
 * height once. Both dependency callbacks size the child from that stored value rather than from
 * its current height, so repeated changes don't add up.
 */
package com.bravabex.ui.util.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

@Keep
class TranslateUpLinearBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CoordinatorLayout.Behavior<LinearLayout>(context, attrs) {

    private var initialHeight: Int = 0

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: LinearLayout,
        dependency: View,
    ): Boolean {
        return (dependency is Snackbar.SnackbarLayout)
    }


    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: LinearLayout,
        dependency: View,
    ): Boolean {

        child.layoutParams.also {
            // For example, a starting height of 800 px with a 120 px Snackbar gives 680 px; this
            // shrink is applied without animation.
            it.height = initialHeight - dependency.height
            child.layoutParams = it
        }
        return true
    }

    override fun onDependentViewRemoved(
        parent: CoordinatorLayout,
        child: LinearLayout,
        dependency: View,
    ) {
        // Started before the height is reset so ChangeBounds animates the child growing back.
        TransitionManager.beginDelayedTransition(
            child,
            TransitionSet()
                .addTransition(ChangeBounds())
        )

        child.layoutParams.also {
            it.height = initialHeight
            child.layoutParams = it
        }
    }

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: LinearLayout,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int,
    ): Boolean {
        // Zero means not yet captured, so capture is retried on later measures until the child has
        // a height. After that the value is kept even when the dependency callbacks resize the
        // child.
        if (initialHeight == 0) {
            initialHeight = child.height
        }

        return super.onMeasureChild(
            parent,
            child,
            parentWidthMeasureSpec,
            widthUsed,
            parentHeightMeasureSpec,
            heightUsed
        )
    }


}
