/*
 * Supplies a SharedPreferences by passing a Context to AppModule2.provideCarPrefs. Three factories
 * here return SharedPreferences and differ only in the module method they call, so wiring the
 * wrong one yields whatever a different module method returns.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesFactoryOne implements dagger.internal.Factory<SharedPreferences> {
  private final AppModule2 module;

  private final javax.inject.Provider<Context> contextProvider;

  public PreferencesFactoryOne(AppModule2 module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static PreferencesFactoryOne create(AppModule2 module,
      javax.inject.Provider<Context> contextProvider) {
    return new PreferencesFactoryOne(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(AppModule2 instance, Context context) {
    // A null preferences object from the module raises NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCarPrefs(context));
  }
}
