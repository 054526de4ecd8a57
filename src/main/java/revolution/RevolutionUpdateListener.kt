package revolution

import android.animation.ValueAnimator
import android.graphics.Point
import android.view.View
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin

/**
 * A listener to be notified of revolution of views around some center point.
 *
 * Each listener gets notified when the revolution-angle changes.
 *
 * The listener updates the views position over a period of time defined by the revolution animator.
 * However it can be used for custom transitions as well.
 */
internal class RevolutionUpdateListener(
    private val view: View,
    private val dstAngle: Float,
    private val center: Point,
    private val radius: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * These values are read once, so the view must be laid out and at its start position when the
     * listener is built.
     */
    private val initialRadius = distance(view, center)
    private val halfWidth = view.width / 2
    private val halfHeight = view.height / 2
    private val startAngle: Int

    init {
        val viewCenterX = getViewCenterX() - center.x
        val viewCenterY = getViewCenterY() - center.y

        // Angle of the view's center around the center point, clockwise from the top
        val curAngle: Double = when {
            viewCenterX >= 0f && viewCenterY < 0f -> atan(
                abs(viewCenterX / viewCenterY)
            ).toDouble()

            viewCenterX >= 0f && viewCenterY > 0f -> PI - atan(
                abs(
                    viewCenterX / viewCenterY
                )
            )

            viewCenterX < 0f && viewCenterY < 0f -> (-atan(
                abs(
                    viewCenterX / viewCenterY
                )
            )).toDouble()

            viewCenterX < 0f && viewCenterY > 0f -> atan(
                abs(
                    viewCenterX / viewCenterY
                )
            ) + PI

            else -> if (viewCenterY == 0f && viewCenterX < 0f) -PI / 2 else PI / 2
        }

        // Truncated to whole degrees and wrapped into 0..359; for example, -45° becomes 315.
        startAngle = normalizeDegrees(Math.toDegrees(curAngle).toInt())
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedValue must be a Float. The angle is interpolated linearly without wrapping: from
        // 315 to 0 it sweeps 315° back rather than 45° forward.
        val animatedFraction = animation.animatedValue as Float
        val revolutionAngle = animatedFraction * (dstAngle - startAngle) + startAngle
        val currentRadius = initialRadius + animatedFraction * (radius - initialRadius)
        val angleInRads = Math.toRadians(revolutionAngle.toDouble())
        val x = currentRadius * cos(angleInRads)
        val y = currentRadius * sin(angleInRads)
        // Angle 0 is straight up and grows clockwise, so sin gives the horizontal offset and cos
        // is subtracted because screen y grows downward.
        setViewX((center.x + y).toFloat())
        setViewY((center.y - x).toFloat())
    }

    private fun getViewCenterX(): Float {
        return view.x + halfWidth
    }

    private fun getViewCenterY(): Float {
        return view.y + halfHeight
    }

    private fun setViewX(x: Float) {
        view.x = x - halfWidth
    }

    private fun setViewY(y: Float) {
        view.y = y - halfHeight
    }
}
