package app.di2;

import com.google.gson.Gson;
import com.bravabex.data.cache.Cache;
import com.bravabex.data.order.api.WSVehicle;

/**
 * Supplies the vehicle array cache. It needs both a Gson instance and the session object, which
 * are passed to the module together.
 */
public final class VehicleCacheFactory implements ck.c_2<Cache<WSVehicle[]>> {
  private final AppModule2 module;

  private final el.a_2<Gson> gsonProvider;

  private final el.a_2<pd.a_2> sessionProvider;

  public VehicleCacheFactory(AppModule2 module, el.a_2<Gson> gsonProvider,
      el.a_2<pd.a_2> sessionProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Cache<WSVehicle[]> get() {
    // Both providers are resolved on every call, Gson first and then the session.
    return provideVehicleCache(module, gsonProvider.get(), sessionProvider.get());
  }

  public static VehicleCacheFactory create(AppModule2 module, el.a_2<Gson> gsonProvider,
      el.a_2<pd.a_2> sessionProvider) {
    return new VehicleCacheFactory(module, gsonProvider, sessionProvider);
  }

  /**
   * The order of the gson and session arguments matches the module method.
   */
  public static Cache<WSVehicle[]> provideVehicleCache(AppModule2 instance, Gson gson,
      pd.a_2 session) {
    return ck.f_2.f(instance.provideVehicleCache(gson, session));
  }
}
