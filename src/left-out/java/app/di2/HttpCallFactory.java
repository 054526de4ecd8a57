/*
 * Supplies an OkHttpClient to the dependency graph by taking a client from an upstream provider
 * and passing it to the module's provideOkHttpClient, returning whatever that call yields after a
 * null check.
 */
package app.di2;

import okhttp3.OkHttpClient;

public final class HttpCallFactory implements dagger.internal.Factory<OkHttpClient> {
  private final NetworkModule module;

  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  public HttpCallFactory(NetworkModule module, javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttpClient get() {
    // The upstream client is requested on every call and nothing is cached here, so any reuse
    // depends on how the supplied provider behaves.
    return provideHttpCall(module, okHttpClientProvider.get());
  }

  public static HttpCallFactory create(NetworkModule module,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new HttpCallFactory(module, okHttpClientProvider);
  }

  public static OkHttpClient provideHttpCall(NetworkModule instance,
      OkHttpClient okHttpClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(okHttpClient));
  }
}
