/*
 * Immutable pair of a decoded value and its checksum portion, compared and hashed on both fields.
 */
package barcode.rss;

public class Pair2 {

  private final int value;
  private final int checksumPortion;

  public Pair2(int value, int checksumPortion) {
    this.value = value;
    this.checksumPortion = checksumPortion;
  }

  public final int getValue() {
    return value;
  }

  public final int getChecksumPortion() {
    return checksumPortion;
  }

  @Override
  public final String toString() {
    // Example: value 12 with checksum portion 5 prints as 12(5).
    return value + "(" + checksumPortion + ')';
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof Pair2)) {
      return false;
    }
    Pair2 that = (Pair2) o;
    return value == that.value && checksumPortion == that.checksumPortion;
  }

  @Override
  public final int hashCode() {
    // XOR of the two fields. Pairs with swapped fields, such as (3,5) and (5,3), share a hash but
    // are not equal.
    return value ^ checksumPortion;
  }

}
