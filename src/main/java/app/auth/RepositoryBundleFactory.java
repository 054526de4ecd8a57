/*
 * Builds the CleanAndFetch object, which the three use case factories in this package take as an
 * input, from eleven providers: nine repositories, Analytics and the phone manager. Providers are
 * stored at construction and resolved only when get runs; provideFacade then constructs a new
 * CleanAndFetch from the resolved values. The constructor, create, provideFacade and the
 * CleanAndFetch constructor all share one fixed argument order, so adding or moving a dependency
 * means editing all four places together.
 */
package app.auth;

import com.bravabex.analytics.Analytics;
import com.bravabex.data.account.QuabeVioRepository;
import com.bravabex.data.account.AccountRepository;
import com.bravabex.data.account.AddressRepository;
import com.bravabex.data.car.CarRepository;
import com.bravabex.data.debt.DebtRepository;
import com.bravabex.data.handsfree.HandsFreeRepository;
import com.bravabex.data.order.OrderRepository;
import com.bravabex.data.order.dao.OnStreetRepeatPurchaseRepository;
import com.bravabex.data.session.ParkingSessionsRepository;
import com.bravabex.data.subscription.SharedPrefsConfigPhoneManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryBundleFactory implements Factory<CleanAndFetch> {
  private final Provider<AccountRepository> accountRepoProvider;

  private final Provider<CarRepository> carRepoProvider;

  private final Provider<OrderRepository> orderRepoProvider;

  private final Provider<ParkingSessionsRepository> parkingSessionsProvider;

  private final Provider<HandsFreeRepository> handsFreeProvider;

  private final Provider<QuabeVioRepository> quabeVioProvider;

  private final Provider<DebtRepository> debtProvider;

  private final Provider<AddressRepository> addressProvider;

  /**
   * Unlike ServiceBundleFactory, this bundle also takes OnStreetRepeatPurchaseRepository and
   * Analytics, but no NeoAccessRepository.
   */
  private final Provider<OnStreetRepeatPurchaseRepository> onStreetProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Last argument everywhere; it must stay after Analytics to match the CleanAndFetch constructor.
   */
  private final Provider<SharedPrefsConfigPhoneManager> phoneManagerProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * repository.
   */
  public RepositoryBundleFactory(Provider<AccountRepository> accountRepoProvider,
      Provider<CarRepository> carRepoProvider, Provider<OrderRepository> orderRepoProvider,
      Provider<ParkingSessionsRepository> parkingSessionsProvider,
      Provider<HandsFreeRepository> handsFreeProvider,
      Provider<QuabeVioRepository> quabeVioProvider,
      Provider<DebtRepository> debtProvider, Provider<AddressRepository> addressProvider,
      Provider<OnStreetRepeatPurchaseRepository> onStreetProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SharedPrefsConfigPhoneManager> phoneManagerProvider) {
    this.accountRepoProvider = accountRepoProvider;
    this.carRepoProvider = carRepoProvider;
    this.orderRepoProvider = orderRepoProvider;
    this.parkingSessionsProvider = parkingSessionsProvider;
    this.handsFreeProvider = handsFreeProvider;
    this.quabeVioProvider = quabeVioProvider;
    this.debtProvider = debtProvider;
    this.addressProvider = addressProvider;
    this.onStreetProvider = onStreetProvider;
    this.analyticsProvider = analyticsProvider;
    this.phoneManagerProvider = phoneManagerProvider;
  }

  /**
   * Static entry point equal to the constructor, so callers can build the factory without new.
   */
  public static RepositoryBundleFactory create(Provider<AccountRepository> accountRepoProvider,
      Provider<CarRepository> carRepoProvider,
      Provider<OrderRepository> orderRepoProvider,
      Provider<ParkingSessionsRepository> parkingSessionsProvider,
      Provider<HandsFreeRepository> handsFreeProvider,
      Provider<QuabeVioRepository> quabeVioProvider,
      Provider<DebtRepository> debtProvider, Provider<AddressRepository> addressProvider,
      Provider<OnStreetRepeatPurchaseRepository> onStreetProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SharedPrefsConfigPhoneManager> phoneManagerProvider) {
    return new RepositoryBundleFactory(accountRepoProvider, carRepoProvider, orderRepoProvider, parkingSessionsProvider, handsFreeProvider, quabeVioProvider, debtProvider, addressProvider, onStreetProvider, analyticsProvider, phoneManagerProvider);
  }

  /**
   * Usable without the factory when all eleven values are already at hand; it constructs a new
   * CleanAndFetch on every call and keeps nothing.
   */
  public static CleanAndFetch provideFacade(AccountRepository accountRepository,
      CarRepository carRepository, OrderRepository orderRepository,
      ParkingSessionsRepository parkingSessionsRepository,
      HandsFreeRepository handsFreeRepository, QuabeVioRepository quabeVioRepository,
      DebtRepository debtRepository, AddressRepository addressRepository,
      OnStreetRepeatPurchaseRepository onStreetRepeatPurchaseRepository, Analytics analytics,
      SharedPrefsConfigPhoneManager phoneManager) {
    return new CleanAndFetch(accountRepository, carRepository, orderRepository, parkingSessionsRepository, handsFreeRepository, quabeVioRepository, debtRepository, addressRepository, onStreetRepeatPurchaseRepository, analytics, phoneManager);
  }

  @Override
  public CleanAndFetch get() {
    // Resolves every provider on each call, in parameter order from accounts to the phone manager.
    // If any provider's get throws, no CleanAndFetch is built and the exception propagates.
    return provideFacade(accountRepoProvider.get(), carRepoProvider.get(), orderRepoProvider.get(), parkingSessionsProvider.get(), handsFreeProvider.get(), quabeVioProvider.get(), debtProvider.get(), addressProvider.get(), onStreetProvider.get(), analyticsProvider.get(), phoneManagerProvider.get());
  }
}
