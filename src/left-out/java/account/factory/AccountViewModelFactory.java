/*
 * Dagger factory that builds an AccountActionsUseCase from an AccountRepository provider and a
 * LogoutAction provider. get() takes one instance from each provider, in that order, and passes
 * both to the static newInstance. Callers that already hold both dependencies can call newInstance
 * directly, and create is a static alternative to the constructor.
 */
package account.factory;

import app.auth.LogoutAction;
import com.bravabex.data.account.AccountRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountViewModelFactory implements Factory<AccountActionsUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LogoutAction> dependencyProvider;

  public AccountViewModelFactory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogoutAction> dependencyProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public AccountActionsUseCase get() {
    // Both providers are queried on every call and a new use case is built each time, so whether
    // the repository and logout action are shared depends only on how those providers are scoped.
    return newInstance(accountRepositoryProvider.get(), dependencyProvider.get());
  }

  public static AccountViewModelFactory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogoutAction> dependencyProvider) {
    return new AccountViewModelFactory(accountRepositoryProvider, dependencyProvider);
  }

  public static AccountActionsUseCase newInstance(AccountRepository accountRepository,
      LogoutAction dependency) {
    return new AccountActionsUseCase(accountRepository, dependency);
  }
}
