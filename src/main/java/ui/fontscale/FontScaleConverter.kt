/*
 * Converts font sizes between sp and dp through two parallel tables. spToDp and dpToSp read these
 * tables in opposite directions using one shared routine. Lookup works on the absolute value and
 * puts the input's sign back on the result. Equality and hashing compare the contents of the
 * tables.
 */
package ui.fontscale

import kotlin.math.absoluteValue
import kotlin.math.sign

class FontScaleConverter(
  fromSp: FloatArray,
  toDp: FloatArray
) : ScaleConverter {

  private val fromSpValues: FloatArray = fromSp
  private val toDpValues: FloatArray = toDp

  /**
   * Both tables must have the same nonzero length. Each table is also searched with binarySearch
   * when it is the source, so it must be sorted ascending.
   */
  init {
    require(fromSpValues.size == toDpValues.size && fromSpValues.size != 0) {
      "Array lengths must match and be nonzero"
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FontScaleConverter) return false
    return if (!fromSpValues.contentEquals(other.fromSpValues)) false else toDpValues.contentEquals(other.toDpValues)
  }

  override fun hashCode(): Int {
    var result = fromSpValues.contentHashCode()
    result = 31 * result + toDpValues.contentHashCode()
    return result
  }

  override fun toString(): String {
    return "FontScaleConverter{" +
      "fromSpValues=" + fromSpValues.contentToString() +
      ", toDpValues=" + toDpValues.contentToString() +
      '}'
  }

  override fun dpToSp(dp: Float): Float {
    return convert(dp, toDpValues, fromSpValues)
  }

  override fun spToDp(sp: Float): Float {
    return convert(sp, fromSpValues, toDpValues)
  }

  companion object {

    // Exact table hits map directly, values between entries are interpolated linearly,
    // and values beyond the last entry are scaled by the last entry's ratio.
    private fun convert(sourceValue: Float, sourceValues: FloatArray, targetValues: FloatArray): Float {
      val sign = sourceValue.sign
      // A miss returns -(insertionPoint) - 1, which is decoded below.
      var index = sourceValues.binarySearch(sourceValue.absoluteValue)

      if (index >= 0) {
        return sign * targetValues[index]
      }

      // Index of the entry just below the insertion point
      index = -(index + 1) - 1
      // Example with fromSp [10, 20] and toDp [12, 24]: 30sp has insertion point 2, which gives
      // index 1, the last entry, so the result is 30 * 24 / 20 = 36.
      if (index >= sourceValues.size - 1) {
        val lastSourceValue = sourceValues[sourceValues.size - 1]
        val lastTargetValue = targetValues[sourceValues.size - 1]

        return when (lastSourceValue) {
          // A zero last source entry would divide by zero, so the result is 0.
          0f -> 0f
          else -> sourceValue * (lastTargetValue / lastSourceValue)
        }
      }

      val s1: Float
      val s2: Float
      val t1: Float
      val t2: Float

      // Below the first entry, interpolation starts from (0, 0). With the tables above, 5sp maps
      // halfway from 0 to 12, giving 6.
      if (index == -1) {
        s1 = 0f
        s2 = sourceValues[0]
        t1 = 0f
        t2 = targetValues[0]

      } else {
        s1 = sourceValues[index]
        s2 = sourceValues[index + 1]
        t1 = targetValues[index]
        t2 = targetValues[index + 1]
      }

      // Example: 15sp gives index 0, a source span of 10..20 and a target span of 12..24, so the
      // fraction is 0.5 and the result is 18.
      val fraction = Interpolation.mapRange(t1, t2, s1, s2, sourceValue.absoluteValue)
      return sign * fraction
    }
  }
}
