/*
 * Creates an OnStreetApi from Retrofit through NetworkModule.provideOnStreetApi, fetching Retrofit
 * again from its provider each time get() runs.
 */
package app.di2;

import com.bravabex.data.onstreet.OnStreetApi;

import retrofit2.Retrofit;

public final class OnStreetApiFactory implements dagger.internal.Factory<OnStreetApi> {
  private final NetworkModule module;

  /**
   * The Retrofit binding this resolves to is fixed by the code that calls create, not by this
   * class.
   */
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public OnStreetApiFactory(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OnStreetApi get() {
    return provideOnStreetApi(module, retrofitProvider.get());
  }

  public static OnStreetApiFactory create(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new OnStreetApiFactory(module, retrofitProvider);
  }

  public static OnStreetApi provideOnStreetApi(NetworkModule instance, Retrofit retrofit) {
    // The null check throws NullPointerException for a null API instead of passing it on to
    // dependents.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOnStreetApi(retrofit));
  }
}
