/*
 * Draws an animated brand backdrop: a frame whose background color and two tinted images change
 * together on each call to advance. One image, the logo, sits at the bottom right and the other,
 * the pin, at the top left. onLayout works out the center, the orbit radius and the image sizes
 * from the measured size, resets the tints and posts the first advance. advance then picks palette
 * entries at random and starts one-second color and rotation animations. The color indices and the
 * angle field carry state from one advance to the next.
 */
package com.bravabex.ui.view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import animation.OrbitAnimator
import com.bravabex.live.R
import kotlin.math.sqrt
import kotlin.random.Random
import logging.Logger
import app.binding.input.SquareImageHelper

class NeoBrandView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val palette = arrayOf(
            Color.parseColor("#490E67"),
            Color.parseColor("#7E2670"),
            Color.parseColor("#B80E80"),
            Color.parseColor("#CA3A6A"),
            Color.parseColor("#DF514A"),
            Color.parseColor("#EA7B45"),
            Color.parseColor("#F5A028"),
            Color.parseColor("#FFCD2B")
    )

    private val colorCount: Int = palette.size

    /**
     * Seeded from the clock, so the color and angle sequence differs between instances and runs.
     */
    private val random: Random = Random(System.currentTimeMillis())

    private val logoView = AppCompatImageView(context)

    private val pinView = AppCompatImageView(context)

    private var halfHeight = 0

    private var orbitRadius = 0

    private var center = Point(0, 0)

    /**
     * Index of the last background color; a repeated draw is moved off it, so the background
     * always changes.
     */
    private var lastColorIndex = 0

    /**
     * Palette index that the next tint animation starts from; advance sets it to the tint it
     * animates to.
     */
    private var currentColorIndex = 1

    /**
     * Pin angle from the last advance, fed back into SquareImageHelper.anglePair on the next one.
     */
    private var angle = 0

    /**
     * Target of the latest background animation, and the start color of the next one.
     */
    private var backgroundColor = palette[0]

    init {
        logoView.setImageResource(R.drawable.img_neo_u)
        logoView.scaleType = ImageView.ScaleType.FIT_CENTER
        val layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.RIGHT or Gravity.BOTTOM
        logoView.layoutParams = layoutParams

        pinView.setImageResource(R.drawable.img_neo_pin)
        pinView.scaleType = ImageView.ScaleType.FIT_CENTER
        val pinLayoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        pinLayoutParams.gravity = Gravity.TOP or Gravity.LEFT
        pinView.layoutParams = pinLayoutParams

        addView(logoView)
        addView(pinView)

        setBackgroundColor(palette[0])
        isFocusable = false
        isFocusableInTouchMode = false
        ViewCompat.setImportantForAccessibility(this, 4)
    }

    /**
     * The field is set to the target right away, so a call made while an earlier animation still
     * runs starts from the new target, not from the color on screen.
     */
    private fun animateBackgroundColor(@ColorInt color: Int) {
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), backgroundColor, color)
        animator.duration = 1000
        animator.addUpdateListener { setBackgroundColor(it.animatedValue as Int) }
        animator.start()
        backgroundColor = color
    }

    private fun animateColorFilter(view: AppCompatImageView, @ColorInt start: Int, @ColorInt end: Int) {
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), start, end)
        animator.duration = 1000
        animator.addUpdateListener { view.setColorFilter(it.animatedValue as Int) }
        animator.start()
    }

    /**
     * Rotates to endAngle over one second with an accelerate-decelerate curve; center and
     * orbitRadius come from onLayout, so this only has meaning after a layout.
     */
    private fun animateRotation(view: AppCompatImageView, startAngle: Int, endAngle: Int) {
        OrbitAnimator.animateOrbit(view.animate(), view, startAngle, center, orbitRadius)
                .rotation(endAngle.toFloat())
                .setDuration(1000)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
    }

    fun advance() {
        // Before the first measure, center and orbitRadius are still zero, so the step is skipped
        // rather than animated around a zero-sized view.
        if (measuredHeight == 0 || measuredWidth == 0) {
            Logger.warn("Neo brand view not initialized yet, not going to next state for now.")
        } else {
            var nextColorIndex = random.nextInt(0, colorCount)

            /**
             * Force next color to not be the same color as last time.
             */
            if (nextColorIndex == lastColorIndex) {
                // With eight colors, adding 5 modulo the count always lands on another index: a
                // repeated 3 becomes 0 and a repeated 6 becomes 3.
                nextColorIndex = ((nextColorIndex + 5) % colorCount)
            }
            lastColorIndex = nextColorIndex

            val increment = random.nextBoolean()
            // Picks a palette neighbor of the background color for the image tint. The end entries
            // can only step inward, and the others step up or down by coin toss: index 7 gives 6,
            // and index 0 gives 1.
            val secondColorIndex =
                    if (nextColorIndex == colorCount - 1) nextColorIndex - 1
                    else if (nextColorIndex == 0) nextColorIndex + 1
                    else if (increment) (nextColorIndex + 1) % colorCount
                    else nextColorIndex - 1

            // The magnitude is 45 to 134 degrees, and the sign is chosen at random.
            val deltaAngle = random.nextInt(45, 135).run { if (random.nextBoolean()) this else -this }
            val (newPinAngle, newLogoAngle) = SquareImageHelper.anglePair(angle, deltaAngle)
            angle = newPinAngle
            animateBackgroundColor(palette[nextColorIndex])
            animateColorFilter(logoView, palette[currentColorIndex], palette[secondColorIndex])
            animateColorFilter(pinView, palette[currentColorIndex], palette[secondColorIndex])
            currentColorIndex = secondColorIndex

            // Each image also spins to its own random rotation of 0 to 359 degrees.
            animateRotation(pinView, newPinAngle, random.nextInt(360))
            animateRotation(logoView, newLogoAngle, random.nextInt(360))
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            halfHeight = measuredHeight / 2
            center = Point(measuredWidth / 2, measuredHeight / 2)
            // Example: a 200x100 px view gives a diagonal of about 223.6 and a halfHeight of 50,
            // so the radius is (223.6 - 50/1.41) / 2, truncated to 94.
            val diagonal = sqrt((measuredHeight * measuredHeight).toDouble() + measuredWidth * measuredWidth)
            orbitRadius = ((diagonal - (halfHeight / 1.41)) / 2).toInt()

            // Both images become squares of half the view height and are tinted with the first
            // palette color.
            SquareImageHelper.setSquareSize(logoView, halfHeight)
            logoView.setColorFilter(palette[0])

            SquareImageHelper.setSquareSize(pinView, halfHeight)
            pinView.setColorFilter(palette[0])
            Logger.info("Layout changed")
            // Posted rather than called directly, so the first advance runs after this layout pass
            // with the new sizes in place.
            handler.post { advance() }
        }
    }
}
