package remoteconfig;

/**
 * Typed access to a single config value.
 */
public interface ConfigValue {

  /**
   * Returns the value of this parameter as a long.
   */
  long getLong() throws IllegalArgumentException;

  /**
   * Returns the value of this parameter as a double.
   */
  double getDouble() throws IllegalArgumentException;

  /**
   * Returns the value of this parameter as a String.
   */
  String getString();

  /**
   * Returns the value of this parameter as a boolean.
   */
  boolean getBoolean() throws IllegalArgumentException;

  /**
   * Returns the source of this config value.
   */
  int getSource();
}
