/*
 * Renders a MaterialButton whose text is a title above a subtitle, each with its own text
 * appearance and optional colour. An optional drawable is painted at the right edge. Setting
 * either title or subtitle rebuilds the whole spanned text, which also becomes the content
 * description. getCompoundPaddingRight reserves room for the drawable, and onDraw paints it
 * vertically centred.
 */
package com.bravabex.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.bravabex.R.styleable
import com.bravabex.live.R

class CompositeButton(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs) {

    private var titleAppearance = R.style.AppTheme_TextAppearance_T30M
    private var subtitleAppearance = R.style.AppTheme_TextAppearance_L10L
    /**
     * Null means no colour span is added, so only the text appearance colours that part.
     */
    private var titleColor: Int? = null
    private var subtitleColor: Int? = null
    private var iconResId = 0
    private var icon: Drawable? = null

    var title: CharSequence? = null
        set(value) {
            field = value
            updateText()
        }

    var subtitle: CharSequence? = null
        set(value) {
            field = value
            updateText()
        }

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, styleable.CompositeButton)

            subtitleAppearance = a.getResourceId(2, subtitleAppearance)

            titleAppearance = a.getResourceId(5, titleAppearance)

            // These setters already call updateText, but before the colours below are read. The
            // final updateText in init redoes the text with those colours.
            title = a.getText(4)

            subtitle = a.getText(1)

            // A colour of 0 counts as unset, so fully transparent black cannot be chosen this way.
            a.getColor(6, 0).takeIf { it != 0 }?.let {
                titleColor = it
            }

            a.getColor(3, 0).takeIf { it != 0 }?.let {
                subtitleColor = it
            }

            iconResId = a.getResourceId(0, 0)

            a.recycle()
        }

        icon = if (iconResId == 0) null else ContextCompat.getDrawable(context, iconResId)
        updateText()
    }

    private fun updateText() {
        val title = title?.let {
            SpannableString(it).apply {
                setSpan(TextAppearanceSpan(context, titleAppearance), 0, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                titleColor?.let { color -> setSpan(ForegroundColorSpan(color), 0, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
            }
        }
        val subtitle = subtitle?.let {
            SpannableString(it).apply {
                setSpan(TextAppearanceSpan(context, subtitleAppearance), 0, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                subtitleColor?.let { color -> setSpan(ForegroundColorSpan(color), 0, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
            }
        }
        val text = SpannableStringBuilder().apply {
            title?.let { append(it) }
            // A newline is added only when both parts exist. With neither, the text is empty.
            if (title != null && subtitle != null) {
                append("\n")
            }
            subtitle?.let { append(it) }
        }.also {
            text = it
        }
        contentDescription = text.toString()
    }

    override fun getCompoundPaddingRight(): Int {
        return icon?.let {
            // Adds the drawable's width plus the button's icon padding to the normal right
            // padding.
            paddingRight + iconPadding + it.intrinsicWidth
        } ?: super.getCompoundPaddingRight()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        icon?.let { drawable ->
            if (isClickable) {
                val right = width - paddingRight
                val left = right - drawable.intrinsicWidth
                val top = (height - drawable.intrinsicHeight) / 2
                val bottom = top + drawable.intrinsicHeight
                drawable.setBounds(left, top, right, bottom)
                drawable.draw(canvas)
            }
        }
    }
}
