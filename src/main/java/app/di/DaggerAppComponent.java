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
import app.util.SecurePrefsFactory;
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
            this.accountDaoProvider = DoubleCheck.provider(AccountDao_Factory.create(() -> new SecurePrefsFactory(application), gsonProvider));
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
            worker.requestSessionUpdates = masSyncCoordinatorProvider.get();
        }

        private final NetworkModule workersNetworkModule = new NetworkModule();
        private final AppModule2 workersAppModule2 = new AppModule2();
        final Provider<com.bravabex.data.session.ParkingSessionsRepository> parkingSessionsRepositoryProvider = DoubleCheck.provider(() ->
                com.bravabex.data.session.ParkingSessionsRepository_Factory.newInstance(
                        app.di2.SessionApiFactory.provideSessionApi(workersNetworkModule, this.authRetrofitProvider.get()),
                        app.di2.LocalActiveSessionDaoFactory.provideLocalActiveSessionDao(workersAppModule2, this.databaseProvider.get())));
        final Provider<com.bravabex.data.session.MasSessionRepository> masSessionRepositoryProvider = DoubleCheck.provider(() ->
                com.bravabex.data.session.MasSessionRepository_Factory.newInstance(
                        app.di2.SessionOperationDaoFactory.provideSessionOperationDao(workersAppModule2, this.databaseProvider.get()),
                        this.workManagerProvider.get()));
        final Provider<com.bravabex.data.mas.MasSpecsRepository> masSpecsRepositoryProvider = DoubleCheck.provider(() ->
                com.bravabex.data.mas.MasSpecsRepository_Factory.newInstance(
                        app.di2.MasSpecsDaoFactory.provideMasSpecsDao(workersAppModule2, this.databaseProvider.get()),
                        app.di2.MasSpecsApiFactory.provideMasSpecsApi(workersNetworkModule, this.authRetrofitProvider.get())));
        final Provider<app.session.sync.MasSyncCoordinator> masSyncCoordinatorProvider = DoubleCheck.provider(() ->
                new app.session.sync.MasSyncCoordinator(masSessionRepositoryProvider.get(), parkingSessionsRepositoryProvider.get(),
                        masSpecsRepositoryProvider.get()));

        // ---- entry (deep links, push messages) ----

        final Provider<com.bravabex.data.asset.AssetsRepository> assetsRepositoryProvider = DoubleCheck.provider(() ->
                com.bravabex.data.asset.AssetsRepository_Factory.newInstance(resourceProvider.get(),
                        app.di2.AssetsFrontApiFactory.provideAssetsFrontApi(workersNetworkModule, this.retrofitProvider.get())));
        final Provider<com.bravabex.data.event.EventRepository> eventRepositoryProvider = DoubleCheck.provider(() ->
                com.bravabex.data.event.EventRepository_Factory.newInstance(
                        app.di2.EventApiFactory.provideEventApi(workersNetworkModule, this.retrofitProvider.get()),
                        app.di2.WsEventCacheFactory.provideWsEventCache(workersAppModule2, gsonProvider.get(), diskLruCacheProvider.get()),
                        abTestingCoordinatorProvider.get()));

        private void entryInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
            bind(injectors, com.bravabex.ui.deeplinks.AccountDeeplinkHandlerActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                activity.viewModelFactory = new viewmodel.DeepLinkViewModelFactory(
                        account.factory.AccountSettingsFactory.newInstance(accountRepositoryProvider.get()));
                activity.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.deeplinks.ParkingDeeplinkHandlerActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                activity.viewModelFactory = new viewmodel.ParkingDeeplinkHandlerViewModelFactory(
                        new app.asset.AssetDetailsLoader(assetsRepositoryProvider.get()),
                        account.factory.AccountSettingsFactory.newInstance(accountRepositoryProvider.get()));
                activity.deeplinkExtractor = com.bravabex.data.deeplinks.ParkingDeeplinkExtractor_Factory.newInstance();
                activity.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.booking.event.EventDeepLinkHandlerActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                activity.viewModelFactory = new app.booking.event.EventDeepLinkHandlerViewModelFactory(
                        account.factory.AccountSettingsFactory.newInstance(accountRepositoryProvider.get()),
                        new event.GetEventUseCase(eventRepositoryProvider.get()));
                activity.deeplinkExtractor = com.bravabex.data.deeplinks.EventDeepLinkExtractor_Factory.newInstance();
                activity.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.service.FirebaseMessagingService.class,
                    service -> service.pushActionHandler = new messaging.SessionSyncMessageHandler(workManagerProvider.get()));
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
            entryInjectors(injectors);
            return DispatchingAndroidInjector_Factory.newInstance(injectors, new HashMap<>());
        }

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
