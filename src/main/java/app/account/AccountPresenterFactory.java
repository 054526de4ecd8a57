package app.account;

import app.auth.LogoutAction;

import billing.debt.GetUnpaidDebtsUseCase;

import com.bravabex.analytics.Analytics;

import dagger.internal.Factory;

import handsfree.ObserveHandsFreeUseCase;

import javax.inject.Provider;

/**
 * Dagger factory for AccountViewModelFactory. Each get() pulls fresh values from every provider,
 * so scoping is decided by the providers, not here.
 */
public final class AccountPresenterFactory implements Factory<AccountViewModelFactory> {
  private final Provider<LogoutAction> repositoryProvider;

  private final Provider<ObserveHandsFreeUseCase> validatorProvider;

  private final Provider<GetUnpaidDebtsUseCase> mapperProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Providers are stored unresolved; nothing is fetched until get() runs.
   */
  public AccountPresenterFactory(Provider<LogoutAction> repositoryProvider,
      Provider<ObserveHandsFreeUseCase> validatorProvider,
      Provider<GetUnpaidDebtsUseCase> mapperProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.validatorProvider = validatorProvider;
    this.mapperProvider = mapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static AccountPresenterFactory create(
      Provider<LogoutAction> repositoryProvider,
      Provider<ObserveHandsFreeUseCase> validatorProvider,
      Provider<GetUnpaidDebtsUseCase> mapperProvider, Provider<Analytics> analyticsProvider) {
    return new AccountPresenterFactory(repositoryProvider, validatorProvider, mapperProvider,
        analyticsProvider);
  }

  /**
   * Argument order must match the AccountViewModelFactory constructor: logout action, hands-free
   * observer, unpaid-debts use case, analytics. Field names like validatorProvider and
   * mapperProvider do not describe their types.
   */
  public static AccountViewModelFactory newInstance(LogoutAction repository,
      ObserveHandsFreeUseCase accountValidator, GetUnpaidDebtsUseCase getUnpaidDebtsUseCase,
      Analytics analytics) {
    return new AccountViewModelFactory(repository, accountValidator, getUnpaidDebtsUseCase, analytics);
  }

  @Override
  public AccountViewModelFactory get() {
    // Calls each provider once per get(), in constructor order.
    return newInstance(repositoryProvider.get(), validatorProvider.get(), mapperProvider.get(),
        analyticsProvider.get());
  }
}
