/*
 * Linear interpolation helpers. mapRange finds where value lies between valueMin and valueMax,
 * clamps that to 0..1, and applies it between rangeMin and rangeMax.
 */
package ui.fontscale

object Interpolation {

  fun mapRange(rangeMin: Float, rangeMax: Float, valueMin: Float, valueMax: Float, value: Float): Float {
    return lerp(rangeMin, rangeMax, inverseLerp(valueMin, valueMax, value).coerceIn(0.0f..1.0f))
  }

  fun lerp(start: Float, stop: Float, amount: Float): Float {
    return start + (stop - start) * amount
  }

  fun inverseLerp(a: Float, b: Float, value: Float): Float {
    // Equal ends return 0 rather than dividing by zero.
    return if (a != b) (value - a) / (b - a) else 0.0f
  }
}
