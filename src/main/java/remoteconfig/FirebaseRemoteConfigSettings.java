package remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

/**
 * The settings for Remote Config fetches.
 *
 * <p>Both {@code fetchTimeout} and {@code minimumFetchInterval} are defaulted.
 */
public class FirebaseRemoteConfigSettings {

  private final long fetchTimeoutInSeconds;
  private final long minimumFetchIntervalInSeconds;

  /**
   * Values are copied out of the builder, so later builder changes never reach an already built
   * instance.
   */
  private FirebaseRemoteConfigSettings(Builder builder) {
    fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
    minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
  }

  /**
   * Returns the fetch timeout in seconds.
   *
   */
  public long getFetchTimeoutInSeconds() {
    return fetchTimeoutInSeconds;
  }

  /**
   * Returns the minimum interval between fetches in seconds.
   *
   */
  public long getMinimumFetchIntervalInSeconds() {
    return minimumFetchIntervalInSeconds;
  }

  /**
   * Builder for creating instances of {@link FirebaseRemoteConfigSettings}.
   *
   */
  public static class Builder {

    /**
     * Applies when setFetchTimeoutInSeconds is never called.
     */
    private long fetchTimeoutInSeconds = 60;
    /**
     * Applies when setMinimumFetchIntervalInSeconds is never called.
     */
    private long minimumFetchIntervalInSeconds = ConfigFetchHandler.j;

    /**
     * Changes the fetch timeout to the given value. If this is not called, the fetch timeout will
     * be defaulted to 60 seconds. The value has to be non-negative.
     *
     */
    public Builder setFetchTimeoutInSeconds(long seconds) throws IllegalArgumentException {
      // Zero is accepted; a negative value throws before assignment, so the builder keeps its
      // previous timeout.
      if (seconds < 0) {
        throw new IllegalArgumentException(
            String.format(
                "Fetch connection timeout has to be a non-negative number. %d is an invalid"
                    + " argument",
                seconds));
      }
      fetchTimeoutInSeconds = seconds;
      return this;
    }

    /**
     * Changes the 'Minimum interval before a new fetch call will be allowed' to the given value.
     * Values less than 0 are invalid.
     *
     * @throws IllegalArgumentException if the duration is negative.
     */
    public Builder setMinimumFetchIntervalInSeconds(long seconds) {
      // Same rule as the timeout: zero is allowed, and a rejected value leaves the previous
      // interval in place.
      if (seconds < 0L) {
        throw new IllegalArgumentException(
            "Minimum interval between fetches has to be a non-negative number. "
                + seconds
                + " is an invalid argument");
      }
      minimumFetchIntervalInSeconds = seconds;
      return this;
    }

    /** Returns a new {@link FirebaseRemoteConfigSettings} instance. */
    public FirebaseRemoteConfigSettings build() {
      // Each call makes a separate instance, so one builder can produce several settings with
      // different values.
      return new FirebaseRemoteConfigSettings(this);
    }
  }
}
