package app.di2;

import com.bravabex.data.mas.api.MASSpecsApi;

import retrofit2.Retrofit;

/**
 * Supplies the MAS specs API, created by the network module on top of the shared Retrofit
 * instance.
 */
public final class MasSpecsApiFactory implements ck.c_2<MASSpecsApi> {
  private final NetworkModule module;

  private final el.a_2<Retrofit> retrofitProvider;

  public MasSpecsApiFactory(NetworkModule module,
      el.a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MASSpecsApi get() {
    // Retrofit is resolved at call time, so a late-bound instance is honoured.
    return provideMasSpecsApi(module, retrofitProvider.get());
  }

  public static MasSpecsApiFactory create(NetworkModule module,
      el.a_2<Retrofit> retrofitProvider) {
    return new MasSpecsApiFactory(module, retrofitProvider);
  }

  /**
   * Static entry point so generated wiring can call the module directly.
   */
  public static MASSpecsApi provideMasSpecsApi(NetworkModule instance, Retrofit retrofit) {
    return ck.f_2.f(instance.provideMasSpecsApi(retrofit));
  }
}
