/*
 * Shows one line of a newline-separated text at a time and, when there are several lines, cycles
 * through them with ViewFlipper's in and out animations. Assigning text replaces all children with
 * one single-line TextView per line and gives the flipper a space-joined content description.
 */
package com.bravabex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.bravabex.R.styleable
import com.bravabex.live.R

/**
 * Flips between provided text items with in / out animations.
 */
class TextFlipper(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs) {

    @StyleRes
    private var textAppearance: Int = R.style.AppTheme_TextAppearance

    private var interval: Int = 1000

    var text: CharSequence = ""
        set(value) {
            field = value

            // Each newline starts a new child, so "Live\nNow" gives two alternating views, while
            // "" still yields one empty view that never flips.
            rebuildViews(value.split('\n'))

            contentDescription = value.toString().replace('\n', ' ')
        }

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, styleable.TextFlipper)

            interval = a.getInteger(2, 1000)

            // Read before the text below, because assigning text rebuilds the children with
            // whatever appearance is set at that moment.
            textAppearance = a.getResourceId(
                4,
                R.style.AppTheme_TextAppearance)

            text = a.getText(3) ?: ""

            val inId = a.getResourceId(0,
                R.anim.slide_in_bottom
            )
            val outId = a.getResourceId(1,
                R.anim.slide_out_top
            )

            setInAnimation(context, inId)
            setOutAnimation(context, outId)

            a.recycle()
        }

        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
    }

    private fun rebuildViews(texts: List<String>) {
        // Flipping is stopped before the old children are removed and is restarted only when the
        // new text has more than one line.
        stopFlipping()

        removeAllViews()

        for (label in texts) {
            val text = TextView(context, null)

            text.setSingleLine()

            // The flipper itself carries the content description, so hide the individual views
            text.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

            TextViewCompat.setTextAppearance(text, textAppearance)

            text.text = label

            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER_VERTICAL

            addView(text, layoutParams)
        }

        if (texts.size > 1) {
            startFlipping()
        }
    }

}
