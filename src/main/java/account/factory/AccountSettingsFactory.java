package account.factory;

import com.bravabex.data.account.AccountRepository;
import app.handsfree.ui.InstanceFactory;
import inject.Provider2;

/**
 * Each get call builds a new IsUserLoggedInUseCase, asking the repository provider again every
 * time.
 */
public final class AccountSettingsFactory implements InstanceFactory<IsUserLoggedInUseCase> {
  private final Provider2<AccountRepository> accountRepositoryProvider;

  public AccountSettingsFactory(Provider2<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public IsUserLoggedInUseCase get() {
    return newInstance(accountRepositoryProvider.get());
  }

  public static AccountSettingsFactory create(
      Provider2<AccountRepository> accountRepositoryProvider) {
    return new AccountSettingsFactory(accountRepositoryProvider);
  }

  /**
   * Builds directly from a repository already in hand, without a provider.
   */
  public static IsUserLoggedInUseCase newInstance(AccountRepository accountRepository) {
    return new IsUserLoggedInUseCase(accountRepository);
  }
}
