package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkManager;

import com.bravabex.BravaBex;
import com.bravabex.BravaBexInjector;
import com.bravabex.activity.LauncherActivity;
import com.bravabex.analytics.Analytics;
import com.bravabex.data.access.NeoAccessRepository;
import com.bravabex.data.access.NeoAccessRepository_Factory;
import com.bravabex.data.access.api.CognitoWrapper;
import com.bravabex.data.access.api.CognitoWrapper_Factory;
import com.bravabex.data.account.AccountRepository;
import com.bravabex.data.account.AccountRepository_Factory;
import com.bravabex.data.account.BravabexApiAuthHandler;
import com.bravabex.data.account.BravabexApiAuthHandler_Factory;
import com.bravabex.data.account.BravabexApiAuthProvider;
import com.bravabex.data.account.BravabexApiAuthProvider_Factory;
import com.bravabex.data.account.api.AccountApi;
import com.bravabex.data.account.api.WSApiGDPRAgreement;
import com.bravabex.data.account.dao.AccountDao;
import com.bravabex.data.account.dao.AccountDao_Factory;
import com.bravabex.data.cache.Cache;
import com.bravabex.data.commons.network.HeadersInterceptor;
import com.bravabex.data.db.BravabexDatabase;
import com.bravabex.data.debt.DebtRepository;
import com.bravabex.data.debt.DebtRepository_Factory;
import com.bravabex.data.debt.api.DebtApi;
import com.bravabex.data.order.OrderRepository;
import com.bravabex.data.order.OrderRepository_Factory;
import com.bravabex.data.order.api.OrderApi;
import com.bravabex.data.order.dao.OrderDao;
import com.bravabex.data.resource.ResourceProvider;
import com.bravabex.data.resource.ResourceProvider_Factory;
import com.bravabex.data.util.NotificationHelper;
import com.bravabex.data.utm.UtmManager;
import com.bravabex.data.utm.UtmManager_Factory;
import com.bravabex.domain.abtesting.ABTestingCoordinator;
import com.bravabex.domain.login.ProceedToStartupUseCase;
import com.bravabex.service.workers.FullSessionSynchroWorker;
import com.bravabex.service.workers.IncomingOrdersSynchroWorker;
import com.bravabex.ui.home.HomeActivity;
import com.bravabex.ui.login.LoginFlowActivity;
import com.bravabex.ui.tos.TosActivity;
import com.bravabex.ui.tos.TosRouterFragment;
import com.bravabex.ui.view.CMICardsSpinner;
import com.bravabex.ui.view.UserAddressSelector;
import com.bravabex.ui.view.UserCardsSpinner;
import com.bravabex.ui.view.UserVehiclesSpinner;
import com.google.gson.Gson;
import com.jakewharton.disklrucache.DiskLruCache;

import java.util.HashMap;
import java.util.Map;

import address.ObserveUserAddressListUseCase;
import app.analytics.SegmentAnalytics;
import app.di2.ABTestingCoordinatorFactory;
import app.di2.ABTestingModule;
import app.di2.AbTestingStoreFactory;
import app.di2.AccountApiFactory;
import app.di2.AppModule;
import app.di2.AppModule2;
import app.di2.ApplicationFactory;
import app.di2.AuthRetrofitFactory;
import app.di2.AuthenticatedHttpClientFactory;
import app.di2.AuthorizedHttpClientFactory;
import app.di2.ClockFactory;
import app.di2.DatabaseFactory;
import app.di2.DebtApiFactory;
import app.di2.GdprAgreementCacheFactory;
import app.di2.GsonFactory2;
import app.di2.HeadersInterceptorFactory;
import app.di2.NetworkModule;
import app.di2.OkHttpClientFactory;
import app.di2.OrderApiFactory;
import app.di2.OrderDaoFactory;
import app.di2.PagedOrderCacheFactory;
import app.di2.RetrofitFactory;
import app.di2.RetrofitFactory2;
import app.di2.SessionStoreFactory;
import app.di2.UnpaidDebtsCacheFactory;
import app.di2.UserPreferencesFactory;
import app.di2.WorkManagerFactory;
import app.setup.RemoteConfigManager;
import app.util.NetworkConnectivityChecker;
import app.util.SecurePreferencesFactory;
import billing.debt.HasUnpaidDebtsUseCase;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import injection.home.HomeActivityInjector;
import injection.tos.TosActivityInjector;
import injection.tos.TosRouterFragmentInjector;
import javax.inject.Provider;
import legal.LegalUrlBuilder;
import okhttp3.OkHttpClient;
import org.threeten.bp.Clock;
import orders.SyncIncomingOrdersUseCase;
import retrofit2.Retrofit;
import ui.base.BaseLoginActivity;

