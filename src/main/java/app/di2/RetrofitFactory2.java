/*
 * Produces a Retrofit instance through NetworkModule.provideBravabexRetrofit from a Context, an
 * OkHttpClient and a Gson, each resolved from its own provider when get() runs. It matches
 * AuthRetrofitFactory field for field, so which Retrofit a dependent gets is decided only by which
 * of the two factories is wired to it.
 */
package app.di2;

import android.content.Context;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory2 implements dagger.internal.Factory<Retrofit> {
  private final NetworkModule module;

  private final javax.inject.Provider<Context> contextProvider;

  /**
   * The OkHttpClient resolved here is whichever client binding this provider points at, so the
   * headers and authentication behaviour of the resulting Retrofit comes from that binding.
   */
  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  public RetrofitFactory2(NetworkModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the context, client and Gson providers are queried
    // in that order on each call, with no caching between calls.
    return provideRetrofit(module, contextProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static RetrofitFactory2 create(NetworkModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<Gson> gsonProvider) {
    return new RetrofitFactory2(module, contextProvider, okHttpClientProvider, gsonProvider);
  }

  /**
   * The argument order must match the module's provideBravabexRetrofit. This is the variant without
   * Rx error handling, unlike AuthRetrofitFactory.
   */
  public static Retrofit provideRetrofit(NetworkModule instance, Context context,
      OkHttpClient okHttpClient, Gson gson) {
    // A null Retrofit from the module throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBravabexRetrofit(context, okHttpClient, gson));
  }
}
