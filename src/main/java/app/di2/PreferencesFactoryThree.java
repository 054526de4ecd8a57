/*
 * Supplies a SharedPreferences by passing a Context to
 * AppModule2.provideLastPurchaseOnStreetPrefs. Its shape is identical to the other two
 * SharedPreferences factories, so the module method called here is the only thing that tells them
 * apart.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesFactoryThree implements dagger.internal.Factory<SharedPreferences> {
  private final AppModule2 module;

  private final javax.inject.Provider<Context> contextProvider;

  public PreferencesFactoryThree(AppModule2 module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static PreferencesFactoryThree create(AppModule2 module,
      javax.inject.Provider<Context> contextProvider) {
    return new PreferencesFactoryThree(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(AppModule2 instance, Context context) {
    // A null preferences object from the module raises NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLastPurchaseOnStreetPrefs(context));
  }
}
