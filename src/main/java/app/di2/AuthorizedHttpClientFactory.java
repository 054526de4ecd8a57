/*
 * Assembles an OkHttpClient from five inputs: a base client, a HeadersInterceptor, a
 * BravabexApiAuthProvider, a BravabexApiAuthHandler and a NetworkConnectivityChecker, all passed
 * positionally to the module's provideAuthenticatedClient. The constructor and create only keep
 * references to the module and the providers. get() resolves every provider and delegates in one
 * step, and because nothing is stored, each call invokes the module method again.
 */
package app.di2;

import com.bravabex.data.account.BravabexApiAuthHandler;
import com.bravabex.data.account.BravabexApiAuthProvider;
import com.bravabex.data.commons.network.HeadersInterceptor;

import app.util.NetworkConnectivityChecker;
import okhttp3.OkHttpClient;

public final class AuthorizedHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
  private final NetworkModule module;

  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private final javax.inject.Provider<HeadersInterceptor> headersInterceptorProvider;

  private final javax.inject.Provider<BravabexApiAuthProvider> authProviderProvider;

  private final javax.inject.Provider<BravabexApiAuthHandler> authHandlerProvider;

  /**
   * Yields the NetworkConnectivityChecker, which is passed as the last argument to
   * provideAuthenticatedClient.
   */
  private final javax.inject.Provider<NetworkConnectivityChecker> sessionProvider;

  public AuthorizedHttpClientFactory(NetworkModule module,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<HeadersInterceptor> headersInterceptorProvider,
      javax.inject.Provider<BravabexApiAuthProvider> authProviderProvider,
      javax.inject.Provider<BravabexApiAuthHandler> authHandlerProvider,
      javax.inject.Provider<NetworkConnectivityChecker> sessionProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.headersInterceptorProvider = headersInterceptorProvider;
    this.authProviderProvider = authProviderProvider;
    this.authHandlerProvider = authHandlerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are called left to right in parameter order, base client first and connectivity
    // checker last, so an exception from an earlier provider means the later ones are never
    // queried.
    return provideAuthorizedHttpClient(module, okHttpClientProvider.get(),
        headersInterceptorProvider.get(), authProviderProvider.get(), authHandlerProvider.get(),
        sessionProvider.get());
  }

  public static AuthorizedHttpClientFactory create(NetworkModule module,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<HeadersInterceptor> headersInterceptorProvider,
      javax.inject.Provider<BravabexApiAuthProvider> authProviderProvider,
      javax.inject.Provider<BravabexApiAuthHandler> authHandlerProvider,
      javax.inject.Provider<NetworkConnectivityChecker> sessionProvider) {
    return new AuthorizedHttpClientFactory(module, okHttpClientProvider, headersInterceptorProvider, authProviderProvider, authHandlerProvider, sessionProvider);
  }

  /**
   * Static, so the same construction can run without a factory instance; the null check turns a
   * null result from provideAuthenticatedClient into a NullPointerException.
   */
  public static OkHttpClient provideAuthorizedHttpClient(
      NetworkModule instance, OkHttpClient okHttpClient,
      HeadersInterceptor headersInterceptor, BravabexApiAuthProvider bravabexApiAuthProvider,
      BravabexApiAuthHandler bravabexApiAuthHandler,
      NetworkConnectivityChecker networkConnectivityChecker) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedClient(okHttpClient, headersInterceptor, bravabexApiAuthProvider, bravabexApiAuthHandler, networkConnectivityChecker));
  }
}
