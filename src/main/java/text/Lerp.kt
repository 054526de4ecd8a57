/*
 * Linear interpolation helpers; the fraction isn't clamped, so values outside 0..1 extrapolate.
 */
package text

import kotlin.math.roundToInt

fun lerp(start: Float, stop: Float, fraction: Float): Float = (1f - fraction) * start + fraction * stop

/**
 * Only the offset is rounded: 10 to 20 at 0.25 gives 10 + round(2.5) = 13.
 */
fun lerpInt(start: Int, stop: Int, fraction: Float): Int = start + ((stop - start) * fraction.toDouble()).roundToInt()
