package app.di2;

import com.bravabex.data.onstreet.OnStreetApi;

import retrofit2.Retrofit;

/**
 * Supplies the on-street API, created by the network module on top of the shared Retrofit
 * instance.
 */
public final class OnStreetApiFactory implements ck.c_2<OnStreetApi> {
  private final NetworkModule module;

  private final el.a_2<Retrofit> retrofitProvider;

  public OnStreetApiFactory(NetworkModule module,
      el.a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OnStreetApi get() {
    // Retrofit is resolved on every call.
    return provideOnStreetApi(module, retrofitProvider.get());
  }

  public static OnStreetApiFactory create(NetworkModule module,
      el.a_2<Retrofit> retrofitProvider) {
    return new OnStreetApiFactory(module, retrofitProvider);
  }

  /**
   * Static entry point so generated wiring can call the module directly.
   */
  public static OnStreetApi provideOnStreetApi(NetworkModule instance, Retrofit retrofit) {
    return ck.f_2.f(instance.provideOnStreetApi(retrofit));
  }
}
