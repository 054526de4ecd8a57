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
import app.handsfree.ui.Factory;
import inject.Provider2;

/**
 * Assembles a LogoutAction from ten dependencies; unlike CleanAndFetch it also takes
 * NeoAccessRepository and has no Analytics or OnStreetRepeatPurchaseRepository.
 */
public final class ServiceBundleFactory implements Factory<LogoutAction> {
  private final Provider2<AccountRepository> accountProvider;

  private final Provider2<NeoAccessRepository> neoAccessProvider;

  private final Provider2<CarRepository> carProvider;

  private final Provider2<OrderRepository> orderProvider;

  private final Provider2<ParkingSessionsRepository> parkingSessionsProvider;

  private final Provider2<HandsFreeRepository> handsFreeProvider;

  private final Provider2<QuabeVioRepository> quabeVioProvider;

  private final Provider2<DebtRepository> debtProvider;

  private final Provider2<AddressRepository> addressProvider;

  private final Provider2<SharedPrefsConfigPhoneManager> phoneManagerProvider;

  /**
   * Keep this parameter list, create, provideFacade and get in the same order as the LogoutAction
   * constructor.
   */
  public ServiceBundleFactory(Provider2<AccountRepository> accountProvider,
      Provider2<NeoAccessRepository> neoAccessProvider,
      Provider2<CarRepository> carProvider, Provider2<OrderRepository> orderProvider,
      Provider2<ParkingSessionsRepository> parkingSessionsProvider,
      Provider2<HandsFreeRepository> handsFreeProvider,
      Provider2<QuabeVioRepository> quabeVioProvider,
      Provider2<DebtRepository> debtProvider, Provider2<AddressRepository> addressProvider,
      Provider2<SharedPrefsConfigPhoneManager> phoneManagerProvider) {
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

  public static ServiceBundleFactory create(Provider2<AccountRepository> accountProvider,
      Provider2<NeoAccessRepository> neoAccessProvider,
      Provider2<CarRepository> carProvider, Provider2<OrderRepository> orderProvider,
      Provider2<ParkingSessionsRepository> parkingSessionsProvider,
      Provider2<HandsFreeRepository> handsFreeProvider,
      Provider2<QuabeVioRepository> quabeVioProvider,
      Provider2<DebtRepository> debtProvider, Provider2<AddressRepository> addressProvider,
      Provider2<SharedPrefsConfigPhoneManager> phoneManagerProvider) {
    return new ServiceBundleFactory(accountProvider, neoAccessProvider, carProvider, orderProvider, parkingSessionsProvider, handsFreeProvider, quabeVioProvider, debtProvider, addressProvider, phoneManagerProvider);
  }

  /**
   * Static entry point used with resolved instances; every call constructs a fresh LogoutAction.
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
    // All ten providers are resolved on each call, in constructor order.
    return provideFacade(accountProvider.get(), neoAccessProvider.get(), carProvider.get(), orderProvider.get(), parkingSessionsProvider.get(), handsFreeProvider.get(), quabeVioProvider.get(), debtProvider.get(), addressProvider.get(), phoneManagerProvider.get());
  }
}