/**
 * The application's object graph, written by hand in the form Dagger generates: one provider per
 * binding, singletons behind DoubleCheck, and one injector per screen in the dispatching map.
 */
public final class DaggerAppComponent {

    private DaggerAppComponent() {
    }

    public static AndroidInjector.Factory<BravaBex> factory() {
        return new Factory();
    }

    private static final class Factory implements AndroidInjector.Factory<BravaBex> {
        @Override
        public AppComponent create(BravaBex instance) {
            Preconditions.checkNotNull(instance);
            return new AppComponentImpl(new AppModule(), new AppModule2(), new NetworkModule(), new ABTestingModule(), instance);
        }
    }

    static final class AppComponentImpl implements AppComponent, WorkerInjector, WorkerInjector.WorkerInjectorBuilder {
        final BravaBex application;
        final Provider<BravaBex> applicationProvider;
        final Provider<Context> contextProvider;
        final Provider<Application> androidApplicationProvider;

        // network
        final Provider<Gson> gsonProvider;
        final Provider<OkHttpClient> baseClientProvider;
        final Provider<HeadersInterceptor> headersInterceptorProvider;
        final Provider<OkHttpClient> headersClientProvider;
        final Provider<NetworkConnectivityChecker> connectivityProvider;
        final Provider<CognitoWrapper> cognitoWrapperProvider;
        final Provider<NeoAccessRepository> neoAccessRepositoryProvider;
        final Provider<BravabexApiAuthProvider> authProvider;
        final Provider<BravabexApiAuthHandler> authHandlerProvider;
        final Provider<OkHttpClient> authorizedClientProvider;
        final Provider<Retrofit> authRetrofitProvider;
        final Provider<Retrofit> retrofitProvider;
        final Provider<Retrofit> staticsRetrofitProvider;
        final Provider<AccountApi> accountApiProvider;
        final Provider<OrderApi> orderApiProvider;
        final Provider<DebtApi> debtApiProvider;

        // storage
        final Provider<BravabexDatabase> databaseProvider;
        final Provider<OrderDao> orderDaoProvider;
        final Provider<DiskLruCache> diskLruCacheProvider;
        final Provider<Cache<WSApiGDPRAgreement>> gdprAgreementCacheProvider;
        final Provider<Cache<com.bravabex.data.order.api.WSPagedOrderResponse>> pagedOrderCacheProvider;
        final Provider<Cache<java.util.List<com.bravabex.data.debt.api.WSUnpaidDebt>>> unpaidDebtsCacheProvider;
        final Provider<SharedPreferences> utmPrefsProvider;
        final Provider<AccountDao> accountDaoProvider;
        final Provider<WorkManager> workManagerProvider;
        final Provider<Clock> clockProvider;

        // app
        final Provider<ABTestingCoordinator> abTestingCoordinatorProvider;
        final Provider<NotificationHelper> notificationHelperProvider;
        final Provider<SegmentAnalytics> segmentProvider;
        final Provider<Analytics> analyticsProvider;
        final Provider<RemoteConfigManager> remoteConfigManagerProvider;
        final Provider<UtmManager> utmManagerProvider;
        final Provider<ResourceProvider> resourceProvider;

        // repositories and use cases
        final Provider<AccountRepository> accountRepositoryProvider;
        final Provider<OrderRepository> orderRepositoryProvider;
        final Provider<DebtRepository> debtRepositoryProvider;

