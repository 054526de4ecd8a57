/*
 * Builds an AssetsFrontApi from a Retrofit instance: get() pulls Retrofit from its provider and
 * passes it to the module, and the module's result is null-checked before it is returned.
 */
package app.di2;

import com.bravabex.data.asset.api.AssetsFrontApi;

import retrofit2.Retrofit;

public final class AssetsFrontApiFactory implements dagger.internal.Factory<AssetsFrontApi> {
  private final NetworkModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public AssetsFrontApiFactory(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AssetsFrontApi get() {
    return provideAssetsFrontApi(module, retrofitProvider.get());
  }

  public static AssetsFrontApiFactory create(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new AssetsFrontApiFactory(module, retrofitProvider);
  }

  public static AssetsFrontApi provideAssetsFrontApi(NetworkModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // API never reaches a dependent.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAssetsFrontApi(retrofit));
  }
}
