/*
 * Supplies SignInUseCase for injection from a NeoAccessRepository, a CleanAndFetch bundle and
 * Analytics, held as providers. The constructor only stores them. get resolves each once per call,
 * in that order, and passes the values to provideViewModel, which constructs the use case and may
 * also be called directly.
 */
package app.auth;

import com.bravabex.analytics.Analytics;
import com.bravabex.data.access.NeoAccessRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NeoAccessViewModelFactory implements Factory<SignInUseCase> {
  private final Provider<NeoAccessRepository> neoAccessProvider;

  /**
   * Supplies the CleanAndFetch bundle, the second constructor argument of the use case.
   */
  private final Provider<CleanAndFetch> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public NeoAccessViewModelFactory(Provider<NeoAccessRepository> neoAccessProvider,
      Provider<CleanAndFetch> presenterProvider, Provider<Analytics> analyticsProvider) {
    this.neoAccessProvider = neoAccessProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static NeoAccessViewModelFactory create(Provider<NeoAccessRepository> neoAccessProvider,
      Provider<CleanAndFetch> presenterProvider, Provider<Analytics> analyticsProvider) {
    return new NeoAccessViewModelFactory(neoAccessProvider, presenterProvider, analyticsProvider);
  }

  public static SignInUseCase provideViewModel(NeoAccessRepository neoAccessRepository,
      CleanAndFetch cleanAndFetch, Analytics analytics) {
    return new SignInUseCase(neoAccessRepository, cleanAndFetch, analytics);
  }

  @Override
  public SignInUseCase get() {
    // No caching: each call yields a fresh SignInUseCase.
    return provideViewModel(neoAccessProvider.get(), presenterProvider.get(), analyticsProvider.get());
  }
}
