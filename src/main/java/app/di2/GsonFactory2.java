/*
 * Supplies Gson from NetworkModule.provideGson with no other inputs, so get() is just the module
 * call followed by a null check.
 */
package app.di2;

import com.google.gson.Gson;

public final class GsonFactory2 implements dagger.internal.Factory<Gson> {
  private final NetworkModule module;

  public GsonFactory2(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory2 create(NetworkModule module) {
    return new GsonFactory2(module);
  }

  public static Gson provideGson(NetworkModule instance) {
    // Throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
