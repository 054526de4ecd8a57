/*
 * Yields a MASSpecsApi by resolving Retrofit and calling NetworkModule.provideMasSpecsApi,
 * following the same pattern as the other Retrofit-based API factories in this package.
 */
package app.di2;

import com.bravabex.data.mas.api.MASSpecsApi;

import retrofit2.Retrofit;

public final class MasSpecsApiFactory implements dagger.internal.Factory<MASSpecsApi> {
  private final NetworkModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public MasSpecsApiFactory(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MASSpecsApi get() {
    return provideMasSpecsApi(module, retrofitProvider.get());
  }

  public static MasSpecsApiFactory create(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new MasSpecsApiFactory(module, retrofitProvider);
  }

  public static MASSpecsApi provideMasSpecsApi(NetworkModule instance, Retrofit retrofit) {
    // The Retrofit variant that arrives depends on what retrofitProvider is bound to, not on this
    // class; a null API fails with NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMasSpecsApi(retrofit));
  }
}
