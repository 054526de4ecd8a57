package revolution

import android.graphics.Point
import android.view.View
import android.view.ViewPropertyAnimator
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Makes this animator revolve the given view around the given point.
 * The view moves from its current angle around [revolutionCenter] to [revolutionAngle] (in degrees),
 * while its distance to the center changes to [revolutionRadius].
 */
fun ViewPropertyAnimator.revolve(
    view: View,
    revolutionAngle: Float,
    revolutionCenter: Point,
    revolutionRadius: Int
) =
    this.setRevolutionListener(view, revolutionAngle, revolutionCenter, revolutionRadius)

internal fun distance(view: View, point: Point) = distanceBetween(view, point)

/**
 * Kotlin's % keeps the dividend's sign, so -90 stays -90 until adding 360 gives 270.
 */
internal fun normalizeDegrees(degrees: Int): Int {
    return (degrees % 360).let { if (it < 0) it + 360 else it }
}

/**
 * Returns the current distance from the current center of the view to some [point]
 */
private fun distanceBetween(view: View, point: Point): Int {
    // Integer halves, as in the listener, so both compute the same view center.
    val centerX = view.x + view.width / 2
    val centerY = view.y + view.height / 2

    // Truncated to whole pixels; offsets of 3 and 4 give 5.
    return sqrt((centerX - point.x).pow(2) + (centerY - point.y).pow(2)).toInt()
}

private fun ViewPropertyAnimator.setRevolutionListener(
    view: View,
    revolutionAngle: Float,
    revolutionCenter: Point,
    revolutionRadius: Int
): ViewPropertyAnimator =
    this.setUpdateListener(
        RevolutionUpdateListener(
            view,
            revolutionAngle,
            revolutionCenter,
            revolutionRadius
        )
    )
