package com.bravabex.ui.session

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.bravabex.R.styleable
import com.bravabex.live.R

/**
 * A smart view that displays the duration between two points in time.  It is smart in the sense that
 * it has two different modes/states—an active mode and a finished mode
 */
class SessionDurationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Defines the status of the view.  If the view is active then it is open-ended (i.e. unknown ending time).  Otherwise
     * it has a defined ending time.
     */
    enum class Status {
        ACTIVE,
        FINISHED
    }

    /**
     * Returns the current status.  Setting to another value will trigger a view update.
     */
    var status: Status = Status.ACTIVE
        set(value) {
            // Skipping equal values avoids a redundant redraw, because the status is often rebound
            // with the same value.
            if (field == value) return
            field = value
            computeLayout()
            invalidate()
        }

    /**
     * It's also our content description
     */
    var duration: String? = null
        set(value) {
            // The layout values are recomputed here, so a new string gets a fresh text position
            // and line gaps based on the last measured size.
            field = value
            computeLayout()
            // Screen readers read the duration itself, since the drawn lines and dots carry no
            // meaning on their own.
            contentDescription = value
            invalidate()
        }

    // These are used during the layout and draw phases of the View lifecycle
    private var contentHeight = 0f // Height of the content area
    private var contentWidth = 0f // Width of the content area
    private var centerY = 0f // The Y location on the screen for the center of the content area
    private var startX = 0f // The start location for the left side line
    private var leftLineEnd = 0f // The right side of the end location of the left side line
    private var dotsStartX = 0f // The dots begin here
    private var dotsEndX = 0f // The dots end here
    private var rightLineStart = 0f // The left side of the right side line
    private var rightLineEnd = 0f // The end of the right side line
    private var textX = 0f // The location for the text
    private var hasDuration = false // Set to true if we have something to show
    private var textWidth = 0f // The size in pixels for the text itself
    private var textBaseline = 0f

    // UI Components
    private val paint: Paint = Paint() // For the lines and the text
    private val dotPaint: Paint = Paint() // For the dots
    private var endRadius = DEFAULT_END_RADIUS // The radius for the start/end of the line
    private var dotRadius = DEFAULT_DOT_SIZE / 2F// The size of the middle dots
    private var dotSpacing: Float = DEFAULT_SPACING
    private var animationDuration: Long = 500

    // Animation handling
    private val offsetValues: PropertyValuesHolder
    private val animator = ValueAnimator()

    /**
     * Written from the animator's update listener and read in onDraw; both normally run on the
     * main thread.
     */
    @Volatile
    private var dotOffset = 0f

    init {
        // Setup the paints that we will use to draw
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL_AND_STROKE

        dotPaint.isAntiAlias = true
        dotPaint.style = Paint.Style.FILL_AND_STROKE

        // Read in whatever attributes have been set
        if (attrs != null) {
            // The typed array must be recycled once the attributes are read, which happens at the
            // end of this block.
            context.obtainStyledAttributes(attrs, styleable.SessionDurationView).apply {
                // text paint
                paint.textSize =
                    getDimension(styleable.SessionDurationView_android_textSize, resources.getDimension(R.dimen.text_size_small))
                paint.color = getColor(styleable.SessionDurationView_android_textColor, Color.GRAY)
                // dots
                dotPaint.color = getColor(styleable.SessionDurationView_dotColor, Color.GREEN)
                dotRadius = getDimension(styleable.SessionDurationView_dotRadius, DEFAULT_DOT_SIZE / 2F)
                // ends
                endRadius = getDimension(styleable.SessionDurationView_endRadius, DEFAULT_END_RADIUS)
                dotSpacing = getDimension(styleable.SessionDurationView_dotSpace, DEFAULT_SPACING)
                // The default of 500 ms matches the field's starting value, so the dot speed is
                // the same with or without XML attributes.
                animationDuration = getInteger(styleable.SessionDurationView_animationDuration, 500).toLong()
                recycle()
            }
        }

        // When we're in the layout editor let's preview what it would look like
        if (isInEditMode) {
            // The layout editor never runs a real session, so sample text gives the preview a
            // realistic width.
            duration = "1day 8h 12min"
        }

        // The offset stops one spacing short of a full step, so with RESTART each dot appears to
        // slide into the next dot's place. With a spacing of 40 the dots drift from x to x+40 and
        // then snap back unnoticed.
        offsetValues = PropertyValuesHolder.ofFloat("dot_offset", 0f, dotSpacing)

        /**
         * Setup an animation that causes our dots to animate in a linear flow.  The dotOffset runs from 0f up to
         * dotSpacing and then restarts at 0f.
         * The idea here is that each dot is drawn using (index * dotSpacing) + dotOffset.  This creates the appearance of them
         * moving.
         *
         * Just for an explanation lets assume that we don't have the offset thing going on.  Lets also assume that we have
         * 3 dots (D1, D2, D3) representing the three dots that represent the motion of time going by.  If it were as
         * simple as looping over (i) {D1, D2, D3} then each loop of the animation we would display {D1, D2, D3}.  We would
         * never have a smooth flow.
         *
         * Now with the offset concept D1 = dotsStartX + dotOffset, D2 = dotsStartX + dotSpacing + dotOffset, etc...The beauty
         * here is that dotOffset is constantly changing.
         */
        offsetValues.let {
            animator.setValues(it)
            animator.duration = animationDuration
            animator.repeatMode = ValueAnimator.RESTART
            animator.repeatCount = ValueAnimator.INFINITE
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener { animation ->
                dotOffset = animation.getAnimatedValue("dot_offset") as Float
                invalidate() // Tell the View to redraw
            }
        }

        // This is overwritten by computeLayout on the first measure, so it only matters if drawing
        // happens before any measure.
        hasDuration = true
    }

    private fun updateAnimation(turnOn: Boolean) {
        // end() rather than cancel() leaves the offset at its final value and stops the invalidate
        // calls after detach.
        if (turnOn) animator.start() else animator.end()
    }

    /**
     * Constructs the various layout values, used during multiple lifecycle phases
     */
    private fun computeLayout() {

        // Cache values that we will use repeatedly
        contentHeight = (measuredHeight - paddingTop - paddingBottom).toFloat() // What is our content area
        contentWidth = (measuredWidth - paddingRight - paddingLeft).toFloat() // What is our content area

        // Do we have a message to show?
        hasDuration = !(duration ?: "").isBlank()

        // Do we have some text?  If so compute some stuff
        if (hasDuration) {
            // The width of our string taking into account the paint and text size
            textWidth = paint.measureText(duration ?: "")
            // Where the text should start
            textX = (paddingLeft + (contentWidth / 2f)) - textWidth / 2f
        } else {
            textWidth = 0f
            textX = 0f
        }

        // The center line for our content
        val start = paddingLeft.toFloat()
        val stop = (measuredWidth - paddingRight).toFloat()
        centerY = paddingTop + (contentHeight / 2F)
        startX = start

        leftLineEnd = when {
            // The left line stops one dot spacing before the centred text, leaving a gap. For
            // example, with content width 300, left padding 10, text width 100 and spacing 40, it
            // ends at 150+10-50-40 = 70.
            hasDuration -> ((contentWidth / 2f) + paddingLeft - (textWidth.div(2f))) - dotSpacing
            status == Status.ACTIVE -> start
            else -> stop
        }

        dotsStartX = when {
            // Only the active mode draws dots, and they begin one spacing after the text. With the
            // numbers above that is 150+10+50+40 = 250.
            hasDuration && status == Status.ACTIVE -> (contentWidth / 2f) + paddingLeft + (textWidth.div(2f)) + dotSpacing
            hasDuration -> stop
            // With no text and an active status the dots span the whole width and there are no
            // lines.
            status == Status.ACTIVE -> start
            else -> stop
        }

        rightLineStart = when {
            // In finished mode a solid line takes the place of the dots, using the same gap after
            // the text.
            hasDuration && status == Status.FINISHED -> (contentWidth / 2f) + paddingLeft + (textWidth.div(2f)) + dotSpacing
            else -> stop
        }
        rightLineEnd = stop
        dotsEndX = stop

        // Adding the descent to the centre shifts the baseline down so the text sits roughly
        // centred on the line.
        textBaseline = centerY + paint.descent()
    }

    // -------------------- View lifecycle stuff ------------------------------------------

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The animation runs only while the view is attached, so a detached view does not keep
        // invalidating itself.
        updateAnimation(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        updateAnimation(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw the lines
        canvas.drawLine(startX, centerY, leftLineEnd, centerY, paint) // Draw the left side line
        canvas.drawLine(rightLineStart, centerY, rightLineEnd, centerY, paint) // Draw the right side line

        // Almost done, let's draw the text
        canvas.drawText(duration ?: "", textX, textBaseline, paint)

        // Draw the spaced apart dots
        var x = dotsStartX + dotOffset

        // Plot all of the dots between the center of the line
        while (x < dotsEndX) {
            canvas.drawCircle(x, centerY, dotRadius, dotPaint) // Use the dotPaint
            x += dotSpacing // Bump for the next round
        }

        // Draw the bull-eye at the left, right side
        canvas.drawCircle(startX + endRadius, centerY, endRadius, paint) // Draw the standard bull'eye
        // The right end marker uses the dot colour while the session is active and the line colour
        // once it has finished.
        canvas.drawCircle(dotsEndX - endRadius, centerY, endRadius, if (status == Status.FINISHED) paint else dotPaint)
    }

    /**
     * Unless the height is given exactly, fixes it to the height of the text plus padding
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without an exact height, the height is the text's ascent-to-descent span plus vertical
        // padding. For example, an ascent of -30, a descent of 8 and 10 px padding top and bottom
        // give 38+20 = 58.
        super.onMeasure(widthMeasureSpec, if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            val intrinsicContentHeight = (paint.descent() - paint.ascent() + paddingTop + paddingBottom).toInt()
            MeasureSpec.makeMeasureSpec(intrinsicContentHeight, MeasureSpec.EXACTLY)
        } else
            heightMeasureSpec)

        // Layout depends on the measured size, so it is recomputed on every measure. Status or
        // duration changes also recompute it directly.
        computeLayout()
    }

    companion object {
        /**
         * This is a diameter, which is why it is halved when used as the dot radius.
         */
        const val DEFAULT_DOT_SIZE = 8 // The default diameter of the middle dots
        private const val DEFAULT_END_RADIUS = 8f
        private const val DEFAULT_SPACING = 40f
    }
}
