/*
 * Produces a Retrofit instance through the module's provideBravabexRetrofitWithRxErrors, giving it
 * a Context, an OkHttpClient and a Gson that are each pulled from their own provider when get()
 * runs. Its fields and parameters match RetrofitFactory2's exactly, and the two differ only in
 * which module method they call.
 */
package app.di2;

import android.content.Context;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class AuthRetrofitFactory implements dagger.internal.Factory<Retrofit> {
  private final NetworkModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  public AuthRetrofitFactory(NetworkModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the context, client and Gson providers are
    // queried in that order on every call, and a failure in one stops the later ones from running.
    return provideAuthRetrofit(module, contextProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static AuthRetrofitFactory create(NetworkModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<Gson> gsonProvider) {
    return new AuthRetrofitFactory(module, contextProvider, okHttpClientProvider, gsonProvider);
  }

  /**
   * Binding this to provideBravabexRetrofit instead would drop the Rx error variant.
   */
  public static Retrofit provideAuthRetrofit(NetworkModule instance, Context context,
      OkHttpClient okHttpClient, Gson gson) {
    // A null result from the module fails here with a NullPointerException instead of being bound.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBravabexRetrofitWithRxErrors(context, okHttpClient, gson));
  }
}
