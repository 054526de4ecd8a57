package app.di2;

import android.content.Context;

import app.data.factory.TutorialListener;

/**
 * Supplies the tutorial listener, built by the module's on-street tutorial manager method from a
 * Context.
 */
public final class ContextBoundServiceFactory implements ck.c_2<TutorialListener> {
  private final AppModule2 module;

  private final el.a_2<Context> contextProvider;

  public ContextBoundServiceFactory(AppModule2 module, el.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TutorialListener get() {
    // The context is resolved on every call.
    return provideService(module, contextProvider.get());
  }

  public static ContextBoundServiceFactory create(AppModule2 module,
      el.a_2<Context> contextProvider) {
    return new ContextBoundServiceFactory(module, contextProvider);
  }

  /**
   * The declared return type is TutorialListener, whatever the module actually builds.
   */
  public static TutorialListener provideService(AppModule2 instance, Context context) {
    return ck.f_2.f(instance.provideOnStreetTutoManager(context));
  }
}
