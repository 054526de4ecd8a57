package remoteconfig;

/** Provides the current retry count. */
public interface RetryCountProvider {

  /** Returns the current number of retry attempts. */
  int getRetryCount();
}
