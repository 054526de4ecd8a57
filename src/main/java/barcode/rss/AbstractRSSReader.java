/*
 * Shared base for RSS barcode readers on top of ZXing's OneDReader. It owns per-reader scratch
 * arrays that subclasses fetch through the getters and overwrite during decoding. It also provides
 * static helpers that nudge module counts toward the smallest or largest rounding error, screen
 * finder candidates by width ratio, and match counters against known patterns.
 */
package barcode.rss;

import com.google.zxing.NotFoundException;

import com.google.zxing.oned.OneDReader;

public abstract class AbstractRSSReader extends OneDReader {

  /**
   * The getters return these arrays by reference rather than copies. Every decode through the same
   * reader reuses and overwrites them, so the arrays belong to one decoding pass at a time.
   */
  private final int[] decodeFinderCounters;
  private final int[] dataCharacterCounters;
  private final float[] oddRoundingErrors;
  private final float[] evenRoundingErrors;
  private final int[] oddCounts;
  private final int[] evenCounts;

  protected AbstractRSSReader() {
    decodeFinderCounters = new int[4];
    dataCharacterCounters = new int[8];
    oddRoundingErrors = new float[4];
    evenRoundingErrors = new float[4];
    // Half of the eight data-character counters each, so four odd-position and four even-position
    // counts, matching the four-entry rounding error arrays.
    oddCounts = new int[dataCharacterCounters.length / 2];
    evenCounts = new int[dataCharacterCounters.length / 2];
  }

  protected final int[] getDecodeFinderCounters() {
    return decodeFinderCounters;
  }

  protected final int[] getDataCharacterCounters() {
    return dataCharacterCounters;
  }

  protected final float[] getOddRoundingErrors() {
    return oddRoundingErrors;
  }

  protected final float[] getEvenRoundingErrors() {
    return evenRoundingErrors;
  }

  protected final int[] getOddCounts() {
    return oddCounts;
  }

  protected final int[] getEvenCounts() {
    return evenCounts;
  }

  /**
   * Decrements the bucket whose error is lowest. Because the comparison is strict, ties go to the
   * earliest index. The loop runs over bucketSizes.length, so errorList must be at least that
   * long. Example: errors {0.1, -0.3, -0.3, 0.2} decrement bucket 1.
   */
  protected static void decrementMinimum(int[] bucketSizes, float[] errorList) {
    int minErrorPos = 0;
    float min = errorList[0];
    for (int i = 1; i < bucketSizes.length; ++i) {
      float error = errorList[i];
      if (error < min) {
        min = error;
        minErrorPos = i;
      }
    }
    bucketSizes[minErrorPos]--;
  }

  /**
   * Mirror of decrementMinimum that raises the bucket with the highest error, again keeping the
   * first index on ties. Example: errors {0.4, 0.4, -0.1, 0.0} increment bucket 0.
   */
  protected static void incrementMaximum(int[] bucketSizes, float[] errorList) {
    int maxErrorPos = 0;
    float max = errorList[0];
    for (int i = 1; i < bucketSizes.length; ++i) {
      float error = errorList[i];
      if (error > max) {
        max = error;
        maxErrorPos = i;
      }
    }
    bucketSizes[maxErrorPos]++;
  }

  /**
   * Accepts a four-element pattern when the first two widths make up a share of the total within
   * the fixed bounds and no element is ten times the smallest. Example: {8,3,1,1} gives 11/13 ≈
   * 0.846 and max 8 < 10*1, so true. An all-zero pattern yields NaN, which fails both bounds and
   * returns false.
   */
  protected static boolean isValidPattern(int[] pattern) {
    int p01 = pattern[0] + pattern[1];
    float ratio = (float) p01 / (p01 + pattern[2] + pattern[3]);
    if (ratio >= 0.7916667f && ratio <= 0.89285713f) {
      int min = Integer.MAX_VALUE;
      int max = Integer.MIN_VALUE;
      for (int c : pattern) {
        if (c > max) {
          max = c;
        }
        if (c < min) {
          min = c;
        }
      }
      return max < 10 * min;
    }
    return false;
  }

  /**
   * The 0.45f argument caps the variance of any single element, while 0.2f caps the overall score.
   * An empty patterns array goes straight to the exception.
   */
  protected static int findBestPattern(int[] pattern, int[][] patterns)
    throws NotFoundException {
    int max = patterns.length;
    for(int i=0; i<max; ++i) {
      float v = OneDReader.patternMatchVariance(pattern, patterns[i], 0.45f);

      // first pattern whose variance is small enough is accepted
      if(v < 0.2f) {
        return i;
      }
    }

    // no known pattern matched
    throw NotFoundException.getNotFoundInstance();
  }

}
