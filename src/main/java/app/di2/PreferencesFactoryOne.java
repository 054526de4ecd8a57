package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One of three SharedPreferences factories with the same shape. This one returns the car
 * preferences from the module.
 */
public final class PreferencesFactoryOne implements ck.c_2<SharedPreferences> {
  private final AppModule2 module;

  private final el.a_2<Context> contextProvider;

  public PreferencesFactoryOne(AppModule2 module, el.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is resolved on every call.
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static PreferencesFactoryOne create(AppModule2 module,
      el.a_2<Context> contextProvider) {
    return new PreferencesFactoryOne(module, contextProvider);
  }

  /**
   * Swapping the module method here would hand the car slot a different preferences file.
   */
  public static SharedPreferences provideSharedPreferences(AppModule2 instance, Context context) {
    return ck.f_2.f(instance.provideCarPrefs(context));
  }
}
