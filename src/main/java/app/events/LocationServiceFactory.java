package app.events;

import android.content.Context;
import app.handsfree.ui.InstanceFactory;
import inject.Provider2;
import app.setup.RemoteConfigManager;

/**
 * Each get call builds a new LocalEventsProvider from a Context and a RemoteConfigManager, both
 * fetched from their providers again.
 */
public final class LocationServiceFactory implements InstanceFactory<LocalEventsProvider> {
  private final Provider2<Context> contextProvider;

  private final Provider2<RemoteConfigManager> helperProvider;

  public LocationServiceFactory(Provider2<Context> contextProvider,
      Provider2<RemoteConfigManager> helperProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public LocalEventsProvider get() {
    return newInstance(contextProvider.get(), helperProvider.get());
  }

  public static LocationServiceFactory create(Provider2<Context> contextProvider,
      Provider2<RemoteConfigManager> helperProvider) {
    return new LocationServiceFactory(contextProvider, helperProvider);
  }

  /**
   * Lets callers with a Context and RemoteConfigManager at hand build the provider without going
   * through injection.
   */
  public static LocalEventsProvider newInstance(Context context, RemoteConfigManager helper) {
    return new LocalEventsProvider(context, helper);
  }
}
