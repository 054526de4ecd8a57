/*
 * Dagger factory that builds an IsUserLoggedInUseCase around an AccountRepository. get() pulls the
 * repository from the stored provider and delegates to the static newInstance, which any caller
 * holding a repository can call directly without a factory.
 */
package account.factory;

import com.bravabex.data.account.AccountRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountSettingsFactory implements Factory<IsUserLoggedInUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public AccountSettingsFactory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public IsUserLoggedInUseCase get() {
    // A new use case object is constructed on each call, even if the provider returns the same
    // repository.
    return newInstance(accountRepositoryProvider.get());
  }

  public static AccountSettingsFactory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AccountSettingsFactory(accountRepositoryProvider);
  }

  public static IsUserLoggedInUseCase newInstance(AccountRepository accountRepository) {
    return new IsUserLoggedInUseCase(accountRepository);
  }
}
