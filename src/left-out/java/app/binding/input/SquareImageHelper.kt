package app.binding.input

import androidx.appcompat.widget.AppCompatImageView
import app.math.normalize

/**
 * Calculates a pair of opposite angles, given the previous revolution angle and the new
 * revolution delta.
 */
internal fun anglePair(previousRevolutionAngle: Int, newRevolutionDelta: Int): Pair<Int, Int> {
    // The two results differ by 180 before the delta is added, but they are not normalized after
    // it, so either can fall outside the normalized range.
    val angle1 = previousRevolutionAngle.normalize() + newRevolutionDelta
    val angle2 = (previousRevolutionAngle + 180).normalize() + newRevolutionDelta
    return angle1 to angle2
}

/** Sets size of a given [AppCompatImageView] */
internal fun setSquareSize(view: AppCompatImageView, height: Int) {
    // Width and height both take the same value, which keeps the view square.
    view.layoutParams.height = height
    view.layoutParams.width = height
    view.requestLayout()
}
