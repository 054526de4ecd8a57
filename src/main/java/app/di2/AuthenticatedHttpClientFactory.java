/*
 * Derives an OkHttpClient by combining a base client with a HeadersInterceptor through the
 * module's addHeadersInterceptor. The constructor and create only store the module and the two
 * providers, so no client work happens until get() asks both providers for a value and delegates.
 */
package app.di2;

import com.bravabex.data.commons.network.HeadersInterceptor;

import okhttp3.OkHttpClient;

public final class AuthenticatedHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
  private final NetworkModule module;

  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Supplies the interceptor that addHeadersInterceptor receives as its second argument, after the
   * base client.
   */
  private final javax.inject.Provider<HeadersInterceptor> headersInterceptorProvider;

  public AuthenticatedHttpClientFactory(NetworkModule module,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<HeadersInterceptor> headersInterceptorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.headersInterceptorProvider = headersInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideAuthenticatedHttpClient(module, okHttpClientProvider.get(), headersInterceptorProvider.get());
  }

  public static AuthenticatedHttpClientFactory create(NetworkModule module,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<HeadersInterceptor> headersInterceptorProvider) {
    return new AuthenticatedHttpClientFactory(module, okHttpClientProvider, headersInterceptorProvider);
  }

  public static OkHttpClient provideAuthenticatedHttpClient(
      NetworkModule instance, OkHttpClient okHttpClient, HeadersInterceptor headersInterceptor) {
    // The returned client is whatever addHeadersInterceptor yields; a null return throws
    // NullPointerException here rather than reaching callers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.addHeadersInterceptor(okHttpClient, headersInterceptor));
  }
}
