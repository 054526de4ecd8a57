/*
 * Dagger Factory producing an AccountViewModelFactory from four providers: a LogoutAction, an
 * ObserveHandsFreeUseCase, a GetUnpaidDebtsUseCase and Analytics. The constructor and create only
 * store the providers. The dependencies are resolved at each get() call and passed to newInstance
 * in a fixed order. Each get() builds a new AccountViewModelFactory, and this class keeps no
 * instance between calls.
 */
package app.account;

import app.auth.LogoutAction;

import billing.debt.GetUnpaidDebtsUseCase;

import com.bravabex.analytics.Analytics;

import dagger.internal.Factory;

import handsfree.ObserveHandsFreeUseCase;

import javax.inject.Provider;

public final class AccountPresenterFactory implements Factory<AccountViewModelFactory> {
  private final Provider<LogoutAction> logoutActionProvider;

  private final Provider<ObserveHandsFreeUseCase> observeHandsFreeProvider;

  private final Provider<GetUnpaidDebtsUseCase> getUnpaidDebtsProvider;

  private final Provider<Analytics> analyticsProvider;

  public AccountPresenterFactory(Provider<LogoutAction> logoutActionProvider,
      Provider<ObserveHandsFreeUseCase> observeHandsFreeProvider,
      Provider<GetUnpaidDebtsUseCase> getUnpaidDebtsProvider, Provider<Analytics> analyticsProvider) {
    this.logoutActionProvider = logoutActionProvider;
    this.observeHandsFreeProvider = observeHandsFreeProvider;
    this.getUnpaidDebtsProvider = getUnpaidDebtsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static entry point that matches the constructor, with the same parameter order. Any change to
   * the providers must be made in both places.
   */
  public static AccountPresenterFactory create(
      Provider<LogoutAction> logoutActionProvider,
      Provider<ObserveHandsFreeUseCase> observeHandsFreeProvider,
      Provider<GetUnpaidDebtsUseCase> getUnpaidDebtsProvider, Provider<Analytics> analyticsProvider) {
    return new AccountPresenterFactory(logoutActionProvider, observeHandsFreeProvider, getUnpaidDebtsProvider,
        analyticsProvider);
  }

  /**
   * Argument order must match the AccountViewModelFactory constructor: logout action, hands-free
   * observer, unpaid-debts use case, analytics.
   */
  public static AccountViewModelFactory newInstance(LogoutAction logoutAction,
      ObserveHandsFreeUseCase observeHandsFree, GetUnpaidDebtsUseCase getUnpaidDebtsUseCase,
      Analytics analytics) {
    return new AccountViewModelFactory(logoutAction, observeHandsFree, getUnpaidDebtsUseCase, analytics);
  }

  @Override
  public AccountViewModelFactory get() {
    // Java evaluates these arguments left to right, so the four providers are called in field
    // order, once each. A provider that creates instances therefore yields a new one for every
    // AccountViewModelFactory built here.
    return newInstance(logoutActionProvider.get(), observeHandsFreeProvider.get(), getUnpaidDebtsProvider.get(),
        analyticsProvider.get());
  }
}
