package com.bravabex.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color.BLACK
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.bravabex.live.R

/**
 * A view that displays a centered string surrounded by lines on both of its sides.
 *
 * Note: The line color is taken from the view's text color.
 *
 * @property text the string to display inside this view
 * @property icon an optional drawable to display next to the text
 *
 * @see com.bravabex.R.styleable.TextSeparatorView
 */
class TextSeparatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.textSeparatorViewStyle,
) : View(context, attrs, defStyleAttr) {
    private val textPaint = Paint().apply {
        isAntiAlias = true // Enable antialiasing to make the drawing smooth

        isDither = true // Enable dithering for more realistic color transitions

        style = Paint.Style.FILL_AND_STROKE

        color = BLACK // Default color, it will be overridden by our styling
    }

    /**
     * Copies the text paint's settings; its color is set separately in init.
     */
    private val linePaint = Paint(textPaint)

    /**
     * The horizontal line's Y-coordinate.
     */
    private var baselineY = 0f

    /**
     * The bounds of the icon.
     */
    private var iconLeft = 0
    private var iconRight = 0
    private var iconTop = 0
    private var iconBottom = 0

    /**
     * The lines' X-coordinates.
     */
    private var leftLineEnd = 0f
    private var rightLineStart = 0f
    private var rightLineEnd = 0f

    private var textX = 0f
    private var textBaselineY = 0f
    private var textEnd = 0f

    private var iconSpacing = 0f;

    /**
     * The string that is displayed between the lines.
     */
    var text: String = ""
        set(value) {
            field = value

            // Since the view draws its text on the canvas, the content description carries it for
            // accessibility.
            contentDescription = value

            requestLayout()
            invalidate()
        }

    /**
     * The drawable that is displayed if not null.
     */
    var icon: Drawable? = null
        set(value) {
            field = value

            requestLayout()
            invalidate()
        }

    init {
        // Read styling from the XML
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, com.bravabex.R.styleable.TextSeparatorView)

            // Set the text color and size
            textPaint.color = typedArray.getColor(5, BLACK)
            // Without a textSize attribute, the size is 10 pixels.
            textPaint.textSize = typedArray.getDimension(6, 10f) // 10 is the default value if textSize is not provided

            // Define the font
            if (SDK_INT >= O) {
                // Fonts are read from attributes only on API 26 and later; older devices keep the
                // default typeface.
                textPaint.typeface = loadTypeface(typedArray)
            }

            // Set the line color to match the text color
            linePaint.color = typedArray.getColor(5, BLACK)

            // A missing text attribute yields an empty string.
            text = typedArray.getText(4)?.toString().orEmpty()

            icon = typedArray.getDrawable(2)

            iconSpacing = typedArray.getDimension(0, 10f)

            // The typed array must be recycled once all attributes are read.
            typedArray.recycle()
        }

        // Drawing is turned on explicitly so onDraw runs for this view.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) = super.onDraw(canvas).also {
        canvas.drawText(text, textX, textBaselineY, textPaint)

        canvas.drawLine(paddingLeft.toFloat(), baselineY, leftLineEnd, baselineY, linePaint)

        canvas.drawLine(rightLineStart, baselineY, rightLineEnd, baselineY, linePaint)

        // The icon bounds come from onMeasure; a change of icon or text requests a new measure
        // pass.
        if (icon != null) {
            icon!!.setBounds(iconLeft, iconTop, iconRight, iconBottom)

            icon!!.draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec

        // Unless the height is exact, make it as tall as the text
        val heightMode = MeasureSpec.getMode(heightSpec)

        // Font height from ascent to descent; the icon's height is fitted to it.
        val singleTextHeight = textPaint.descent() - textPaint.ascent()

        // With exact height the given value is kept; otherwise the view is one text line plus
        // vertical padding tall.
        if (heightMode != EXACTLY) {
            val measuredHeight = singleTextHeight.toInt() + paddingTop + paddingBottom

            heightSpec = MeasureSpec.makeMeasureSpec(measuredHeight, EXACTLY)
        }

        // Icon width scaled to the text height by aspect ratio, e.g. a 48x24 icon with 20px text
        // gives 40px.
        val multiplier = if (icon != null) {
            icon!!.intrinsicWidth.toFloat() / icon!!.intrinsicHeight * singleTextHeight
        } else {
            0f
        }

        // Spacing is added only when an icon exists, so text-only views take no extra width.
        val iconWidth = if (multiplier == 0f) {
            0
        } else {
            (iconSpacing + multiplier).toInt()
        }

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)

        val textWidth = textPaint.measureText(text)

        // Without exact width the view wraps text, icon and horizontal padding.
        val widthSpec = if (widthMode != EXACTLY) {
            val measuredWidth = textWidth.toInt() + iconWidth + paddingLeft + paddingRight

            MeasureSpec.makeMeasureSpec(measuredWidth, EXACTLY)
        } else {
            widthMeasureSpec
        }

        super.onMeasure(widthSpec, heightSpec)

        // Vertically center the text
        baselineY = paddingTop + ((measuredHeight - paddingBottom - paddingTop) / 2f)

        // Horizontally center the text
        val availableWidth = measuredWidth - paddingRight - paddingLeft

        // The text is centered in the space inside the padding; the icon sits to its left and is
        // not counted in this centering.
        val textStartX = paddingLeft + (availableWidth / 2f) - (textWidth / 2)

        textX = textStartX

        // Calculate the icon position
        iconTop = paddingTop

        iconBottom = (paddingTop + singleTextHeight).toInt()

        iconLeft = (textStartX - iconWidth).toInt()

        // The icon ends at iconLeft plus its width, leaving iconSpacing free before the text.
        iconRight = (iconLeft + multiplier).toInt()

        // Calculate the text position
        textEnd = textStartX + textWidth

        // Calculate the line positions
        leftLineEnd = iconLeft - iconSpacing

        // Lines stop iconSpacing short of the icon and the text on each side.
        rightLineStart = textEnd + iconSpacing

        rightLineEnd = (measuredWidth - paddingRight).toFloat()

        // The baseline is moved down by the descent so the glyphs sit close to the middle line.
        textBaselineY = baselineY + textPaint.descent()
    }

    fun setIcon(@DrawableRes iconResId: Int) {
        // Resource id 0 clears the icon.
        icon = if (iconResId == 0) null else ContextCompat.getDrawable(context, iconResId)
    }

    fun setText(@StringRes stringResId: Int) {
        // Resource id 0 clears the text.
        text = if (stringResId == 0) "" else context.getString(stringResId)
    }

    @RequiresApi(O)
    private fun loadTypeface(typedArray: TypedArray): Typeface? {
        return typedArray.getFont(1)
    }
}
