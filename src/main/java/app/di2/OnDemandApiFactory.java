package app.di2;

import com.bravabex.data.handsfree.api.OnDemandApi;

import retrofit2.Retrofit;

/**
 * Supplies the on-demand API, created by the network module on top of the shared Retrofit
 * instance.
 */
public final class OnDemandApiFactory implements ck.c_2<OnDemandApi> {
  private final NetworkModule module;

  private final el.a_2<Retrofit> retrofitProvider;

  public OnDemandApiFactory(NetworkModule module,
      el.a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OnDemandApi get() {
    // Retrofit is resolved on every call.
    return provideOnDemandApi(module, retrofitProvider.get());
  }

  public static OnDemandApiFactory create(NetworkModule module,
      el.a_2<Retrofit> retrofitProvider) {
    return new OnDemandApiFactory(module, retrofitProvider);
  }

  /**
   * Static entry point so generated wiring can call the module directly.
   */
  public static OnDemandApi provideOnDemandApi(NetworkModule instance, Retrofit retrofit) {
    return ck.f_2.f(instance.provideOnDemandApi(retrofit));
  }
}
