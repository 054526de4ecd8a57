/*
 * Static combinatorics for RSS decoding. combins counts combinations, and getRSSValue turns a list
 * of element widths into a numeric value by counting how many width lists of the same total come
 * before it.
 */
package barcode.rss;

public final class RSSUtils {

  /**
   * Returns the number of combinations of r items out of n.
   */
  private static int combins(int n, int r) {
    int maxDenom;
    int minDenom;
    if (n - r > r) {
      minDenom = r;
      maxDenom = n - r;
    } else {
      minDenom = n - r;
      maxDenom = r;
    }
    // Multiplies down from n and divides by 1, 2, … as it goes so the running value stays small
    // and each division is exact. Example combins(5,2): 5/1=5, then 5*4=20, 20/2=10. The trailing
    // while loop finishes any divisors left over.
    int val = 1;
    int j = 1;
    for (int i = n; i > maxDenom; i--) {
      val *= i;
      if (j <= minDenom) {
        val /= j;
        j++;
      }
    }
    while (j <= minDenom) {
      val /= j;
      j++;
    }
    return val;
  }

  /**
   * The sum of all widths sets n. For each element except the last, every smaller width it could
   * have taken adds the count of ways to fill the remaining elements. Counts where an element
   * would exceed maxWidth are subtracted, and, when noNarrow is set, so are counts with no width-1
   * element. The last element is never counted because the remaining total fixes it.
   */
  public static int getRSSValue(int[] widths, int maxWidth, boolean noNarrow) {
    int n = 0;
    for (int width : widths) {
      n += width;
    }
    int val = 0;
    int narrowMask = 0;
    for (int bar = 0; bar < widths.length - 1; bar++) {
      int elmWidth;
      // The bar's mask bit is set while elmWidth is 1 and cleared on each increment. narrowMask ==
      // 0 therefore means no earlier element and the current trial width is narrow.
      for (narrowMask |= 1 << bar, elmWidth = 1; elmWidth < widths[bar]; elmWidth++,
          narrowMask &= ~(1 << bar)) {
        int subVal = combins (n - elmWidth - 1, widths.length - bar - 2);
        if (noNarrow && narrowMask == 0 &&
            n - elmWidth - (widths.length - bar - 1) >= widths.length - bar - 1) {
          subVal-= combins (n - elmWidth - (widths.length - bar),widths.length - bar - 2);
        }
        if (widths.length - bar - 1 > 1) {
          int lessVal = 0;
          for (int mxwElement = n - elmWidth - (widths.length - bar - 2); mxwElement > maxWidth;
               mxwElement--) {
            lessVal+= combins (n - elmWidth - mxwElement - 1, widths.length - bar - 3);
          }
          subVal-= lessVal * (widths.length - 1 - bar);
        } else if (n - elmWidth > maxWidth) {
          subVal--;
        }
        val += subVal;
      }
      // After the inner loop, elmWidth equals widths[bar], so n becomes the modules left for the
      // following elements.
      n -= elmWidth;
    }
    return val;
  }

}
