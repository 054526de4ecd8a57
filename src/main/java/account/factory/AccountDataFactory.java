package account.factory;

import com.bravabex.data.account.AccountRepository;
import app.handsfree.ui.InstanceFactory;
import inject.Provider2;

/**
 * Each get call builds a new GetEmailUseCase, asking the repository provider again every time.
 */
public final class AccountDataFactory implements InstanceFactory<GetEmailUseCase> {
  private final Provider2<AccountRepository> accountRepositoryProvider;

  public AccountDataFactory(Provider2<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GetEmailUseCase get() {
    return newInstance(accountRepositoryProvider.get());
  }

  public static AccountDataFactory create(Provider2<AccountRepository> accountRepositoryProvider) {
    return new AccountDataFactory(accountRepositoryProvider);
  }

  /**
   * Builds directly from a repository already in hand, without a provider.
   */
  public static GetEmailUseCase newInstance(AccountRepository accountRepository) {
    return new GetEmailUseCase(accountRepository);
  }
}
