package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Second SharedPreferences factory. This one returns the config phone preferences, which are kept
 * apart from the car preferences.
 */
public final class PreferencesFactoryTwo implements ck.c_2<SharedPreferences> {
  private final AppModule2 module;

  private final el.a_2<Context> contextProvider;

  public PreferencesFactoryTwo(AppModule2 module, el.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is resolved on every call.
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static PreferencesFactoryTwo create(AppModule2 module,
      el.a_2<Context> contextProvider) {
    return new PreferencesFactoryTwo(module, contextProvider);
  }

  /**
   * Keep this bound to the config phone method. Otherwise the two preference types would share one
   * file.
   */
  public static SharedPreferences provideSharedPreferences(AppModule2 instance, Context context) {
    return ck.f_2.f(instance.provideConfigPhonePrefs(context));
  }
}
