/*
 * Supplies a TutorialListener by passing a Context to AppModule2's provideOnStreetTutoManager.
 * get() resolves the context on each call, and the module's result is null-checked before it is
 * returned.
 */
package app.di2;

import android.content.Context;

import app.data.factory.TutorialListener;

public final class ContextBoundServiceFactory implements dagger.internal.Factory<TutorialListener> {
  private final AppModule2 module;

  private final javax.inject.Provider<Context> contextProvider;

  public ContextBoundServiceFactory(AppModule2 module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TutorialListener get() {
    return provideService(module, contextProvider.get());
  }

  public static ContextBoundServiceFactory create(AppModule2 module,
      javax.inject.Provider<Context> contextProvider) {
    return new ContextBoundServiceFactory(module, contextProvider);
  }

  public static TutorialListener provideService(AppModule2 instance, Context context) {
    // The module method's return value becomes the bound TutorialListener; a null return raises
    // NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOnStreetTutoManager(context));
  }
}
