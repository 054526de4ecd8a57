package app.di2;

import com.bravabex.data.commons.network.HeadersInterceptor;

import okhttp3.OkHttpClient;

/**
 * Builds an OkHttpClient that adds the headers interceptor to an existing client. It does not take
 * the auth provider, the auth handler or the connectivity checker.
 */
public final class AuthenticatedHttpClientFactory implements ck.c_2<OkHttpClient> {
  private final NetworkModule module;

  private final el.a_2<OkHttpClient> okHttpClientProvider;

  private final el.a_2<HeadersInterceptor> headersInterceptorProvider;

  public AuthenticatedHttpClientFactory(NetworkModule module,
      el.a_2<OkHttpClient> okHttpClientProvider,
      el.a_2<HeadersInterceptor> headersInterceptorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.headersInterceptorProvider = headersInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The client is resolved before the interceptor, matching the module's argument order.
    return provideAuthenticatedHttpClient(module, okHttpClientProvider.get(), headersInterceptorProvider.get());
  }

  public static AuthenticatedHttpClientFactory create(NetworkModule module,
      el.a_2<OkHttpClient> okHttpClientProvider,
      el.a_2<HeadersInterceptor> headersInterceptorProvider) {
    return new AuthenticatedHttpClientFactory(module, okHttpClientProvider, headersInterceptorProvider);
  }

  /**
   * The input client comes from its own provider. The module decides whether the result is a new
   * client or the same one.
   */
  public static OkHttpClient provideAuthenticatedHttpClient(
      NetworkModule instance, OkHttpClient okHttpClient, HeadersInterceptor headersInterceptor) {
    return ck.f_2.f(instance.addHeadersInterceptor(okHttpClient, headersInterceptor));
  }
}
