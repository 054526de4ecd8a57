/*
 * Dagger factory that creates the LocalEventsProvider consumed by both event use case factories in
 * this package. It combines an Android Context with a RemoteConfigManager, resolving both
 * providers on every get() call.
 */
package app.events;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.setup.RemoteConfigManager;

public final class LocationServiceFactory implements Factory<LocalEventsProvider> {
  private final Provider<Context> contextProvider;

  /**
   * Despite the name helperProvider, this yields a RemoteConfigManager. It is passed as the second
   * constructor argument of LocalEventsProvider.
   */
  private final Provider<RemoteConfigManager> helperProvider;

  public LocationServiceFactory(Provider<Context> contextProvider,
      Provider<RemoteConfigManager> helperProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public LocalEventsProvider get() {
    return newInstance(contextProvider.get(), helperProvider.get());
  }

  public static LocationServiceFactory create(Provider<Context> contextProvider,
      Provider<RemoteConfigManager> helperProvider) {
    return new LocationServiceFactory(contextProvider, helperProvider);
  }

  public static LocalEventsProvider newInstance(Context context, RemoteConfigManager helper) {
    return new LocalEventsProvider(context, helper);
  }
}
