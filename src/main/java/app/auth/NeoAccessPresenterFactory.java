/*
 * Supplies SignUpUseCase for injection from three providers: NeoAccessRepository, CleanAndFetch
 * and Analytics. Nothing is resolved until get, which takes one value from each provider in that
 * order and hands them to providePresenter to construct the use case. providePresenter also works
 * on its own with ready instances.
 */
package app.auth;

import com.bravabex.analytics.Analytics;
import com.bravabex.data.access.NeoAccessRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NeoAccessPresenterFactory implements Factory<SignUpUseCase> {
  private final Provider<NeoAccessRepository> neoAccessProvider;

  /**
   * Gives the CleanAndFetch bundle that becomes the use case's second argument.
   */
  private final Provider<CleanAndFetch> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public NeoAccessPresenterFactory(Provider<NeoAccessRepository> neoAccessProvider,
      Provider<CleanAndFetch> presenterProvider, Provider<Analytics> analyticsProvider) {
    this.neoAccessProvider = neoAccessProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static NeoAccessPresenterFactory create(
      Provider<NeoAccessRepository> neoAccessProvider,
      Provider<CleanAndFetch> presenterProvider, Provider<Analytics> analyticsProvider) {
    return new NeoAccessPresenterFactory(neoAccessProvider, presenterProvider, analyticsProvider);
  }

  public static SignUpUseCase providePresenter(NeoAccessRepository neoAccessRepository,
      CleanAndFetch cleanAndFetch, Analytics analytics) {
    return new SignUpUseCase(neoAccessRepository, cleanAndFetch, analytics);
  }

  @Override
  public SignUpUseCase get() {
    // A new SignUpUseCase is constructed each time; nothing is cached.
    return providePresenter(neoAccessProvider.get(), presenterProvider.get(), analyticsProvider.get());
  }
}
