/*
 * Supplies MailChecker objects through one shared factory; each get or newInstance call constructs
 * a new MailChecker.
 */
package app.auth;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<MailChecker> {
  public static SingletonFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static MailChecker newInstance() {
    return new MailChecker();
  }

  @Override
  public MailChecker get() {
    return newInstance();
  }

  // Holds the shared factory, created on first access.
  private static final class InstanceHolder {
    /**
     * JVM class initialization makes this run once, thread-safely, with no locking code.
     */
    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
