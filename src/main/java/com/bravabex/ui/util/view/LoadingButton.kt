package com.bravabex.ui.util.view

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.bravabex.R.styleable
import com.bravabex.live.R
import kotlin.math.abs
import kotlin.math.min

/**
 * Material Button which goes into a loading state while processing.
 */
class LoadingButton(context: Context, attrs: AttributeSet) :
    MaterialButton(context, attrs, R.attr.progressButtonStyle) {

    companion object {
        const val DEFAULT_SIZE = 8
    }

    /**
     * To prevent the button from changing size while loading
     * the size is saved before a loading update
     */
    private var savedWidth = 0
    private var savedHeight = 0

    /**
     * Attributes to draw the loading arc which spins around the button
     */
    @Volatile
    private var arcStart = 0f
    @Volatile
    private var arcSweep = 0f

    /**
     * Contains the original button content
     */
    private val progressState = ButtonState()

    /**
     * Bounds of the oval in which the progress arc is drawn
     */
    private val arcBounds = RectF()

    private val angleValues = PropertyValuesHolder.ofFloat("Angle", 0F, 360F * 2)

    private val paint = Paint().apply {
        style = Paint.Style.STROKE
    }

    private enum class LoadingPhase { PROGRESS, IDLE }
    private var phase = LoadingPhase.IDLE

    private val animator = ValueAnimator().apply {
        setValues(angleValues)
        duration = 2000
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            val angle = it.getAnimatedValue("Angle") as Float
            // The start turns at twice the animated rate, so 0..720 gives four full turns per 2 s
            // cycle. The sweep grows from 0 to 360 while the angle goes 0..360, then shrinks back
            // to 0. For example, at angle 540 the start is 1080 % 360 = 0 and the sweep is 180.
            arcStart = angle * 2 % 360f
            arcSweep = 360F - abs(angle - 360F)
            invalidate()
        }
    }

    init {
        readAttributes(context, attrs)
    }

    private fun captureContent() {
        progressState.text = text
        progressState.drawables = compoundDrawables
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Makes sure onDraw runs so the arc can be painted over the button.
        setWillNotDraw(false)
        attrs?.let {
            context.obtainStyledAttributes(it, styleable.LoadingButton).run {
                // Indices are positions in styleable.LoadingButton. Stroke width defaults to 10
                // and inset to 0.
                progressState.strokeWidth = getDimension(2, 10F)
                val colour = getColor(
                    0,
                    ContextCompat.getColor(context, R.color.charter_principal_bleu)
                )
                progressState.inset = getDimension(1, 0F)
                paint.run {
                    color = colour
                    strokeWidth = progressState.strokeWidth
                }
                recycle()
            }
        }
        // toString() drops any spans on the initial text.
        progressState.text = text.toString()
        progressState.drawables = compoundDrawables
    }

    /**
     * Stops the progress state and restores previous button settings and stops
     * the spinning animation
     */
    private fun stopProgress() {
        if (phase == LoadingPhase.IDLE) {
            return
        }
        phase = LoadingPhase.IDLE
        text = progressState.text
        progressState.drawables?.let {
            setCompoundDrawablesWithIntrinsicBounds(it[0], it[1], it[2], it[3])
        }
        isClickable = true
        // end() halts the infinite repeat. Without it the arc would keep invalidating after the
        // loading state is left.
        animator.end()
    }

    /**
     * Start the progress, record the size of the button before the animation
     * and start the animation
     */
    private fun startProgress() {
        // Records the current text and drawables so stopProgress can put them back.
        captureContent()
        if (phase == LoadingPhase.IDLE) {
            // Pins the pre-loading size, because clearing text and drawables below would otherwise
            // let the button shrink.
            savedWidth = measuredWidth
            savedHeight = measuredHeight
        } else {
            return
        }
        phase = LoadingPhase.PROGRESS
        setCompoundDrawables(null, null, null, null)
        text = null
        // Blocks repeat taps while loading. stopProgress turns it back on.
        isClickable = false
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (phase == LoadingPhase.PROGRESS) {
            drawProgressArc(canvas)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes the spinning arc if the button is still loading when it returns to a window.
        if (phase == LoadingPhase.PROGRESS && !animator.isStarted) {
            animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Halts the infinite repeat while off screen; the loading state itself is kept.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // If loading starts before the first measure, the saved size is 0, so normal measuring is
        // used instead.
        if (phase == LoadingPhase.PROGRESS && savedWidth > 0 && savedHeight > 0) {
            setMeasuredDimension(savedWidth, savedHeight)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

        val inset = progressState.inset
        // Radius is half the smaller content side after the inset. For 200x48, no padding, inset 0
        // and stroke 10, r = 24, and the arc oval runs from (86,10) to (114,38).
        val r: Float = (
            (
                min(
                    measuredHeight - paddingTop - paddingBottom - inset.toInt() * 2,
                    measuredWidth - paddingRight - paddingLeft - inset.toInt() * 2
                ) / 2.0f
                )
            )
        val cx: Float = (measuredWidth - paddingRight - paddingLeft) / 2.0f + paddingLeft
        val cy: Float = (measuredHeight - paddingTop - paddingBottom) / 2.0f + paddingTop
        arcBounds.set(
            cx - r + progressState.strokeWidth + inset,
            cy - r + progressState.strokeWidth + inset,
            (cx + r - progressState.strokeWidth - inset),
            (cy + r - progressState.strokeWidth - inset)
        )
    }

    /**
     * Set the loading state
     */
    fun setLoading(isLoading: Boolean) {
        // Repeated calls with the same value do nothing.
        if (isLoading && phase != LoadingPhase.PROGRESS) {
            startProgress()
        } else if (!isLoading && phase == LoadingPhase.PROGRESS) {
            stopProgress()
        }
    }

    /**
     * Holds the content hidden during loading, plus the arc stroke width and inset read from
     * attributes.
     */
    private inner class ButtonState {
        var text: CharSequence? = null
        var drawables: Array<Drawable>? = null
        var inset = 0F
        var strokeWidth = 10f
    }

    private fun drawProgressArc(canvas: Canvas) {
        canvas.drawArc(arcBounds, arcStart, arcSweep, false, paint)
    }
}
