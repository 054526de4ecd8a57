package account.factory;

import app.auth.LogoutAction;
import com.bravabex.data.account.AccountRepository;
import app.handsfree.ui.InstanceFactory;
import inject.Provider2;

/**
 * Every get call builds a new AccountActionsUseCase, asking both providers again instead of
 * caching a result.
 */
public final class AccountViewModelFactory implements InstanceFactory<AccountActionsUseCase> {
  private final Provider2<AccountRepository> accountRepositoryProvider;

  private final Provider2<LogoutAction> dependencyProvider;

  public AccountViewModelFactory(Provider2<AccountRepository> accountRepositoryProvider,
      Provider2<LogoutAction> dependencyProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public AccountActionsUseCase get() {
    // Providers are queried in constructor-argument order: repository first, then LogoutAction.
    return newInstance(accountRepositoryProvider.get(), dependencyProvider.get());
  }

  public static AccountViewModelFactory create(
      Provider2<AccountRepository> accountRepositoryProvider,
      Provider2<LogoutAction> dependencyProvider) {
    return new AccountViewModelFactory(accountRepositoryProvider, dependencyProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the use case without providers.
   */
  public static AccountActionsUseCase newInstance(AccountRepository accountRepository,
      LogoutAction dependency) {
    return new AccountActionsUseCase(accountRepository, dependency);
  }
}