        private AppComponentImpl(AppModule appModule, AppModule2 appModule2, NetworkModule networkModule,
                ABTestingModule abTestingModule, BravaBex application) {
            this.application = application;
            this.applicationProvider = InstanceFactory.create(application);
            this.contextProvider = InstanceFactory.create((Context) application);
            this.androidApplicationProvider = DoubleCheck.provider(ApplicationFactory.create(appModule, applicationProvider));

            this.gsonProvider = DoubleCheck.provider(GsonFactory2.create(networkModule));
            this.baseClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, contextProvider));
            this.headersInterceptorProvider = DoubleCheck.provider(HeadersInterceptorFactory.create(networkModule, contextProvider));
            this.headersClientProvider = DoubleCheck.provider(AuthenticatedHttpClientFactory.create(networkModule, baseClientProvider, headersInterceptorProvider));
            this.connectivityProvider = DoubleCheck.provider(() -> new NetworkConnectivityChecker(application));
            this.cognitoWrapperProvider = DoubleCheck.provider(CognitoWrapper_Factory.create(contextProvider));
            this.neoAccessRepositoryProvider = DoubleCheck.provider(NeoAccessRepository_Factory.create(cognitoWrapperProvider));
            this.authProvider = DoubleCheck.provider(BravabexApiAuthProvider_Factory.create(neoAccessRepositoryProvider));
            this.authHandlerProvider = DoubleCheck.provider(BravabexApiAuthHandler_Factory.create());
            this.authorizedClientProvider = DoubleCheck.provider(AuthorizedHttpClientFactory.create(networkModule, baseClientProvider,
                    headersInterceptorProvider, authProvider, authHandlerProvider, connectivityProvider));
            this.authRetrofitProvider = DoubleCheck.provider(AuthRetrofitFactory.create(networkModule, contextProvider, authorizedClientProvider, gsonProvider));
            this.retrofitProvider = DoubleCheck.provider(RetrofitFactory2.create(networkModule, contextProvider, headersClientProvider, gsonProvider));
            this.staticsRetrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModule, contextProvider, headersClientProvider, gsonProvider));
            this.accountApiProvider = DoubleCheck.provider(AccountApiFactory.create(networkModule, authRetrofitProvider));
            this.orderApiProvider = DoubleCheck.provider(OrderApiFactory.create(networkModule, authRetrofitProvider));
            this.debtApiProvider = DoubleCheck.provider(DebtApiFactory.create(networkModule, authRetrofitProvider));

            this.databaseProvider = DoubleCheck.provider(DatabaseFactory.create(appModule2, contextProvider));
            this.orderDaoProvider = OrderDaoFactory.create(appModule2, databaseProvider);
            this.diskLruCacheProvider = DoubleCheck.provider(SessionStoreFactory.create(appModule2, androidApplicationProvider));
            this.gdprAgreementCacheProvider = DoubleCheck.provider(GdprAgreementCacheFactory.create(appModule2, gsonProvider, diskLruCacheProvider));
            this.pagedOrderCacheProvider = DoubleCheck.provider(PagedOrderCacheFactory.create(appModule2, gsonProvider, diskLruCacheProvider));
            this.unpaidDebtsCacheProvider = DoubleCheck.provider(UnpaidDebtsCacheFactory.create(appModule2));
            this.utmPrefsProvider = UserPreferencesFactory.create(appModule2, contextProvider);
            this.accountDaoProvider = DoubleCheck.provider(AccountDao_Factory.create(() -> new SecurePreferencesFactory(application), gsonProvider));
            this.workManagerProvider = WorkManagerFactory.create(appModule, contextProvider);
            this.clockProvider = ClockFactory.create(appModule);

            this.abTestingCoordinatorProvider = DoubleCheck.provider(ABTestingCoordinatorFactory.create(abTestingModule,
                    AbTestingStoreFactory.create(abTestingModule, contextProvider)));
            this.notificationHelperProvider = DoubleCheck.provider(() -> new NotificationHelper(application));
            this.segmentProvider = DoubleCheck.provider(() -> new SegmentAnalytics(application));
            this.analyticsProvider = DoubleCheck.provider(() -> new Analytics(segmentProvider.get(),
                    abTestingCoordinatorProvider.get(), notificationHelperProvider.get()));
            this.remoteConfigManagerProvider = DoubleCheck.provider(RemoteConfigManager::new);
            this.utmManagerProvider = DoubleCheck.provider(UtmManager_Factory.create(utmPrefsProvider, clockProvider, analyticsProvider));
            this.resourceProvider = DoubleCheck.provider(ResourceProvider_Factory.create(contextProvider));

            this.accountRepositoryProvider = DoubleCheck.provider(AccountRepository_Factory.create(accountApiProvider, accountDaoProvider,
                    gdprAgreementCacheProvider));
            this.orderRepositoryProvider = DoubleCheck.provider(OrderRepository_Factory.create(orderApiProvider, pagedOrderCacheProvider,
                    workManagerProvider, clockProvider, orderDaoProvider, gsonProvider, contextProvider, analyticsProvider));
            this.debtRepositoryProvider = DoubleCheck.provider(DebtRepository_Factory.create(debtApiProvider, unpaidDebtsCacheProvider));
        }

        ProceedToStartupUseCase proceedToStartupUseCase() {
            return new ProceedToStartupUseCase(neoAccessRepositoryProvider.get(), accountRepositoryProvider.get(),
                    orderRepositoryProvider.get(), analyticsProvider.get());
        }

        // ---- application ----

        @Override
        public void inject(BravaBex instance) {
            BravaBexInjector.injectCognitoWrapper(instance, cognitoWrapperProvider.get());
            BravaBexInjector.injectStartupInitializer(instance, remoteConfigManagerProvider.get());
            BravaBexInjector.injectAnalyticsProvider(instance, DoubleCheck.lazy(analyticsProvider));
            BravaBexInjector.injectUtmManagerProvider(instance, DoubleCheck.lazy(utmManagerProvider));
            BravaBexInjector.injectComponentBuilderProvider(instance, () -> this);
            instance.androidInjector = dispatchingAndroidInjector();
        }

        @Override
        public ObserveUserAddressListUseCase getDispatchingInjector() {
            throw new UnsupportedOperationException("address list use case not bound yet");
        }

        @Override
        public Analytics getAnalytics() {
            return analyticsProvider.get();
        }

        @Override
        public void injectCmiCardsSpinner(CMICardsSpinner target) {
        }

        @Override
        public void injectUserAddressSelector(UserAddressSelector target) {
        }

        @Override
        public void injectUserCardsSpinner(UserCardsSpinner target) {
        }

        @Override
        public void injectUserVehiclesSpinner(UserVehiclesSpinner userVehiclesSpinner) {
        }

        // ---- workers ----

        @Override
        public WorkerInjector build() {
            return this;
        }

        @Override
        public void injectIncomingOrdersSynchroWorker(IncomingOrdersSynchroWorker worker) {
            worker.syncIncomingOrders = new SyncIncomingOrdersUseCase(orderRepositoryProvider.get());
        }

        @Override
        public void injectFullSessionSynchroWorker(FullSessionSynchroWorker worker) {
        }

        // ---- screens ----

        private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new HashMap<>();
            bind(injectors, LauncherActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                activity.analytics = analyticsProvider.get();
                activity.proceedToStartup = proceedToStartupUseCase();
            });
            bind(injectors, LoginFlowActivity.class, this::injectBaseLoginActivity);
            bind(injectors, TosActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                TosActivityInjector.setTosPresenter(activity, new LegalUrlBuilder(resourceProvider.get()));
            });
            bind(injectors, TosRouterFragment.class,
                    fragment -> TosRouterFragmentInjector.setTosPresenter(fragment, new LegalUrlBuilder(resourceProvider.get())));
            bind(injectors, HomeActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                HomeActivityInjector.setAnalytics(activity, analyticsProvider.get());
                HomeActivityInjector.setAbTestingCoordinator(activity, abTestingCoordinatorProvider.get());
                HomeActivityInjector.setHomeRepository(activity, new HasUnpaidDebtsUseCase(debtRepositoryProvider.get()));
            });
            bindOnStreet(injectors);
            return DispatchingAndroidInjector_Factory.newInstance(injectors, new HashMap<>());
        }

        // ---- onstreet ----
        // On-street parking, sessions, unclosed-session reports, gates and hands-free.

        private final AppModule2 onStreetAppModule = new AppModule2();
        private final NetworkModule onStreetNetworkModule = new NetworkModule();
        final Provider<com.bravabex.data.onstreet.OnStreetRepository> onStreetRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.onstreet.OnStreetRepository(app.di2.OnStreetApiFactory.provideOnStreetApi(onStreetNetworkModule, authRetrofitProvider.get())));
        final Provider<com.bravabex.data.quote.QuoteRepository> quoteRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.quote.QuoteRepository(app.di2.QuoteApiFactory.provideQuoteApi(onStreetNetworkModule, retrofitProvider.get()),
                        app.di2.AuthenticatedQuoteApiFactory.provideAuthenticatedQuoteApi(onStreetNetworkModule, authRetrofitProvider.get())));
        final Provider<com.bravabex.data.car.CarRepository> carRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.car.CarRepository(app.di2.CarApiFactory.provideCarApi(onStreetNetworkModule, authRetrofitProvider.get()),
                        app.di2.VehicleCacheFactory.provideVehicleCache(onStreetAppModule, gsonProvider.get(), diskLruCacheProvider.get()),
                        new com.bravabex.data.car.DefaultCarRepository(onStreetAppModule.provideCarPrefs(application))));
        final Provider<com.bravabex.data.session.ParkingSessionsRepository> parkingSessionsRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.session.ParkingSessionsRepository(app.di2.SessionApiFactory.provideSessionApi(onStreetNetworkModule, authRetrofitProvider.get()),
                        app.di2.LocalActiveSessionDaoFactory.provideLocalActiveSessionDao(onStreetAppModule, databaseProvider.get())));
        final Provider<com.bravabex.data.session.MasSessionRepository> masSessionRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.session.MasSessionRepository(app.di2.SessionOperationDaoFactory.provideSessionOperationDao(onStreetAppModule, databaseProvider.get()),
                        workManagerProvider.get()));
        final Provider<com.bravabex.data.mas.MasSpecsRepository> masSpecsRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.mas.MasSpecsRepository(app.di2.MasSpecsDaoFactory.provideMasSpecsDao(onStreetAppModule, databaseProvider.get()),
                        app.di2.MasSpecsApiFactory.provideMasSpecsApi(onStreetNetworkModule, authRetrofitProvider.get())));
        final Provider<com.bravabex.data.localnotification.LocalNotificationRepository> localNotificationRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.localnotification.LocalNotificationRepository(application, workManagerProvider.get()));
        final Provider<com.bravabex.data.support.SupportRepository> supportRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.support.SupportRepository(app.di2.SupportApiFactory.provideSupportApi(onStreetNetworkModule, authRetrofitProvider.get())));
        final Provider<com.bravabex.data.handsfree.HandsFreeRepository> handsFreeRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.handsfree.HandsFreeRepository(app.di2.OnDemandApiFactory.provideOnDemandApi(onStreetNetworkModule, authRetrofitProvider.get())));
        final Provider<com.bravabex.data.mas.MasGatesRepository> masGatesRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.mas.MasGatesRepository(new com.bravabex.data.mas.AnyparkApi(application),
                        new com.bravabex.data.android.BluetoothChecks(application)));
        final Provider<onstreet.purchase.LastPurchaseRecorder> lastPurchaseRecorderProvider = DoubleCheck.provider(() ->
                new onstreet.purchase.LastPurchaseRecorder(new com.bravabex.data.order.dao.OnStreetRepeatPurchaseRepository(
                        onStreetAppModule.provideLastPurchaseOnStreetPrefs(application), gsonProvider.get())));

        private ui.format.PriceFormatter priceFormat() { return new ui.format.PriceFormatter(application); }
        private ui.format.DurationFormatter durationFormatter() { return new ui.format.DurationFormatter(resourceProvider.get()); }
        private account.car.ObserveCarsUseCase observeCars() { return new account.car.ObserveCarsUseCase(carRepositoryProvider.get()); }
        private app.session.sync.SessionProvider sessionProvider() { return new app.session.sync.SessionProvider(parkingSessionsRepositoryProvider.get()); }
        private app.session.sync.MasSyncCoordinator masSync() {
            return new app.session.sync.MasSyncCoordinator(masSessionRepositoryProvider.get(), parkingSessionsRepositoryProvider.get(), masSpecsRepositoryProvider.get());
        }
        private app.data.factory.PickerRulesLoader pickerRules() { return new app.data.factory.PickerRulesLoader(onStreetRepositoryProvider.get()); }
        private app.data.factory.ReminderScheduler reminders() { return new app.data.factory.ReminderScheduler(localNotificationRepositoryProvider.get()); }
        private LegalUrlBuilder legalUrls() { return new LegalUrlBuilder(resourceProvider.get()); }

        private void bindOnStreet(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
            Analytics analytics = analyticsProvider.get();
            bind(injectors, com.bravabex.ui.onstreet.OnStreetFlowActivity.class, this::injectBaseLoginActivity);
            bind(injectors, com.bravabex.ui.session.unclosed.SessionFlowActivity.class, this::injectBaseLoginActivity);
            bind(injectors, com.bravabex.ui.handsfree.HandsFreeFlowActivity.class, this::injectBaseLoginActivity);
            // job 13, 14: on-street purchase and resident subscription
            bind(injectors, com.bravabex.ui.onstreet.OnStreetMapFragment.class, f -> {
                app.onstreet.OnStreetMapFragmentMembersInjector.injectAnalytics(f, analytics);
                app.onstreet.OnStreetMapFragmentMembersInjector.injectPresenter(f, new app.onstreet.OnStreetMapViewModelFactory(
                        new app.data.factory.OnStreetZoneFinder(onStreetRepositoryProvider.get()),
                        onStreetAppModule.provideOnStreetTutoManager(application), observeCars()));
            });
            bind(injectors, com.bravabex.ui.onstreet.OnStreetSelectVehicleFragment.class, f -> {
                app.onstreet.OnStreetSelectVehicleFragmentMembersInjector.injectAnalytics(f, analytics);
                app.onstreet.OnStreetSelectVehicleFragmentMembersInjector.injectPresenter(f, new app.onstreet.OnStreetSelectVehicleViewModelFactory(observeCars()));
            });
            bind(injectors, com.bravabex.ui.onstreet.OnStreetSelectRateFragment.class, f -> {
                app.onstreet.OnStreetSelectRateFragmentMembersInjector.injectAnalytics(f, analytics);
                app.onstreet.OnStreetSelectRateFragmentMembersInjector.injectPresenter(f, new app.onstreet.OnStreetSelectRateViewModelFactory(
                        new app.data.factory.RatesLoader(onStreetRepositoryProvider.get()), new app.data.factory.PollutionDaysLoader(onStreetRepositoryProvider.get()),
                        resourceProvider.get(), analytics));
            });
            bind(injectors, com.bravabex.ui.onstreet.OnStreetQuoteFragment.class, f -> {
                app.onstreet.OnStreetQuoteFragmentMembersInjector.injectAnalytics(f, analytics);
                app.onstreet.OnStreetQuoteFragmentMembersInjector.injectPresenter(f, new app.onstreet.OnStreetQuoteViewModelFactory(
                        new app.data.factory.AssetQuoteLoader(quoteRepositoryProvider.get()), new app.data.factory.RateQuoteLoader(quoteRepositoryProvider.get()),
                        priceFormat(), durationFormatter(), resourceProvider.get()));
            });
            bind(injectors, com.bravabex.ui.onstreet.OnStreetPreparePurchaseFragment.class, f -> {
                f.authHandler = authHandlerProvider.get();
                f.analytics = analytics;
                app.onstreet.OnStreetPreparePurchaseFragmentMembersInjector.injectPresenter(f, new app.onstreet.OnStreetPreparePurchaseFactory(
                        priceFormat(), durationFormatter(), analytics, legalUrls(), abTestingCoordinatorProvider.get()));
            });
            bind(injectors, com.bravabex.ui.onstreet.OnStreetSuccessFragment.class, f -> {
                app.onstreet.OnStreetSuccessFragmentMembersInjector.injectAnalytics(f, analytics);
                app.onstreet.OnStreetSuccessFragmentMembersInjector.injectNotificationHelper(f, notificationHelperProvider.get());
                app.onstreet.OnStreetSuccessFragmentMembersInjector.injectPresenter(f, new app.onstreet.OnStreetSuccessViewModelFactory(
                        new consent.GetConsentUseCase(accountRepositoryProvider.get()), new consent.SetConsentUseCase(accountRepositoryProvider.get()),
                        resourceProvider.get(), reminders(), lastPurchaseRecorderProvider.get(), notificationHelperProvider.get()));
            });
            bind(injectors, com.bravabex.ui.onstreet.OnStreetSuccessTicketlessFragment.class, f -> {
                app.onstreet.OnStreetSuccessTicketlessFragmentMembersInjector.injectAnalytics(f, analytics);
                app.onstreet.OnStreetSuccessTicketlessFragmentMembersInjector.injectPresenter(f, new app.onstreet.OnStreetSuccessTicketlessViewModelFactory(resourceProvider.get()));
            });
            bind(injectors, com.bravabex.ui.onstreet.OnStreetSubscriptionQuoteFragment.class, f -> {
                app.onstreet.OnStreetSubscriptionQuoteFragmentMembersInjector.injectAnalytics(f, analytics);
                app.onstreet.OnStreetSubscriptionQuoteFragmentMembersInjector.injectPresenter(f, new app.onstreet.OnStreetSubscriptionQuoteViewModelFactory(
                        new app.quote.SubscriptionQuoteFetcher(quoteRepositoryProvider.get()), priceFormat(), resourceProvider.get()));
            });
            bind(injectors, com.bravabex.ui.onstreet.OnStreetSubscriptionPrePurchaseFragment.class, f -> {
                f.authHandler = authHandlerProvider.get();
                f.analytics = analytics;
                app.onstreet.OnStreetSubscriptionPrePurchaseFragmentMembersInjector.injectDialogs(f, lastPurchaseRecorderProvider.get());
                app.onstreet.OnStreetSubscriptionPrePurchaseFragmentMembersInjector.injectPresenter(f, new app.onstreet.OnStreetSubscriptionPrePurchaseViewModelFactory(
                        priceFormat(), analytics, new app.quote.QuoteRescheduler(), legalUrls(), abTestingCoordinatorProvider.get()));
            });
            // job 16: sessions
            bind(injectors, com.bravabex.ui.session.ListActiveSessionsFragment.class, f -> {
                f.analytics = analytics;
                f.vmFactory = new app.parking.session.ListActiveSessionsViewModelFactory(
                        new app.session.sync.LocalSessionsObserver(parkingSessionsRepositoryProvider.get()), masSync(), durationFormatter());
            });
            bind(injectors, com.bravabex.ui.session.ParkingSessionFragment.class, f -> {
                f.authHandler = authHandlerProvider.get();
                f.analytics = analytics;
                f.getParkingVM = new app.parking.session.ParkingSessionViewModelFactory(sessionProvider(), masSync(),
                        new app.gate.GateSpecLookup(masSpecsRepositoryProvider.get(), orderRepositoryProvider.get()), durationFormatter(), pickerRules(), analytics,
                        resourceProvider.get());
                f.getImmediateBookingVM = new immediate.ImmediateBookingViewModelFactory(
                        new account.quote.QuoteWithSessionUseCase(quoteRepositoryProvider.get(), parkingSessionsRepositoryProvider.get()), priceFormat());
            });
            bind(injectors, com.bravabex.ui.session.DoStopSessionDialogFragment.class, f -> f.factory = new app.parking.session.DoStopSessionViewModelFactory(
                    new app.session.sync.OnStreetSessionStopper(parkingSessionsRepositoryProvider.get(), localNotificationRepositoryProvider.get()), analytics));
            bind(injectors, com.bravabex.ui.session.SessionClosedSuccessFragment.class, f -> f.analytics = analytics);
            // job 15: extension
            bind(injectors, com.bravabex.ui.session.onstreet.ExtendOnStreetSessionQuoteFragment.class, f -> {
                f.analytics = analytics;
                f.viewModelFactory = new app.onstreet.extend.ExtendOnStreetSessionDurationViewModelFactory();
            });
            bind(injectors, com.bravabex.ui.session.onstreet.ExtendOnStreetFetchQuoteDialogFragment.class,
                    f -> f.getQuote = new app.data.factory.ExtendQuoteLoader(quoteRepositoryProvider.get()));
            bind(injectors, com.bravabex.ui.session.onstreet.ExtendOnStreetPrePurchaseFragment.class, f -> {
                f.authHandler = authHandlerProvider.get();
                f.analytics = analytics;
                f.viewModelFactory = new app.onstreet.extend.ExtendOnStreetPrePurchaseViewModelFactory(priceFormat(), analytics, durationFormatter(),
                        new payment.card.ObservePaymentSources(quabeVioRepositoryProvider.get()), legalUrls(), abTestingCoordinatorProvider.get());
            });
            bind(injectors, com.bravabex.ui.session.onstreet.ExtendOnStreetSuccessFragment.class, f -> {
                f.analytics = analytics;
                f.viewModelFactory = new app.onstreet.extend.ExtendOnStreetSuccessViewModelFactory(new consent.GetConsentUseCase(accountRepositoryProvider.get()),
                        new consent.SetConsentUseCase(accountRepositoryProvider.get()), resourceProvider.get(), reminders());
            });
            // job 17: session troubleshooting
            bind(injectors, com.bravabex.ui.support.session.SessionTroubleShootHubFragment.class, f -> f.analytics = analytics);
            bind(injectors, com.bravabex.ui.support.session.SessionTroubleshootHaveSubFragment.class, f -> {
                f.analytics = analytics;
                f.viewModelFactory = new app.session.troubleshoot.SessionTroubleShootViewModelFactory(new support2.SendSessionForm(supportRepositoryProvider.get()));
            });
            bind(injectors, com.bravabex.ui.session.unclosed.UnclosedSessionSummaryFragment.class, f -> {
                f.analytics = analytics;
                f.viewModelFactory = new yi.SummaryViewModelFactory(sessionProvider(), resourceProvider.get(), clockProvider.get());
            });
            bind(injectors, com.bravabex.ui.session.unclosed.UnclosedSessionFormFragment.class, f -> {
                f.analytics = analytics;
                f.viewModelFactory = new yi.FormViewModelFactory(new support2.SessionCloseRequester(supportRepositoryProvider.get()));
            });
            bind(injectors, com.bravabex.ui.session.unclosed.UnclosedSessionSupportConfirmationFragment.class, f -> f.analytics = analytics);
            // job 18: gates
            bind(injectors, app.gates2.MasGatesBottomSheet.class, f -> { });
            bind(injectors, app.gates2.MasBluetoothChecksFragment.class, f -> { });
            bind(injectors, app.gates2.OpenMasGatesFragment.class, f -> f.viewModelFactory = new app.gates2.OpenMasGatesViewModelFactory(
                    new app.gate.GateOpener(masGatesRepositoryProvider.get(), masSessionRepositoryProvider.get(), clockProvider.get()),
                    new app.gate.GateSessionStarter(masSessionRepositoryProvider.get(), clockProvider.get()), analytics));
            bind(injectors, app.gates.OpenConnectGatesFragment.class, f -> f.viewModelFactory = new app.gates.OpenConnectGatesViewModelFactory(
                    new com.bravabex.app.gates.usecase.OpenGatesUseCase(parkingSessionsRepositoryProvider.get())));
            bind(injectors, ui.gates.ChooseGateTypeFragment.class, f -> { });
            bind(injectors, ui.gates.GateOpenSuccessFragment.class, f -> f.viewModelFactory = new app.gates2.MasSuccessViewModelFactory(
                    new app.asset.AssetDetailsLoader(new com.bravabex.data.asset.AssetsRepository(resourceProvider.get(),
                            app.di2.AssetsFrontApiFactory.provideAssetsFrontApi(onStreetNetworkModule, retrofitProvider.get())))));
            // job 28: hands-free
            bind(injectors, com.bravabex.ui.handsfree.CurrentHandsFreeStatusFragment.class, f -> {
                f.analytics = analytics;
                f.factory = new app.handsfree.ui.CurrentHandsFreeStatusViewModelFactory(
                        new handsfree.ObserveHandsFreeUseCase(handsFreeRepositoryProvider.get()),
                        new handsfree.ConfigurationDeleter(handsFreeRepositoryProvider.get(), analytics));
            });
            bind(injectors, com.bravabex.ui.handsfree.ConfigureHandsFreeFragment.class, f -> {
                f.analytics = analytics;
                f.factory = new app.handsfree.ui.ConfigureHandsFreeViewModelFactory(
                        new handsfree.CreateConfigurationUseCase(handsFreeRepositoryProvider.get(), analytics),
                        new handsfree.GetRulesUseCase(handsFreeRepositoryProvider.get()));
            });
            bind(injectors, com.bravabex.ui.handsfree.HandsFreeEditConfigurationDialogFragment.class, f -> {
                f.analytics = analytics;
                f.viewModelFactory = new app.handsfree.ui.HandsFreeEditConfigViewModelFactory(
                        new com.bravabex.domain.handsfree.neo.HandsFreeConfigEditor(handsFreeRepositoryProvider.get()));
            });
            bind(injectors, com.bravabex.ui.handsfree.HandsFreeSwapCardDialogFragment.class, f -> {
                f.analytics = analytics;
                f.viewModelFactory = new app.handsfree.ui.SwapCardViewModelFactory(
                        new app.payment.ChangePaymentCardUseCase(orderRepositoryProvider.get(), new com.bravabex.data.subscription.SubscriptionRepository(
                                app.di2.SubscriptionApiFactory.provideSubscriptionApi(onStreetNetworkModule, authRetrofitProvider.get())), handsFreeRepositoryProvider.get()),
                        new handsfree.ObserveHandsFreeUseCase(handsFreeRepositoryProvider.get()));
            });
        }

        final Provider<com.bravabex.data.account.QuabeVioRepository> quabeVioRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.account.QuabeVioRepository(accountApiProvider.get(), application,
                        app.di2.QuabeVioDaoFactory.provideQuabeVioDao(onStreetAppModule, databaseProvider.get()), handsFreeRepositoryProvider.get()));

        private void injectBaseLoginActivity(BaseLoginActivity activity) {
            activity.apiAuthHandler = authHandlerProvider.get();
        }

        private static <T> void bind(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors, Class<T> type,
                AndroidInjector<T> injector) {
            AndroidInjector.Factory<T> factory = instance -> injector;
            injectors.put(type, () -> factory);
        }
    }
}
