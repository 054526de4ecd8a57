/*
 * Creates an OnDemandApi from Retrofit through NetworkModule.provideOnDemandApi, fetching Retrofit
 * again from its provider each time get() runs.
 */
package app.di2;

import com.bravabex.data.handsfree.api.OnDemandApi;

import retrofit2.Retrofit;

public final class OnDemandApiFactory implements dagger.internal.Factory<OnDemandApi> {
  private final NetworkModule module;

  /**
   * The Retrofit binding this resolves to is fixed by the code that calls create, not by this
   * class.
   */
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public OnDemandApiFactory(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OnDemandApi get() {
    return provideOnDemandApi(module, retrofitProvider.get());
  }

  public static OnDemandApiFactory create(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new OnDemandApiFactory(module, retrofitProvider);
  }

  public static OnDemandApi provideOnDemandApi(NetworkModule instance, Retrofit retrofit) {
    // The null check throws NullPointerException for a null API instead of passing it on to
    // dependents.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOnDemandApi(retrofit));
  }
}
