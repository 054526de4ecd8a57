package remoteconfig;

import java.util.Set;

/**
 * Encapsulates update values of a Remote Config update.
 */
public abstract class ConfigUpdate {

  /**
   * Returns the set of keys whose values have been updated.
   */
  public abstract Set<String> getUpdatedKeys();

  /**
   * A null set throws NullPointerException; the set is stored as given, not copied.
   */
  public static ConfigUpdate of(Set<String> updatedKeys) {
    return new ConfigUpdateValue(updatedKeys);
  }
}
