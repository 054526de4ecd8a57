/*
 * Concrete ConfigUpdate that wraps a set of updated keys. It rejects a null set at construction
 * and bases equality, hashing and toString on that set alone.
 */
package remoteconfig;

import java.util.Set;

/** Value-based implementation of {@link ConfigUpdate}. */
final class ConfigUpdateValue extends ConfigUpdate {

  private final Set<String> updatedKeys;

  ConfigUpdateValue(Set<String> updatedKeys) {
    // Failing here keeps updatedKeys non-null, so equals, hashCode and toString can use it without
    // checks.
    if (updatedKeys == null) {
      throw new NullPointerException("Null updatedKeys");
    }
    this.updatedKeys = updatedKeys;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ConfigUpdate subclass, not only this one, by comparing key sets through
    // getUpdatedKeys.
    if (o instanceof ConfigUpdate) {
      ConfigUpdate that = (ConfigUpdate) o;
      return updatedKeys.equals(that.getUpdatedKeys());
    }
    return false;
  }

  /** Returns the set of keys whose values have been updated. */
  @Override
  public Set<String> getUpdatedKeys() {
    return updatedKeys;
  }

  @Override
  public int hashCode() {
    // XOR with a fixed constant keeps the hash derived solely from the key set, so equal sets give
    // equal hashes.
    return updatedKeys.hashCode() ^ 0xf4243;
  }

  @Override
  public String toString() {
    return "ConfigUpdate{updatedKeys=" + updatedKeys + "}";
  }
}
