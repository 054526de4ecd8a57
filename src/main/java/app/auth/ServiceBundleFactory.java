/*
 * Builds a LogoutAction from ten providers: the account, NeoAccess, car, order, parking session,
 * hands-free, QuabeVio, debt and address repositories plus the phone manager. get resolves them
 * all at once and passes them to provideFacade, which constructs a new LogoutAction on each call.
 * The constructor, create, provideFacade and the LogoutAction constructor share one parameter
 * order, so a change to one needs the others changed to match.
 */
package app.auth;

import com.bravabex.data.access.NeoAccessRepository;
import com.bravabex.data.account.QuabeVioRepository;
import com.bravabex.data.account.AccountRepository;
import com.bravabex.data.account.AddressRepository;
import com.bravabex.data.car.CarRepository;
import com.bravabex.data.debt.DebtRepository;
import com.bravabex.data.handsfree.HandsFreeRepository;
import com.bravabex.data.order.OrderRepository;
import com.bravabex.data.session.ParkingSessionsRepository;
import com.bravabex.data.subscription.SharedPrefsConfigPhoneManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceBundleFactory implements Factory<LogoutAction> {
  private final Provider<AccountRepository> accountProvider;

  /**
   * Second in every parameter list. CleanAndFetch takes no NeoAccessRepository, so of the two
   * bundle factories only this one supplies it.
   */
  private final Provider<NeoAccessRepository> neoAccessProvider;

  private final Provider<CarRepository> carProvider;

  private final Provider<OrderRepository> orderProvider;

  private final Provider<ParkingSessionsRepository> parkingSessionsProvider;

  private final Provider<HandsFreeRepository> handsFreeProvider;

  private final Provider<QuabeVioRepository> quabeVioProvider;

  private final Provider<DebtRepository> debtProvider;

  private final Provider<AddressRepository> addressProvider;

  /**
   * Last argument in every list, matching the LogoutAction constructor.
   */
  private final Provider<SharedPrefsConfigPhoneManager> phoneManagerProvider;

  /**
   * Stores the providers without calling them, so constructing the factory creates no repository.
   */
  public ServiceBundleFactory(Provider<AccountRepository> accountProvider,
      Provider<NeoAccessRepository> neoAccessProvider,
      Provider<CarRepository> carProvider, Provider<OrderRepository> orderProvider,
      Provider<ParkingSessionsRepository> parkingSessionsProvider,
      Provider<HandsFreeRepository> handsFreeProvider,
      Provider<QuabeVioRepository> quabeVioProvider,
      Provider<DebtRepository> debtProvider, Provider<AddressRepository> addressProvider,
      Provider<SharedPrefsConfigPhoneManager> phoneManagerProvider) {
    this.accountProvider = accountProvider;
    this.neoAccessProvider = neoAccessProvider;
    this.carProvider = carProvider;
    this.orderProvider = orderProvider;
    this.parkingSessionsProvider = parkingSessionsProvider;
    this.handsFreeProvider = handsFreeProvider;
    this.quabeVioProvider = quabeVioProvider;
    this.debtProvider = debtProvider;
    this.addressProvider = addressProvider;
    this.phoneManagerProvider = phoneManagerProvider;
  }

  /**
   * Static alternative to the constructor, with the same ten arguments in the same order.
   */
  public static ServiceBundleFactory create(Provider<AccountRepository> accountProvider,
      Provider<NeoAccessRepository> neoAccessProvider,
      Provider<CarRepository> carProvider, Provider<OrderRepository> orderProvider,
      Provider<ParkingSessionsRepository> parkingSessionsProvider,
      Provider<HandsFreeRepository> handsFreeProvider,
      Provider<QuabeVioRepository> quabeVioProvider,
      Provider<DebtRepository> debtProvider, Provider<AddressRepository> addressProvider,
      Provider<SharedPrefsConfigPhoneManager> phoneManagerProvider) {
    return new ServiceBundleFactory(accountProvider, neoAccessProvider, carProvider, orderProvider, parkingSessionsProvider, handsFreeProvider, quabeVioProvider, debtProvider, addressProvider, phoneManagerProvider);
  }

  /**
   * Takes ready instances, so it can build a LogoutAction outside injection; unlike CleanAndFetch
   * it is given neither Analytics nor OnStreetRepeatPurchaseRepository.
   */
  public static LogoutAction provideFacade(AccountRepository accountRepository,
      NeoAccessRepository neoAccessRepository, CarRepository carRepository,
      OrderRepository orderRepository,
      ParkingSessionsRepository parkingSessionsRepository,
      HandsFreeRepository handsFreeRepository, QuabeVioRepository quabeVioRepository,
      DebtRepository debtRepository, AddressRepository addressRepository,
      SharedPrefsConfigPhoneManager phoneManager) {
    return new LogoutAction(accountRepository, neoAccessRepository, carRepository, orderRepository, parkingSessionsRepository, handsFreeRepository, quabeVioRepository, debtRepository, addressRepository, phoneManager);
  }

  @Override
  public LogoutAction get() {
    // Every provider is resolved on each call, in parameter order; an exception from any get stops
    // construction and reaches the caller.
    return provideFacade(accountProvider.get(), neoAccessProvider.get(), carProvider.get(), orderProvider.get(), parkingSessionsProvider.get(), handsFreeProvider.get(), quabeVioProvider.get(), debtProvider.get(), addressProvider.get(), phoneManagerProvider.get());
  }
}
