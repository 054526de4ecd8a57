package app.auth;

import com.bravabex.analytics.Analytics;
import com.bravabex.data.access.NeoAccessRepository;
import app.handsfree.ui.Factory;
import inject.Provider2;

/**
 * Builds a SignUpUseCase; presenterProvider supplies a CleanAndFetch despite its name.
 */
public final class NeoAccessPresenterFactory implements Factory<SignUpUseCase> {
  private final Provider2<NeoAccessRepository> neoAccessProvider;

  private final Provider2<CleanAndFetch> presenterProvider;

  private final Provider2<Analytics> analyticsProvider;

  public NeoAccessPresenterFactory(Provider2<NeoAccessRepository> neoAccessProvider,
      Provider2<CleanAndFetch> presenterProvider, Provider2<Analytics> analyticsProvider) {
    this.neoAccessProvider = neoAccessProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static NeoAccessPresenterFactory create(
      Provider2<NeoAccessRepository> neoAccessProvider,
      Provider2<CleanAndFetch> presenterProvider, Provider2<Analytics> analyticsProvider) {
    return new NeoAccessPresenterFactory(neoAccessProvider, presenterProvider, analyticsProvider);
  }

  /**
   * Static entry point; every call returns a new SignUpUseCase from the given instances.
   */
  public static SignUpUseCase providePresenter(NeoAccessRepository neoAccessRepository,
      CleanAndFetch cleanAndFetch, Analytics analytics) {
    return new SignUpUseCase(neoAccessRepository, cleanAndFetch, analytics);
  }

  @Override
  public SignUpUseCase get() {
    // Providers are resolved each time get() runs, in constructor order.
    return providePresenter(neoAccessProvider.get(), presenterProvider.get(), analyticsProvider.get());
  }
}
