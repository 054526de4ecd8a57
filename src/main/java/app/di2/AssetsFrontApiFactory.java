package app.di2;

import com.bravabex.data.asset.api.AssetsFrontApi;

import retrofit2.Retrofit;

/**
 * Supplies the assets front API, created by the network module on top of the Retrofit instance.
 */
public final class AssetsFrontApiFactory implements ck.c_2<AssetsFrontApi> {
  private final NetworkModule module;

  private final el.a_2<Retrofit> retrofitProvider;

  public AssetsFrontApiFactory(NetworkModule module,
      el.a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AssetsFrontApi get() {
    // Retrofit is resolved on every call.
    return provideAssetsFrontApi(module, retrofitProvider.get());
  }

  public static AssetsFrontApiFactory create(NetworkModule module,
      el.a_2<Retrofit> retrofitProvider) {
    return new AssetsFrontApiFactory(module, retrofitProvider);
  }

  /**
   * Static entry point so generated wiring can call the module directly.
   */
  public static AssetsFrontApi provideAssetsFrontApi(NetworkModule instance,
      Retrofit retrofit) {
    return ck.f_2.f(instance.provideAssetsFrontApi(retrofit));
  }
}
