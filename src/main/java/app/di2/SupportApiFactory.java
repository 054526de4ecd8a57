/*
 * Creates a SupportApi from Retrofit through NetworkModule.provideSupportApi, fetching Retrofit
 * again from its provider each time get() runs.
 */
package app.di2;

import com.bravabex.data.support.api.SupportApi;

import retrofit2.Retrofit;

public final class SupportApiFactory implements dagger.internal.Factory<SupportApi> {
  private final NetworkModule module;

  /**
   * The Retrofit binding this resolves to is fixed by the code that calls create, not by this
   * class.
   */
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public SupportApiFactory(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SupportApi get() {
    return provideSupportApi(module, retrofitProvider.get());
  }

  public static SupportApiFactory create(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new SupportApiFactory(module, retrofitProvider);
  }

  public static SupportApi provideSupportApi(NetworkModule instance, Retrofit retrofit) {
    // The null check throws NullPointerException for a null API instead of passing it on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSupportApi(retrofit));
  }
}
