/*
 * Creates the HeadersInterceptor from a Context through NetworkModule.provideHeadersInterceptor.
 * The two client factories in this package that add headers take a HeadersInterceptor provider as
 * their input.
 */
package app.di2;

import android.content.Context;

import com.bravabex.data.commons.network.HeadersInterceptor;

public final class HeadersInterceptorFactory implements dagger.internal.Factory<HeadersInterceptor> {
  private final NetworkModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public HeadersInterceptorFactory(NetworkModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HeadersInterceptor get() {
    // The context is resolved on each call, and the interceptor is not cached in this class.
    return provideHeadersInterceptor(module, contextProvider.get());
  }

  public static HeadersInterceptorFactory create(NetworkModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new HeadersInterceptorFactory(module, contextProvider);
  }

  public static HeadersInterceptor provideHeadersInterceptor(NetworkModule instance,
      Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideHeadersInterceptor(context));
  }
}
