/*
 * Dagger factory that produces a GetEmailUseCase wired to an AccountRepository. get() resolves the
 * repository from its provider on every call and hands it to the static newInstance, while create
 * wraps a provider in a new factory instance.
 */
package account.factory;

import com.bravabex.data.account.AccountRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountDataFactory implements Factory<GetEmailUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public AccountDataFactory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GetEmailUseCase get() {
    return newInstance(accountRepositoryProvider.get());
  }

  public static AccountDataFactory create(Provider<AccountRepository> accountRepositoryProvider) {
    return new AccountDataFactory(accountRepositoryProvider);
  }

  public static GetEmailUseCase newInstance(AccountRepository accountRepository) {
    return new GetEmailUseCase(accountRepository);
  }
}
