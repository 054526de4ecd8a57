package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import javax.annotation.Nonnull;

/**
 * Listener for Remote Config updates.
 */
public interface ConfigUpdateListener {

  /**
   * Called when a config update is received.
   *
   * @param configUpdate gives access to the updated config keys.
   */
  void onUpdate(ConfigUpdate configUpdate);

  /**
   * @param error the {@link FirebaseRemoteConfigException} that occurred; not null.
   */
  void onError(@Nonnull FirebaseRemoteConfigException error);

}
