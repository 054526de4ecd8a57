package app.di2;

import com.bravabex.data.account.BravabexApiAuthHandler;
import com.bravabex.data.account.BravabexApiAuthProvider;
import com.bravabex.data.commons.network.HeadersInterceptor;

import app.util.NetworkConnectivityChecker;
import okhttp3.OkHttpClient;

/**
 * Builds the client that also carries auth. It combines the base client, the headers interceptor,
 * the auth provider, the auth handler and the connectivity checker. The field named
 * sessionProvider actually holds the connectivity checker provider.
 */
public final class AuthorizedHttpClientFactory implements ck.c_2<OkHttpClient> {
  private final NetworkModule module;

  private final el.a_2<OkHttpClient> okHttpClientProvider;

  private final el.a_2<HeadersInterceptor> headersInterceptorProvider;

  private final el.a_2<BravabexApiAuthProvider> authProviderProvider;

  private final el.a_2<BravabexApiAuthHandler> authHandlerProvider;

  private final el.a_2<NetworkConnectivityChecker> sessionProvider;

  public AuthorizedHttpClientFactory(NetworkModule module,
      el.a_2<OkHttpClient> okHttpClientProvider,
      el.a_2<HeadersInterceptor> headersInterceptorProvider,
      el.a_2<BravabexApiAuthProvider> authProviderProvider,
      el.a_2<BravabexApiAuthHandler> authHandlerProvider,
      el.a_2<NetworkConnectivityChecker> sessionProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.headersInterceptorProvider = headersInterceptorProvider;
    this.authProviderProvider = authProviderProvider;
    this.authHandlerProvider = authHandlerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OkHttpClient get() {
    // All five providers are resolved on every call, in the same order as the module parameters.
    return provideAuthorizedHttpClient(module, okHttpClientProvider.get(),
        headersInterceptorProvider.get(), authProviderProvider.get(), authHandlerProvider.get(),
        sessionProvider.get());
  }

  /**
   * The parameter order here matches the constructor and the module method, so reordering any of
   * them breaks the wiring.
   */
  public static AuthorizedHttpClientFactory create(NetworkModule module,
      el.a_2<OkHttpClient> okHttpClientProvider,
      el.a_2<HeadersInterceptor> headersInterceptorProvider,
      el.a_2<BravabexApiAuthProvider> authProviderProvider,
      el.a_2<BravabexApiAuthHandler> authHandlerProvider,
      el.a_2<NetworkConnectivityChecker> sessionProvider) {
    return new AuthorizedHttpClientFactory(module, okHttpClientProvider, headersInterceptorProvider, authProviderProvider, authHandlerProvider, sessionProvider);
  }

  /**
   * Argument order: client, headers interceptor, auth provider, auth handler, connectivity
   * checker. Two arguments of the same type could not be told apart by the compiler, but here
   * every argument has a distinct type.
   */
  public static OkHttpClient provideAuthorizedHttpClient(
      NetworkModule instance, OkHttpClient okHttpClient,
      HeadersInterceptor headersInterceptor, BravabexApiAuthProvider bravabexApiAuthProvider,
      BravabexApiAuthHandler bravabexApiAuthHandler,
      NetworkConnectivityChecker networkConnectivityChecker) {
    return ck.f_2.f(instance.provideAuthenticatedClient(okHttpClient, headersInterceptor, bravabexApiAuthProvider, bravabexApiAuthHandler, networkConnectivityChecker));
  }
}
