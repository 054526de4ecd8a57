/*
 * Builds the Retrofit instance that the API factories in this package take through their Retrofit
 * providers, by passing a Context, an OkHttpClient and a Gson to
 * NetworkModule.provideStaticsRetrofit. Each input comes from its own provider, and the static
 * method lets a caller supply all three directly.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule apiModule;
    private final Provider<Context> contextProvider;
    private final Provider<OkHttpClient> okHttpProvider;
    private final Provider<Gson> gsonProvider;

    public RetrofitFactory(NetworkModule apiModule2, Provider<Context> provider, Provider<OkHttpClient> provider2, Provider<Gson> provider3) {
        this.apiModule = apiModule2;
        this.contextProvider = provider;
        this.okHttpProvider = provider2;
        this.gsonProvider = provider3;
    }

    public static RetrofitFactory create(NetworkModule apiModule2, Provider<Context> provider, Provider<OkHttpClient> provider2, Provider<Gson> provider3) {
        return new RetrofitFactory(apiModule2, provider, provider2, provider3);
    }

    public static Retrofit provideRetrofit(NetworkModule apiModule2, Context context, OkHttpClient client, Gson gson) {
        // checkNotNull throws NullPointerException if the module returns null.
        return Preconditions.checkNotNull(apiModule2.provideStaticsRetrofit(context, client, gson));
    }

    @Override
    public Retrofit get() {
        // Java evaluates arguments left to right, so the Context, OkHttpClient and Gson providers
        // are called in that order on every get().
        return provideRetrofit(this.apiModule, this.contextProvider.get(), this.okHttpProvider.get(), this.gsonProvider.get());
    }
}
