/*
 * Supplies SocialSignInUseCase for injection, built from a NeoAccessRepository, a CleanAndFetch
 * bundle and Analytics held as providers. get resolves the three providers in that order and
 * passes the values to provideHandler, which constructs the use case. provideHandler can also be
 * called directly with ready instances.
 */
package app.auth;

import com.bravabex.analytics.Analytics;
import com.bravabex.data.access.NeoAccessRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NeoAccessHandlerFactory implements Factory<SocialSignInUseCase> {
  private final Provider<NeoAccessRepository> neoAccessProvider;

  /**
   * Supplies the CleanAndFetch bundle, passed as the use case's second argument.
   */
  private final Provider<CleanAndFetch> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public NeoAccessHandlerFactory(Provider<NeoAccessRepository> neoAccessProvider,
      Provider<CleanAndFetch> presenterProvider, Provider<Analytics> analyticsProvider) {
    this.neoAccessProvider = neoAccessProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static NeoAccessHandlerFactory create(
      Provider<NeoAccessRepository> neoAccessProvider,
      Provider<CleanAndFetch> presenterProvider, Provider<Analytics> analyticsProvider) {
    return new NeoAccessHandlerFactory(neoAccessProvider, presenterProvider, analyticsProvider);
  }

  public static SocialSignInUseCase provideHandler(
      NeoAccessRepository neoAccessRepository, CleanAndFetch cleanAndFetch,
      Analytics analytics) {
    return new SocialSignInUseCase(neoAccessRepository, cleanAndFetch, analytics);
  }

  @Override
  public SocialSignInUseCase get() {
    // Builds a new use case on every call; nothing is cached here.
    return provideHandler(neoAccessProvider.get(), presenterProvider.get(), analyticsProvider.get());
  }
}
