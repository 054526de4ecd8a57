/*
 * Immutable record of an RSS finder pattern found on one image row: its decoded value, its element
 * start/end array, and two result points marking its horizontal extent. Identity is the value
 * alone.
 */
package barcode.rss;

import com.google.zxing.ResultPoint;

public final class FinderPattern {

  private final int value;
  private final int[] startEnd;
  private final ResultPoint[] resultPoints;

  /**
   * Both result points use rowNumber as y, with start and end as x. The startEnd array is stored
   * without copying, so later changes by the caller show through getStartEnd.
   */
  public FinderPattern(int value, int[] startEnd, int start, int end, int rowNumber) {
    this.value = value;
    this.startEnd = startEnd;
    this.resultPoints = new ResultPoint[]{new ResultPoint(start, rowNumber),
        new ResultPoint(end, rowNumber)};
  }

  public int getValue() {
    return value;
  }

  public int[] getStartEnd() {
    return startEnd;
  }

  public ResultPoint[] getResultPoints() {
    return resultPoints;
  }

  /**
   * Two patterns with the same value but different positions or rows compare equal, and hashCode
   * returns that same value to stay consistent.
   */
  @Override
  public boolean equals(Object o) {
    if (!(o instanceof FinderPattern)) {
      return false;
    }
    FinderPattern that = (FinderPattern) o;
    return value == that.value;
  }

  @Override
  public int hashCode() {
    return value;
  }
}
