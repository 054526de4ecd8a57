package app.auth;

import com.bravabex.analytics.Analytics;
import com.bravabex.data.access.NeoAccessRepository;
import app.handsfree.ui.Factory;
import inject.Provider2;

/**
 * Builds a SignInUseCase; the field named presenterProvider actually supplies a CleanAndFetch.
 */
public final class NeoAccessViewModelFactory implements Factory<SignInUseCase> {
  private final Provider2<NeoAccessRepository> neoAccessProvider;

  private final Provider2<CleanAndFetch> presenterProvider;

  private final Provider2<Analytics> analyticsProvider;

  public NeoAccessViewModelFactory(Provider2<NeoAccessRepository> neoAccessProvider,
      Provider2<CleanAndFetch> presenterProvider, Provider2<Analytics> analyticsProvider) {
    this.neoAccessProvider = neoAccessProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static NeoAccessViewModelFactory create(Provider2<NeoAccessRepository> neoAccessProvider,
      Provider2<CleanAndFetch> presenterProvider, Provider2<Analytics> analyticsProvider) {
    return new NeoAccessViewModelFactory(neoAccessProvider, presenterProvider, analyticsProvider);
  }

  /**
   * Static so the graph or tests can pass ready instances; returns a new SignInUseCase each time.
   */
  public static SignInUseCase provideViewModel(NeoAccessRepository neoAccessRepository,
      CleanAndFetch cleanAndFetch, Analytics analytics) {
    return new SignInUseCase(neoAccessRepository, cleanAndFetch, analytics);
  }

  @Override
  public SignInUseCase get() {
    // Providers are queried at each call, so the CleanAndFetch received depends on that provider's
    // scoping.
    return provideViewModel(neoAccessProvider.get(), presenterProvider.get(), analyticsProvider.get());
  }
}
