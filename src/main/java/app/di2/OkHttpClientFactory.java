/*
 * Builds an OkHttpClient in two module steps: provideHttpLoggingInterceptor first makes an
 * interceptor from the Context, and provideOkHttpClient then turns that interceptor into the
 * client.
 */
package app.di2;

import android.content.Context;

public final class OkHttpClientFactory implements dagger.internal.Factory<okhttp3.OkHttpClient> {
  private final NetworkModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public OkHttpClientFactory(NetworkModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public okhttp3.OkHttpClient get() {
    return provideOkHttpClient(module, contextProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new OkHttpClientFactory(module, contextProvider);
  }

  /**
   * The client is built around the module's logging interceptor.
   */
  public static okhttp3.OkHttpClient provideOkHttpClient(NetworkModule instance, Context context) {
    // The inner call runs first on the same module instance, so the interceptor exists before the
    // client is built; only the outer result is null-checked.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(instance.provideHttpLoggingInterceptor(context)));
  }
}
