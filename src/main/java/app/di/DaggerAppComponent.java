/*
 * Builds the application's object graph by hand. Factory.create wraps the application instance and
 * four module objects in an AppComponentImpl, whose constructor wires the shared providers in
 * dependency order: network, storage, app services, then repositories. Providers wrapped in
 * DoubleCheck build their object on the first get() and return it afterwards, while the others
 * call their factory every time. Provider fields outside the constructor hold lambdas that read
 * the constructor's providers only when first called. inject(application) fills the application's
 * fields and builds a DispatchingAndroidInjector whose class-keyed map has one entry per screen or
 * service, each wiring fresh view model factories around shared repositories.
 */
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
import app.booking.BookingConfigFactory;
import app.events.HomeEventsUseCase;
import app.ui.inject.BookingPreparePurchaseViewModelFactory;
import com.bravabex.data.event.EventRepository;
import com.bravabex.ui.booking.config.BookingConfigurationFragment;
import com.bravabex.ui.booking.event.BookingSoldeVikFragment;
import com.bravabex.ui.booking.event.carpark.SoldeVikCarParkFragment;
import com.bravabex.ui.booking.purchase.BookingPreparePurchaseFragment;
import com.bravabex.ui.booking.quote.BookingQuotesFragment;
import com.bravabex.ui.booking.quote.carpark.BookingQuotesCarParkFragment;
import com.bravabex.ui.booking.right.BookingVehicleRightFragment;
import com.bravabex.ui.event.ListEventsActivity;
import com.bravabex.ui.subscription.SubscriptionPreparePurchaseFragment;
import com.bravabex.ui.subscription.SubscriptionVehicleRightFragment;
import subscription2.InPurchaseVehicleRightAndAddressViewModelFactory;
import subscription2.SubscriptionPreparePurchaseViewModelFactory;
import ui.event.AllEventsViewModelFactory;
import app.asset.AssetDetailsLoader;
import app.booking.event.BookingSoldeVikViewModelFactory;
import app.booking.proposal.BookingQuotesViewModelFactory;
import app.car.RightVehiclesSource;
import app.di2.AssetsFrontApiFactory;
import app.di2.AuthenticatedQuoteApiFactory;
import app.di2.EventApiFactory;
import app.di2.OnDemandApiFactory;
import app.di2.PlacesApiFactory;
import app.di2.PlacesHistoryDaoFactory;
import app.di2.QuoteApiFactory;
import app.di2.RightApiFactory;
import app.events.LocalEventsProvider;
import app.order.purchase.OrderPurchaseFlow;
import app.quote.AssetQuoteFetcher;
import app.quote.AssetsQuotePager;
import app.quote.EventAssetQuoteFetcher;
import app.quote.EventLocationQuoteFetcher;
import app.quote.LandmarkQuotePager;
import app.quote.NearbyQuoteSearch;
import app.quote.ProductQuoteFetcher;
import app.quote.SubscriptionProductFetcher;
import app.quote.SubscriptionProductsByAsset;
import app.quote.SubscriptionProductsByLocation;
import app.soldevik.carpark.SoldeVikCarParkViewModelFactory;
import app.ui.inject.BookingPurchaseFactory;
import app.util.AddressFormatter;
import asset.AssetDrameRexFactory;
import booking.quote.carpark.BookingQuotesCarParkViewModelFactory;
import com.bravabex.data.asset.AssetsRepository;
import com.bravabex.data.handsfree.HandsFreeRepository;
import com.bravabex.data.places.PlacesRepository;
import com.bravabex.data.quote.QuoteRepository;
import com.bravabex.data.right.RightRepository;
import com.bravabex.data.subscription.SharedPrefsConfigPhoneManager;
import com.bravabex.ui.account.subscription.ConfigPhoneFragment;
import com.bravabex.ui.booking.BookingFlowActivity;
import com.bravabex.ui.booking.event.map.EventQuoteMapFragment;
import com.bravabex.ui.booking.purchase.BookingConfirmationDialog;
import com.bravabex.ui.booking.purchase.BookingChallengeFragment;
import com.bravabex.ui.booking.quote.map.BookingQuotesMapFragment;
import com.bravabex.ui.subscription.SubscriptionActivity;
import com.bravabex.ui.subscription.SubscriptionConfigurationDetailsFragment;
import com.bravabex.ui.subscription.SubscriptionOtherProductsFragment;
import com.bravabex.ui.subscription.SubscriptionQuoteCarParkFragment;
import com.bravabex.ui.subscription.SubscriptionQuoteMapFragment;
import com.bravabex.ui.subscription.SubscriptionRatesFragment;
import com.bravabex.ui.subscription.SubscriptionSuccessFragment;
import com.bravabex.ui.subscription.SubscriptionTutoDialog;
import handsfree.IsHandsFreeActivatedUseCase;
import order.OrderCompletedUseCase;
import right.file.RightConditionsLoader;
import subscription.ui.ConfigPhoneViewModelFactory;
import subscription2.SubscriptionConfigureDetailsViewModelFactory;
import subscription2.SubscriptionOverviewViewModelFactory;
import subscription2.SubscriptionProductsViewModelFactory;
import subscription2.SubscriptionQuoteCarParkViewModelFactory;
import subscription2.SubscriptionRatesViewModelFactory;
import subscription2.SubscriptionSuccessViewModelFactory;
import subscription2.TutoDialogViewModelFactory;
import ui.base.BaseLoginFragment;
import ui.format.DurationFormatter;
import ui.format.PriceFormat;
import ui.format.PriceFormatter;
import ui.format.ResourceHolder;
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

    /**
     * Not instantiated; a graph is obtained only through factory().
     */
    private DaggerAppComponent() {
    }

    /**
     * Returns a new Factory on each call, and each create() on any of them builds a separate
     * AppComponentImpl with its own set of singletons.
     */
    public static AndroidInjector.Factory<BravaBex> factory() {
        return new Factory();
    }

    private static final class Factory implements AndroidInjector.Factory<BravaBex> {
        @Override
        public AppComponent create(BravaBex instance) {
            // Rejects a null application up front, before any provider or lambda can capture it.
            Preconditions.checkNotNull(instance);
            // The four modules are fresh objects for this graph. Several provider groups further
            // down create more NetworkModule and AppModule2 instances of their own instead of
            // reusing these.
            return new AppComponentImpl(new AppModule(), new AppModule2(), new NetworkModule(), new ABTestingModule(), instance);
        }
    }

    /**
     * One object acts as the app component, the worker injector and that injector's builder, so
     * workers are injected from the same singletons as the screens.
     */
    static final class AppComponentImpl implements AppComponent, WorkerInjector, WorkerInjector.WorkerInjectorBuilder {
        /**
         * Kept as a plain field so lambdas that need the application or a Context can use it
         * without going through a provider.
         */
        BravaBex application;
        Provider<BravaBex> applicationProvider;
        /**
         * The same object as the application, typed as Context for factories that take only a
         * Context.
         */
        Provider<Context> contextProvider;
        Provider<Application> androidApplicationProvider;

        // network
        Provider<Gson> gsonProvider;
        /**
         * Plain client from which both the headers client and the authorized client are derived,
         * so all three share its base setup.
         */
        Provider<OkHttpClient> baseClientProvider;
        Provider<HeadersInterceptor> headersInterceptorProvider;
        /**
         * The base client plus the headers interceptor. It backs the two Retrofit instances that
         * carry no auth.
         */
        Provider<OkHttpClient> headersClientProvider;
        Provider<NetworkConnectivityChecker> connectivityProvider;
        Provider<CognitoWrapper> cognitoWrapperProvider;
        Provider<NeoAccessRepository> neoAccessRepositoryProvider;
        Provider<BravabexApiAuthProvider> authProvider;
        Provider<BravabexApiAuthHandler> authHandlerProvider;
        /**
         * Adds the auth provider, the auth handler and the connectivity checker to the base client
         * and headers interceptor. Only authRetrofitProvider is built on it.
         */
        Provider<OkHttpClient> authorizedClientProvider;
        /**
         * Retrofit over the authorized client. The account, order and debt APIs here and most APIs
         * in the groups below are created from it.
         */
        Provider<Retrofit> authRetrofitProvider;
        Provider<Retrofit> retrofitProvider;
        /**
         * A second Retrofit on the headers client, made by a different factory than
         * retrofitProvider. In this class only the fines screen's static resources API uses it.
         */
        Provider<Retrofit> staticsRetrofitProvider;
        Provider<AccountApi> accountApiProvider;
        Provider<OrderApi> orderApiProvider;
        Provider<DebtApi> debtApiProvider;

        // storage
        Provider<BravabexDatabase> databaseProvider;
        /**
         * Not wrapped in DoubleCheck, so each get() calls OrderDaoFactory again, always with the
         * one shared database.
         */
        Provider<OrderDao> orderDaoProvider;
        /**
         * One disk cache shared by the GDPR agreement, paged order, vehicle and event caches.
         */
        Provider<DiskLruCache> diskLruCacheProvider;
        Provider<Cache<WSApiGDPRAgreement>> gdprAgreementCacheProvider;
        Provider<Cache<com.bravabex.data.order.api.WSPagedOrderResponse>> pagedOrderCacheProvider;
        Provider<Cache<java.util.List<com.bravabex.data.debt.api.WSUnpaidDebt>>> unpaidDebtsCacheProvider;
        /**
         * Like orderDao, workManager and clock, this provider is not memoized here, so each get()
         * runs its factory again.
         */
        Provider<SharedPreferences> utmPrefsProvider;
        Provider<AccountDao> accountDaoProvider;
        Provider<WorkManager> workManagerProvider;
        Provider<Clock> clockProvider;

        // app
        Provider<ABTestingCoordinator> abTestingCoordinatorProvider;
        Provider<NotificationHelper> notificationHelperProvider;
        Provider<SegmentAnalytics> segmentProvider;
        /**
         * Built from three other singletons. Repositories, the UTM manager and nearly every bind
         * entry read this one instance.
         */
        Provider<Analytics> analyticsProvider;
        Provider<RemoteConfigManager> remoteConfigManagerProvider;
        Provider<UtmManager> utmManagerProvider;
        Provider<ResourceProvider> resourceProvider;

        // repositories and use cases
        Provider<AccountRepository> accountRepositoryProvider;
        Provider<OrderRepository> orderRepositoryProvider;
        Provider<DebtRepository> debtRepositoryProvider;

        /**
         * Each factory call captures the provider fields passed to it at that moment, so a
         * provider must be assigned before any line that passes it on. Moving a line above its
         * inputs would hand a factory null. The lambda providers read fields only when first
         * called, so for them only the time of use matters, not the order of lines.
         */
        private AppComponentImpl(AppModule appModule, AppModule2 appModule2, NetworkModule networkModule,
                ABTestingModule abTestingModule, BravaBex application) {
            this.application = application;
            // get() always returns this exact application instance.
            this.applicationProvider = InstanceFactory.create(application);
            this.contextProvider = InstanceFactory.create((Context) application);
            // The Application comes from the module, memoized, and is used only by the disk cache
            // provider below.
            this.androidApplicationProvider = DoubleCheck.provider(ApplicationFactory.create(appModule, applicationProvider));

            // One Gson shared by all three Retrofit instances, the disk caches, the AccountDao and
            // the order repository.
            this.gsonProvider = DoubleCheck.provider(GsonFactory2.create(networkModule));
            this.baseClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, contextProvider));
            this.headersInterceptorProvider = DoubleCheck.provider(HeadersInterceptorFactory.create(networkModule, contextProvider));
            this.headersClientProvider = DoubleCheck.provider(AuthenticatedHttpClientFactory.create(networkModule, baseClientProvider, headersInterceptorProvider));
            // The lambda captures the constructor's application parameter, and DoubleCheck makes
            // sure only one checker is built.
            this.connectivityProvider = DoubleCheck.provider(() -> new NetworkConnectivityChecker(application));
            this.cognitoWrapperProvider = DoubleCheck.provider(CognitoWrapper_Factory.create(contextProvider));
            // The access repository sits on the wrapper from cognitoWrapperProvider, and the API
            // auth provider sits on the access repository. The first authorized request therefore
            // builds all three.
            this.neoAccessRepositoryProvider = DoubleCheck.provider(NeoAccessRepository_Factory.create(cognitoWrapperProvider));
            this.authProvider = DoubleCheck.provider(BravabexApiAuthProvider_Factory.create(neoAccessRepositoryProvider));
            // Takes no inputs. The same handler instance is later set on every base login activity
            // and fragment and on a few other screens.
            this.authHandlerProvider = DoubleCheck.provider(BravabexApiAuthHandler_Factory.create());
            // Six inputs; its first get() pulls in the whole auth chain and the connectivity
            // checker.
            this.authorizedClientProvider = DoubleCheck.provider(AuthorizedHttpClientFactory.create(networkModule, baseClientProvider,
                    headersInterceptorProvider, authProvider, authHandlerProvider, connectivityProvider));
            // The three Retrofit instances share one Gson and differ in client and factory. Only
            // this one sits on the authorized client.
            this.authRetrofitProvider = DoubleCheck.provider(AuthRetrofitFactory.create(networkModule, contextProvider, authorizedClientProvider, gsonProvider));
            this.retrofitProvider = DoubleCheck.provider(RetrofitFactory2.create(networkModule, contextProvider, headersClientProvider, gsonProvider));
            this.staticsRetrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModule, contextProvider, headersClientProvider, gsonProvider));
            // The three APIs behind the core account, order and debt repositories all come from
            // the authorized Retrofit.
            this.accountApiProvider = DoubleCheck.provider(AccountApiFactory.create(networkModule, authRetrofitProvider));
            this.orderApiProvider = DoubleCheck.provider(OrderApiFactory.create(networkModule, authRetrofitProvider));
            this.debtApiProvider = DoubleCheck.provider(DebtApiFactory.create(networkModule, authRetrofitProvider));

            // One database shared by the order, address, QuabeVio, places history, session and Mas
            // specs DAOs.
            this.databaseProvider = DoubleCheck.provider(DatabaseFactory.create(appModule2, contextProvider));
            this.orderDaoProvider = OrderDaoFactory.create(appModule2, databaseProvider);
            // The disk cache is built from the memoized Application, not from the Context
            // provider.
            this.diskLruCacheProvider = DoubleCheck.provider(SessionStoreFactory.create(appModule2, androidApplicationProvider));
            // Both caches serialize through the shared Gson into the shared disk cache.
            this.gdprAgreementCacheProvider = DoubleCheck.provider(GdprAgreementCacheFactory.create(appModule2, gsonProvider, diskLruCacheProvider));
            this.pagedOrderCacheProvider = DoubleCheck.provider(PagedOrderCacheFactory.create(appModule2, gsonProvider, diskLruCacheProvider));
            // Receives only the module, unlike the two caches above, which also take Gson and the
            // disk cache.
            this.unpaidDebtsCacheProvider = DoubleCheck.provider(UnpaidDebtsCacheFactory.create(appModule2));
            this.utmPrefsProvider = UserPreferencesFactory.create(appModule2, contextProvider);
            // The inline provider makes a new SecurePreferencesFactory each time it is asked. The
            // AccountDao built from it is memoized.
            this.accountDaoProvider = DoubleCheck.provider(AccountDao_Factory.create(() -> new SecurePreferencesFactory(application), gsonProvider));
            this.workManagerProvider = WorkManagerFactory.create(appModule, contextProvider);
            this.clockProvider = ClockFactory.create(appModule);

            // The A/B testing store provider is built inline and passed unmemoized into the
            // coordinator's factory. Only the coordinator is a singleton.
            this.abTestingCoordinatorProvider = DoubleCheck.provider(ABTestingCoordinatorFactory.create(abTestingModule,
                    AbTestingStoreFactory.create(abTestingModule, contextProvider)));
            this.notificationHelperProvider = DoubleCheck.provider(() -> new NotificationHelper(application));
            this.segmentProvider = DoubleCheck.provider(() -> new SegmentAnalytics(application));
            // Its three inputs are fetched inside the lambda. The first analytics get() therefore
            // also builds segmentProvider's object, the A/B coordinator and the notification
            // helper if they do not exist yet.
            this.analyticsProvider = DoubleCheck.provider(() -> new Analytics(segmentProvider.get(),
                    abTestingCoordinatorProvider.get(), notificationHelperProvider.get()));
            // RemoteConfigManager::new serves as the provider, so its no-argument constructor runs
            // once under DoubleCheck.
            this.remoteConfigManagerProvider = DoubleCheck.provider(RemoteConfigManager::new);
            // Combines an unmemoized preferences provider and clock with the analytics singleton.
            // The UtmManager itself is built once and is also handed to the application and to the
            // purchase flow.
            this.utmManagerProvider = DoubleCheck.provider(UtmManager_Factory.create(utmPrefsProvider, clockProvider, analyticsProvider));
            this.resourceProvider = DoubleCheck.provider(ResourceProvider_Factory.create(contextProvider));

            this.accountRepositoryProvider = DoubleCheck.provider(AccountRepository_Factory.create(accountApiProvider, accountDaoProvider,
                    gdprAgreementCacheProvider));
            // The widest consumer here: API, paged order cache, work manager, clock, DAO, Gson,
            // Context and analytics. Its first get() builds whichever of these are memoized and
            // not yet built.
            this.orderRepositoryProvider = DoubleCheck.provider(OrderRepository_Factory.create(orderApiProvider, pagedOrderCacheProvider,
                    workManagerProvider, clockProvider, orderDaoProvider, gsonProvider, contextProvider, analyticsProvider));
            this.debtRepositoryProvider = DoubleCheck.provider(DebtRepository_Factory.create(debtApiProvider, unpaidDebtsCacheProvider));
        }

        /**
         * Builds a new use case per call from four singletons. Only the launcher activity's
         * injector calls it.
         */
        ProceedToStartupUseCase proceedToStartupUseCase() {
            return new ProceedToStartupUseCase(neoAccessRepositoryProvider.get(), accountRepositoryProvider.get(),
                    orderRepositoryProvider.get(), analyticsProvider.get());
        }

        // ---- application ----

        @Override
        public void inject(BravaBex instance) {
            // The wrapper and the remote config manager are created at once here. Analytics and
            // the UTM manager are passed as DoubleCheck.lazy, so neither is built until the
            // application first asks for it.
            BravaBexInjector.injectCognitoWrapper(instance, cognitoWrapperProvider.get());
            BravaBexInjector.injectStartupInitializer(instance, remoteConfigManagerProvider.get());
            BravaBexInjector.injectAnalyticsProvider(instance, DoubleCheck.lazy(analyticsProvider));
            BravaBexInjector.injectUtmManagerProvider(instance, DoubleCheck.lazy(utmManagerProvider));
            // The application receives a provider that always returns this component as the worker
            // injector builder.
            BravaBexInjector.injectComponentBuilderProvider(instance, () -> this);
            // Building the dispatching injector runs every bind group. loginInjectors calls
            // neoAccessRepositoryProvider.get() during that, so the access repository exists by
            // the time inject returns.
            instance.androidInjector = dispatchingAndroidInjector();
        }

        @Override
        public ObserveUserAddressListUseCase getDispatchingInjector() {
            // Returns a new ObserveUserAddressListUseCase on each call, over the address
            // repository singleton. The address selector view and the address list fragment also
            // get theirs from here.
            return new ObserveUserAddressListUseCase(addressRepositoryProvider.get());
        }

        @Override
        public Analytics getAnalytics() {
            return analyticsProvider.get();
        }

        // ---- account views ----

        private final NetworkModule accountNetworkModule = new NetworkModule();
        /**
         * Private module objects for the account group. The car, address, hands-free, QuabeVio and
         * support providers and highlightReferral use these and not the constructor's modules.
         */
        private final AppModule2 accountAppModule2 = new AppModule2();
        // Built on first use: the providers they read are set in the constructor.
        final Provider<com.bravabex.data.car.CarRepository> carRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.car.CarRepository(
                        app.di2.CarApiFactory.provideCarApi(accountNetworkModule, this.authRetrofitProvider.get()),
                        app.di2.VehicleCacheFactory.provideVehicleCache(accountAppModule2, this.gsonProvider.get(), this.diskLruCacheProvider.get()),
                        new com.bravabex.data.car.DefaultCarRepository(
                                app.di2.PreferencesFactoryOne.provideSharedPreferences(accountAppModule2, this.application))));
        /**
         * The last-selected-address store reads preferences from AppPreferencesFactory. This
         * instance feeds the address repository and is also set on UserAddressSelector.
         */
        final Provider<com.bravabex.data.account.SharedPrefsLastSelectedAddress> lastSelectedAddressProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.account.SharedPrefsLastSelectedAddress(
                        app.di2.AppPreferencesFactory.provideAppPreferences(accountAppModule2, this.application)));
        /**
         * Combines the address API on the authorized Retrofit, a DAO on the shared database and
         * the last-selected-address store, so its first get() builds that store too.
         */
        final Provider<com.bravabex.data.account.AddressRepository> addressRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.account.AddressRepository(
                        app.di2.AddressApiFactory.provideAddressApi(accountNetworkModule, this.authRetrofitProvider.get()),
                        app.di2.AddressDaoFactory.provideAddressDao(accountAppModule2, this.databaseProvider.get()),
                        lastSelectedAddressProvider.get()));
        /**
         * Built on the on-demand API of the authorized Retrofit. The QuabeVio repository, the
         * account screens and the legacy hands-free activity share this instance.
         */
        final Provider<com.bravabex.data.handsfree.HandsFreeRepository> handsFreeRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.handsfree.HandsFreeRepository(
                        app.di2.OnDemandApiFactory.provideOnDemandApi(accountNetworkModule, this.authRetrofitProvider.get())));
        /**
         * Depends on the hands-free repository, so its first get() also builds that one if it does
         * not exist yet.
         */
        final Provider<com.bravabex.data.account.QuabeVioRepository> quabeVioRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.account.QuabeVioRepository(this.accountApiProvider.get(), this.application,
                        app.di2.QuabeVioDaoFactory.provideQuabeVioDao(accountAppModule2, this.databaseProvider.get()),
                        handsFreeRepositoryProvider.get()));

        /**
         * Builds a new SupportRepository on each call, distinct from the memoized
         * supportRepositoryProvider of the misc group. The GDPR data fragments and the session
         * troubleshooting screens use this one.
         */
        com.bravabex.data.support.SupportRepository supportRepository() {
            return new com.bravabex.data.support.SupportRepository(
                    app.di2.SupportApiFactory.provideSupportApi(accountNetworkModule, this.authRetrofitProvider.get()));
        }

        /**
         * A new formatter per call over the resource provider singleton, used by the address
         * selector, the address sheet and the address screens.
         */
        app.util.AddressFormatter addressFormatter() {
            return new app.util.AddressFormatter(resourceProvider.get());
        }

        @Override
        public void injectCmiCardsSpinner(CMICardsSpinner target) {
            // These four view injectors fill custom views directly, since views are not entered in
            // the dispatching map.
            target.observeCMICardsUseCase = new payment.card.ObserveCmiCards(accountRepositoryProvider.get());
        }

        @Override
        public void injectUserAddressSelector(UserAddressSelector target) {
            // The selector's use case, formatter, last-selected-address store and analytics all
            // come from the same graph as the address screens.
            target.observeUserAddressListUseCase = getDispatchingInjector();
            target.resourceProvider = resourceProvider.get();
            target.addressFormatter = addressFormatter();
            target.preferences = lastSelectedAddressProvider.get();
            target.analytics = analyticsProvider.get();
        }

        @Override
        public void injectUserCardsSpinner(UserCardsSpinner target) {
            // A new use case per injection over the QuabeVio repository singleton.
            target.observeCreditCardsUseCase = new payment.card.ObservePaymentSources(quabeVioRepositoryProvider.get());
        }

        @Override
        public void injectUserVehiclesSpinner(UserVehiclesSpinner userVehiclesSpinner) {
            userVehiclesSpinner.observeVehicle = new account.car.ObserveCarsUseCase(carRepositoryProvider.get());
        }

        // ---- workers ----

        @Override
        public WorkerInjector build() {
            // Returns this object, so a worker injected through the builder reaches the same
            // repositories as the UI.
            return this;
        }

        @Override
        public void injectIncomingOrdersSynchroWorker(IncomingOrdersSynchroWorker worker) {
            // The sync use case gets the order repository and the Mas specs repository, combined
            // through the presenter factory.
            worker.syncIncomingOrders = new SyncIncomingOrdersUseCase(
                    app.factory.OrderSpecsPresenterFactory.newInstance(orderRepositoryProvider.get(), masSpecsRepositoryProvider.get()));
        }

        @Override
        public void injectFullSessionSynchroWorker(FullSessionSynchroWorker worker) {
            // The worker receives the Mas sync coordinator singleton, the same one used by the
            // home sessions and the parking session screen.
            worker.requestSessionUpdates = masSyncCoordinatorProvider.get();
        }

        private final NetworkModule workersNetworkModule = new NetworkModule();
        /**
         * Module objects for the worker group. assetsRepositoryProvider in the entry group also
         * uses workersNetworkModule.
         */
        private final AppModule2 workersAppModule2 = new AppModule2();
        /**
         * Pairs the session API on the authorized Retrofit with the local active session DAO on
         * the shared database.
         */
        final Provider<com.bravabex.data.session.ParkingSessionsRepository> parkingSessionsRepositoryProvider = DoubleCheck.provider(() ->
                com.bravabex.data.session.ParkingSessionsRepository_Factory.newInstance(
                        app.di2.SessionApiFactory.provideSessionApi(workersNetworkModule, this.authRetrofitProvider.get()),
                        app.di2.LocalActiveSessionDaoFactory.provideLocalActiveSessionDao(workersAppModule2, this.databaseProvider.get())));
        /**
         * Holds session operations in the database and schedules through the unmemoized work
         * manager provider.
         */
        final Provider<com.bravabex.data.session.MasSessionRepository> masSessionRepositoryProvider = DoubleCheck.provider(() ->
                com.bravabex.data.session.MasSessionRepository_Factory.newInstance(
                        app.di2.SessionOperationDaoFactory.provideSessionOperationDao(workersAppModule2, this.databaseProvider.get()),
                        this.workManagerProvider.get()));
        /**
         * Combines the Mas specs DAO with the Mas specs API on the authorized Retrofit. Order
         * details, subscription details and the parking session screen also read this one.
         */
        final Provider<com.bravabex.data.mas.MasSpecsRepository> masSpecsRepositoryProvider = DoubleCheck.provider(() ->
                com.bravabex.data.mas.MasSpecsRepository_Factory.newInstance(
                        app.di2.MasSpecsDaoFactory.provideMasSpecsDao(workersAppModule2, this.databaseProvider.get()),
                        app.di2.MasSpecsApiFactory.provideMasSpecsApi(workersNetworkModule, this.authRetrofitProvider.get())));
        /**
         * One coordinator over the three repositories above, so its first get() builds any of them
         * that do not exist yet.
         */
        final Provider<app.session.sync.MasSyncCoordinator> masSyncCoordinatorProvider = DoubleCheck.provider(() ->
                new app.session.sync.MasSyncCoordinator(masSessionRepositoryProvider.get(), parkingSessionsRepositoryProvider.get(),
                        masSpecsRepositoryProvider.get()));

        // ---- entry (deep links, push messages) ----

        final Provider<com.bravabex.data.asset.AssetsRepository> assetsRepositoryProvider = DoubleCheck.provider(() ->
                com.bravabex.data.asset.AssetsRepository_Factory.newInstance(resourceProvider.get(),
                        app.di2.AssetsFrontApiFactory.provideAssetsFrontApi(workersNetworkModule, this.retrofitProvider.get())));

        /**
         * Binds the deep link handler activities and the messaging service. Each handler activity
         * first gets the auth handler through injectBaseLoginActivity before its own fields.
         */
        private void entryInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
            bind(injectors, com.bravabex.ui.deeplinks.ParkingDeeplinkHandlerActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                // The parking deep link screen reads asset details through the unauthorized
                // Retrofit of assetsRepositoryProvider and account settings through the account
                // repository.
                activity.viewModelFactory = new viewmodel.ParkingDeeplinkHandlerViewModelFactory(
                        new app.asset.AssetDetailsLoader(assetsRepositoryProvider.get()),
                        account.factory.AccountSettingsFactory.newInstance(accountRepositoryProvider.get()));
                activity.deeplinkExtractor = com.bravabex.data.deeplinks.ParkingDeeplinkExtractor_Factory.newInstance();
                activity.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.deeplinks.AccountDeeplinkHandlerActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                activity.viewModelFactory = new viewmodel.DeepLinkViewModelFactory(new account.factory.IsUserLoggedInUseCase(accountRepositoryProvider.get()));
                activity.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.booking.event.EventDeepLinkHandlerActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                activity.viewModelFactory = new app.booking.event.EventDeepLinkHandlerViewModelFactory(
                        new account.factory.IsUserLoggedInUseCase(accountRepositoryProvider.get()), new event.GetEventUseCase(eventRepositoryProvider.get()));
                activity.deeplinkExtractor = com.bravabex.data.deeplinks.EventDeepLinkExtractor_Factory.newInstance();
                activity.analytics = analyticsProvider.get();
            });
            // The service gets a new handler on each injection, built on the unmemoized work
            // manager provider.
            bind(injectors, com.bravabex.service.FirebaseMessagingService.class,
                    service -> service.pushActionHandler = new messaging.SessionSyncMessageHandler(workManagerProvider.get()));
        }

        // ---- login ----

        private final AppModule2 loginAppModule2 = new AppModule2();
        /**
         * A SharedPrefsConfigPhoneManager singleton over preferences from PreferencesFactoryTwo.
         * configPhoneManagerProvider in the booking group holds a second instance on preferences
         * from AppModule2. Login cleanup and logout use this one.
         */
        final Provider<com.bravabex.data.subscription.SharedPrefsConfigPhoneManager> configPhonePreferencesProvider = DoubleCheck.provider(() ->
                com.bravabex.data.subscription.SharedPrefsConfigPhoneManager_Factory.newInstance(
                        app.di2.PreferencesFactoryTwo.provideSharedPreferences(loginAppModule2, this.application)));

        /**
         * Repeat purchases live in preferences from PreferencesFactoryThree, written with the
         * shared Gson. The on-street screens and the login cleanup read this same instance.
         */
        final Provider<com.bravabex.data.order.dao.OnStreetRepeatPurchaseRepository> onStreetRepeatPurchaseRepositoryProvider =
                DoubleCheck.provider(() -> com.bravabex.data.order.dao.OnStreetRepeatPurchaseRepository_Factory.newInstance(
                        app.di2.PreferencesFactoryThree.provideSharedPreferences(loginAppModule2, this.application), this.gsonProvider.get()));

        /**
         * Builds a new object per call around eleven singletons, any of which may be built on this
         * first use. loginViewModelFactory alone makes three of them.
         */
        app.auth.CleanAndFetch cleanAndFetch() {
            return new app.auth.CleanAndFetch(accountRepositoryProvider.get(), carRepositoryProvider.get(), orderRepositoryProvider.get(),
                    parkingSessionsRepositoryProvider.get(), handsFreeRepositoryProvider.get(), quabeVioRepositoryProvider.get(),
                    debtRepositoryProvider.get(), addressRepositoryProvider.get(), onStreetRepeatPurchaseRepositoryProvider.get(),
                    analyticsProvider.get(), configPhonePreferencesProvider.get());
        }

        /**
         * Like cleanAndFetch, but it also takes the access repository. The account fragment's
         * injector calls it twice and the login ToS fragment once, and each call makes a separate
         * object.
         */
        app.auth.LogoutAction logoutAction() {
            return new app.auth.LogoutAction(accountRepositoryProvider.get(), neoAccessRepositoryProvider.get(), carRepositoryProvider.get(),
                    orderRepositoryProvider.get(), parkingSessionsRepositoryProvider.get(), handsFreeRepositoryProvider.get(),
                    quabeVioRepositoryProvider.get(), debtRepositoryProvider.get(), addressRepositoryProvider.get(),
                    configPhonePreferencesProvider.get());
        }


        app.login.wiring.LoginViewModelFactory loginViewModelFactory() {
            // Fetched once so the four collaborators that take it share one local reference.
            NeoAccessRepository access = neoAccessRepositoryProvider.get();
            // cleanAndFetch() runs three times here, for the sign-in use case, the access
            // presenter and the social sign-in use case, giving three separate objects over the
            // same repositories.
            return new app.login.wiring.LoginViewModelFactory(new app.auth.SignInUseCase(access, cleanAndFetch(), analyticsProvider.get()),
                    app.auth.NeoAccessPresenterFactory.providePresenter(access, cleanAndFetch(), analyticsProvider.get()), new app.promo.PromoCodeUrlParser(),
                    app.auth.SingletonFactory.newInstance(), new LegalUrlBuilder(resourceProvider.get()), analyticsProvider.get(),
                    resourceProvider.get(), account.factory.AccountDataFactory.newInstance(accountRepositoryProvider.get()),
                    new legal.TosConsentChecker(accountRepositoryProvider.get()),
                    new app.auth.SocialSignInUseCase(access, cleanAndFetch(), analyticsProvider.get()));
        }

        consent.SetConsentUseCase setConsentUseCase() {
            // A new use case per call, shared by the consents screens and the on-street and
            // extension success screens.
            return new consent.SetConsentUseCase(accountRepositoryProvider.get());
        }

        private void loginInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
            // Read when the map is built, inside inject(application), and captured by every lambda
            // in this group. Later screens never call the provider for it.
            NeoAccessRepository access = neoAccessRepositoryProvider.get();
            // Screens that need only the auth handler are bound straight to
            // injectBaseLoginActivity.
            bind(injectors, com.bravabex.ui.login.SignupFlowActivity.class, this::injectBaseLoginActivity);
            bind(injectors, com.bravabex.ui.password.ResetPasswordActivity.class, this::injectBaseLoginActivity);
            bind(injectors, com.bravabex.ui.consents.ConsentsActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                activity.createViewModel = new consents.ConsentsViewModelFactory(new consent.GetConsentUseCase(accountRepositoryProvider.get()),
                        setConsentUseCase(), notificationHelperProvider.get(), analyticsProvider.get());
                activity.notificationHelper = notificationHelperProvider.get();
                activity.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.consents.ConsentsFragment.class,
                    f -> f.createViewModel = new consents.ConsentOptinViewModelFactory(setConsentUseCase()));
            // Each injection of either login screen builds a fresh LoginViewModelFactory, with its
            // own three CleanAndFetch objects.
            bind(injectors, com.bravabex.ui.login.LoginTabsFragment.class, f -> f.viewModelFactory = loginViewModelFactory());
            bind(injectors, com.bravabex.ui.login.ReSignInDialog.class, f -> f.viewModelFactory = loginViewModelFactory());
            bind(injectors, com.bravabex.ui.login.LoginTosFragment.class, f -> f.viewModelFactory =
                    new app.login.wiring.TosViewModelFactory(new legal.MarketingOptinSetter(accountRepositoryProvider.get()), logoutAction()));
            bind(injectors, com.bravabex.ui.login.LoginTempPasswordFragment.class, f -> f.viewModelFactory =
                    new app.login.wiring.ChangePasswordViewModelFactory(resourceProvider.get(), new app.password.ChangeTempPasswordUseCase(access),
                            new legal.TosConsentChecker(accountRepositoryProvider.get())));
            bind(injectors, com.bravabex.ui.login.ValidateAccountWithCodeDialogFragment.class, f -> {
                f.viewModelFactory = new app.login.wiring.ValidationCodeViewModelFactory(
                        new com.bravabex.domain.login.ValidationCodeSubmitter(access), new app.auth.ValidationCodeResender(access));
                f.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.password.ForgotPasswordFormFragment.class, f -> {
                f.viewModelFactory = new passwordflow.FormViewModelFactory(app.auth.SingletonFactory.newInstance(),
                        new app.password.RequestPasswordResetUseCase(access), account.factory.AccountDataFactory.newInstance(accountRepositoryProvider.get()));
                f.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.password.ForgotPasswordEmailSentFragment.class, f -> {
                f.viewModelFactory = new passwordflow.EmailSentViewModelFactory(new app.password.RequestPasswordResetUseCase(access), resourceProvider.get());
                f.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.password.ResetPasswordFormFragment.class, f -> {
                f.viewModelFactory = new passwordflow.ResetPasswordFormViewModelFactory(new app.password.SetNewPasswordUseCase(access), resourceProvider.get());
                f.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.password.ResetPasswordSuccessFragment.class, f -> {
                f.viewModelFactory = new passwordflow.ResetPasswordSuccessViewModelFactory(
                        account.factory.AccountSettingsFactory.newInstance(accountRepositoryProvider.get()), analyticsProvider.get());
                f.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.password.ChangePasswordFragment.class, f -> {
                f.viewModelFactory = new passwordflow.ChangePasswordViewModelFactory(new app.password.ChangePasswordUseCase(accountRepositoryProvider.get(), access),
                        account.factory.AccountDataFactory.newInstance(accountRepositoryProvider.get()), resourceProvider.get());
                f.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.password.ChangePasswordSuccessFragment.class, f -> {
                f.viewModelFactory = new passwordflow.ChangePasswordSuccessViewModelFactory();
                f.analytics = analyticsProvider.get();
            });
        }

        // ---- screens ----

        private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            // Every group adds to this one map. HashMap.put replaces an existing key, so if two
            // groups bound the same class, the group called later would win.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new HashMap<>();
            // Only the launcher gets the startup use case, besides the auth handler and analytics.
            bind(injectors, LauncherActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                activity.analytics = analyticsProvider.get();
                activity.proceedToStartup = proceedToStartupUseCase();
            });
            bind(injectors, LoginFlowActivity.class, this::injectBaseLoginActivity);
            bind(injectors, TosActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                // Both ToS entries build a new LegalUrlBuilder per injection over the resource
                // provider singleton.
                TosActivityInjector.setTosPresenter(activity, new LegalUrlBuilder(resourceProvider.get()));
            });
            bind(injectors, TosRouterFragment.class,
                    fragment -> TosRouterFragmentInjector.setTosPresenter(fragment, new LegalUrlBuilder(resourceProvider.get())));
            bind(injectors, HomeActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                HomeActivityInjector.setAnalytics(activity, analyticsProvider.get());
                HomeActivityInjector.setAbTestingCoordinator(activity, abTestingCoordinatorProvider.get());
                // Besides analytics and the A/B coordinator, the home activity gets a debt check
                // built per injection over the debt repository.
                HomeActivityInjector.setHomeRepository(activity, new HasUnpaidDebtsUseCase(debtRepositoryProvider.get()));
            });
            // The order of the group calls below decides which binding wins a shared class key.
            // The screens bound directly above go in first.
            homeInjectors(injectors);
            accountInjectors(injectors);
            loginInjectors(injectors);
            entryInjectors(injectors);
            onStreetInjectors(injectors);
            bindBooking(injectors);
            bindMisc(injectors);
            bindRights(injectors);
            sessionsInjectors(injectors);
            ordersInjectors(injectors);
            handsFreeInjectors(injectors);
            quantityInjectors(injectors);
            bindNeoPro(injectors);
            legacyHomeInjectors(injectors);
            legacyHandsFreeInjectors(injectors);
            // The second, empty map is for string-keyed injectors, so lookup goes by class alone.
            // Injecting an instance whose class has no entry fails.
            return DispatchingAndroidInjector_Factory.newInstance(injectors, new HashMap<>());
        }

        // ---- orders ----

        final Provider<com.bravabex.data.subscription.SubscriptionRepository> subscriptionRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.subscription.SubscriptionRepository(
                        app.di2.SubscriptionApiFactory.provideSubscriptionApi(this.homeNetworkModule, authRetrofitProvider.get())));

        /**
         * subscriptionRepositoryProvider above reads homeNetworkModule, declared further down,
         * inside its lambda, so that field is read at the first get() and not while fields are
         * being initialised. This group binds the order list and details, their sheets and
         * dialogs, and the account subscription screens.
         */
        private void ordersInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
            bind(injectors, com.bravabex.ui.order.listing.ListOrdersFragment.class, f -> {
                f.analytics = analyticsProvider.get();
                f.factory = new app.order.ListOrdersViewModelFactory(new app.factory.OrdersUseCase(orderRepositoryProvider.get()),
                        priceFormatter(), resourceProvider.get());
            });
            bind(injectors, subscriptions.SubscriptionListFragment.class, f -> f.factory = new subscription.ui.SubscriptionListViewModelFactory(
                    new subscription.SubscriptionPageUseCase(subscriptionRepositoryProvider.get()), priceFormatter()));
            bind(injectors, com.bravabex.ui.order.OrdersActivity.class, this::injectBaseLoginActivity);
            bind(injectors, com.bravabex.ui.order.OrderDetailsFragment.class, f -> {
                f.analytics = analyticsProvider.get();
                // GateSpecLookup joins the Mas specs and order repositories. The subscription
                // details and parking session screens build the same pair.
                f.factory = new app.order.details.OrderDetailsViewModelFactory(priceFormatter(),
                        new app.gate.GateSpecLookup(masSpecsRepositoryProvider.get(), orderRepositoryProvider.get()),
                        new app.factory.ObserveOrderUseCase(orderRepositoryProvider.get()), analyticsProvider.get(), clockProvider.get());
            });
            bind(injectors, com.bravabex.ui.order.OrderSheet.class,
                    f -> f.factory = new app.order.details.CancelOrderFactory(new app.factory.CancelOrderUseCase(orderRepositoryProvider.get())));
            bind(injectors, com.bravabex.ui.order.OrderView.class, f -> f.viewModelFactory = new app.order.details.DownloadInvoiceFactory(
                    new app.factory.InvoiceDownloader(orderRepositoryProvider.get(), resourceProvider.get())));
            bind(injectors, com.bravabex.ui.order.OrderAutoRenewDialog.class, f -> f.viewModelFactory = new app.order.details.RenewSubscriptionFactory(
                    new app.factory.AutoRenewUseCase(orderRepositoryProvider.get(), subscriptionRepositoryProvider.get())));
            bind(injectors, com.bravabex.ui.order.OrderPracticalInformationFragment.class,
                    f -> f.viewModelFactory = new ui.carpark.access.AccessGuideDialogViewModelFactory());
            bind(injectors, com.bravabex.ui.order.payment.OrderChangePaymentMethodDialogFragment.class, f -> {
                f.changeCardUseCase = changePaymentCardUseCase();
                // The chained assignment puts one OrderSyncManager into both fields.
                f.observeOrdersUseCase = f.orderSyncManager = new app.factory.OrderSyncManager(orderRepositoryProvider.get());
            });
            bind(injectors, com.bravabex.ui.order.payment.SubscriptionChangePaymentMethodDialogFragment.class, f -> {
                f.changeCardUseCase = changePaymentCardUseCase();
                f.observeOrdersUseCase = new app.factory.OrderSyncManager(orderRepositoryProvider.get());
            });
            // manage subscriptions (job 20)
            bind(injectors, com.bravabex.ui.account.subscription.AccountSubscriptionsActivity.class, this::injectBaseLoginActivity);
            bind(injectors, com.bravabex.ui.account.subscription.SubscriptionDetailsFragment.class, f -> {
                injectBaseLoginFragment(f);
                f.analytics = analyticsProvider.get();
                // PeriodDisplay takes the application directly, while the price formatter comes
                // from priceFormatter() as a new object.
                f.viewModelFactory = new subscription.ui.SubscriptionDetailsViewModelFactory(priceFormatter(), new ui.format.PeriodDisplay(application),
                        new subscription.SubscriptionByIdUseCase(subscriptionRepositoryProvider.get()),
                        new app.gate.GateSpecLookup(masSpecsRepositoryProvider.get(), orderRepositoryProvider.get()));
            });
            bind(injectors, com.bravabex.ui.account.subscription.SubscriptionIssuesSupportFragment.class, f -> f.analytics = analyticsProvider.get());
            // An empty injector still gives the class a map entry, so injecting it succeeds with
            // nothing to set.
            bind(injectors, com.bravabex.ui.account.subscription.SubscriptionAccessFragment.class, f -> { });
        }

        app.payment.ChangePaymentCardUseCase changePaymentCardUseCase() {
            // A new use case over three repository singletons. The hands-free swap card dialog
            // builds the same combination inline.
            return new app.payment.ChangePaymentCardUseCase(orderRepositoryProvider.get(), subscriptionRepositoryProvider.get(), handsFreeRepositoryProvider.get());
        }

        // ---- end orders ----

        // ---- legacy home (GS13Activity, burger menu) ----

        com.bravabex.core.referral.ShouldHighlightReferralUseCase highlightReferral() {
            // Reads app preferences through the account group's module, together with the remote
            // config manager. Each call builds a new use case and a new preferences repository.
            return new com.bravabex.core.referral.ShouldHighlightReferralUseCase(new com.bravabex.data.highlight.GetHighlightMenuPrefRepository(
                    app.di2.AppPreferencesFactory.provideAppPreferences(accountAppModule2, application), remoteConfigManagerProvider.get()));
        }

        com.bravabex.domain.order.ObserveIncomingOrdersUseCase incomingOrders() {
            // A new object per call. GS13Activity's injector calls it twice and the burger menu
            // once more, all over the same order repository.
            return new com.bravabex.domain.order.ObserveIncomingOrdersUseCase(orderRepositoryProvider.get());
        }

        private void legacyHomeInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
            bind(injectors, com.bravabex.ui.legacy.GS13Activity.class, activity -> {
                injectBaseLoginActivity(activity);
                activity.abTestingCoordinator = abTestingCoordinatorProvider.get();
                activity.analytics = analyticsProvider.get();
                // Home events need four collaborators, and the LocalEventsProvider among them is
                // built anew on each injection.
                activity.getHomeEventsViewModel = new com.bravabex.ui.event.HomeEventsProvider(new app.events.NearbyEventsUseCase(eventRepositoryProvider.get(),
                        geolocationRepositoryProvider.get(), new app.events.LocalEventsProvider(application, remoteConfigManagerProvider.get()), placesRepositoryProvider.get()));
                activity.getHomeSessionsViewModel = homeSessionsViewModelFactory();
                activity.observeReservations = incomingOrders();
                activity.highlightOrProductUseCase = new com.bravabex.domain.android.HighlightOrProductUseCase(highlightReferral(), incomingOrders());
                activity.getUserInfoUseCase = new app.profile.GetUserInfoUseCase(accountRepositoryProvider.get());
                activity.hasDebtUseCase = new HasUnpaidDebtsUseCase(debtRepositoryProvider.get());
            });
            bind(injectors, com.bravabex.ui.burger.BurgerNavigationFragment.class, f -> {
                f.analytics = analyticsProvider.get();
                f.viewModelFactory = new com.bravabex.ui.burger.BurgerNavigationViewModelFactory(highlightReferral(), incomingOrders(),
                        new HasUnpaidDebtsUseCase(debtRepositoryProvider.get()), resourceProvider.get());
            });
        }

        // ---- end legacy home ----

        // ---- legacy hands-free access (A33HandsFreeAccessActivity) ----

        private void legacyHandsFreeInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
            bind(injectors, com.bravabex.ui.legacy.A33HandsFreeAccessActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                // Read at injection time, so the 3DS challenge parameters carry the screen's pixel
                // height and width as they are when the activity is injected.
                android.util.DisplayMetrics screen = application.getResources().getDisplayMetrics();
                // The hands-free, car and QuabeVio repositories and the AccountDao go both into
                // the ActivationManager and straight to the activity, as the same singleton
                // objects.
                com.bravabex.ui.legacy.A33HandsFreeAccessActivityInjector.injectMembers(activity,
                        new com.bravabex.services.handsfree.activation.HandsFreeStatusRepository(handsFreeRepositoryProvider.get()),
                        new com.bravabex.services.handsfree.activation.ActivationManager(handsFreeRepositoryProvider.get(),
                                new handsfree.CreateConfigurationUseCase(handsFreeRepositoryProvider.get(), analyticsProvider.get()),
                                carRepositoryProvider.get(), quabeVioRepositoryProvider.get(), addressRepositoryProvider.get(), accountDaoProvider.get(),
                                new payment.card.Payment3DSChallengeParams("https://app.example/success", "https://app.example/failure",
                                        "https://app.example/cancel", screen.heightPixels, screen.widthPixels,
                                        app.util.UserAgentProvider.INSTANCE.getUserAgent(application))),
                        carRepositoryProvider.get(), quabeVioRepositoryProvider.get(), accountDaoProvider.get());
            });
            bind(injectors, com.bravabex.ui.account.address.AddressDialogs.class, f -> f.accountRepository = accountRepositoryProvider.get());
        }

        // ---- end legacy hands-free access ----

        // ---- home ----

        private final NetworkModule homeNetworkModule = new NetworkModule();
        /**
         * Module objects of the home group. subscriptionRepositoryProvider in the orders group
         * also reads homeNetworkModule.
         */
        private final AppModule homeAppModule = new AppModule();
        // Built on first use: the providers they read are set in the constructor.
        final Provider<com.bravabex.data.commons.GeolocationRepository> geolocationRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.commons.GeolocationRepository(this.application,
                        app.di2.LocationManagerFactory.provideLocationManager(homeAppModule, this.application)));
        /**
         * The places client is built from the home network module and the application, once per
         * graph.
         */
        final Provider<com.bravabex.data.googleapi.GoogleApiRepository> googleApiRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.googleapi.GoogleApiRepository(
                        app.di2.PlacesClientFactory.providePlacesClient(homeNetworkModule, this.application)));

        app.parking.session.HomeSessionsViewModelFactory homeSessionsViewModelFactory() {
            // A new factory per call around a new local sessions observer and the shared sync
            // coordinator. It is used by GS13Activity and both home fragments.
            return new app.parking.session.HomeSessionsViewModelFactory(
                    new app.session.sync.LocalSessionsObserver(parkingSessionsRepositoryProvider.get()), masSyncCoordinatorProvider.get());
        }

        ui.format.PriceFormatter priceFormatter() {
            // A new PriceFormatter per call. bookingPriceFormatProvider and
            // miscPriceFormatProvider each memoize their own instance instead.
            return new ui.format.PriceFormatter(application);
        }


        places.PlacesViewModelFactory placesViewModelFactory() {
            // The three repositories are fetched once and then shared by the five collaborators
            // built below, so every suggestion source sees the same objects.
            com.bravabex.data.googleapi.GoogleApiRepository google = googleApiRepositoryProvider.get();
            com.bravabex.data.places.PlacesRepository places = placesRepositoryProvider.get();
            com.bravabex.data.commons.GeolocationRepository geolocation = geolocationRepositoryProvider.get();
            return new places.PlacesViewModelFactory(new com.bravabex.data.googleapi.GetGooglePlacesDataUseCase(google, places),
                    new app.suggestions.SaveHistoryUseCase(places), analyticsProvider.get(),
                    new app.suggestions.CombinedSuggestionSource(google, places, geolocation),
                    new app.suggestions.PlacesSuggestionSource(google, places, geolocation),
                    new app.suggestions.CurrentLocationSource(geolocation, resourceProvider.get()));
        }

        private void homeInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
            bind(injectors, com.bravabex.ui.home.ParkingHomeFragment.class, f -> {
                injection.home.ParkingHomeFragmentInjector.setAnalytics(f, analyticsProvider.get());
                // The parking home fragment's presenter setter receives a view model factory whose
                // events use case is built on every injection.
                injection.home.ParkingHomeFragmentInjector.setParkingPresenter(f, new home.HomeParkingViewModelFactory(
                        new app.events.NearbyEventsUseCase(eventRepositoryProvider.get(), geolocationRepositoryProvider.get(),
                                new app.events.LocalEventsProvider(application, remoteConfigManagerProvider.get()), placesRepositoryProvider.get())));
                injection.home.ParkingHomeFragmentInjector.setHomeNavigator(f, homeSessionsViewModelFactory());
            });
            bind(injectors, com.bravabex.ui.home.OnStreetHomeFragment.class, f -> {
                injection.home.OnStreetHomeFragmentInjector.setAnalytics(f, analyticsProvider.get());
                injection.home.OnStreetHomeFragmentInjector.setOnStreetPresenter(f, new home.HomeOnStreetViewModelFactory(
                        new app.factory.RepeatPurchaseUseCase(onStreetRepeatPurchaseRepositoryProvider.get(), carRepositoryProvider.get())));
                injection.home.OnStreetHomeFragmentInjector.setHomeNavigator(f, homeSessionsViewModelFactory());
            });
            bind(injectors, com.bravabex.ui.promo.AutoApplyPromoCodeDialog.class, f -> {
                f.analytics = analyticsProvider.get();
                f.viewModelFactory = new promo.ui.AutoApplyPromoCodeViewModelFactory(
                        new app.promo.AddPromoCodeUseCase(promoCodesRepositoryProvider.get()), analyticsProvider.get());
            });
            bind(injectors, com.bravabex.ui.places.PlacesActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                activity.placesViewModelFactory = placesViewModelFactory();
                activity.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.asset.tariff.AssetTariffGridActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                // The tariff grid reads quotes through the booking group's quoteRepositoryProvider
                // and gets a new duration formatter per injection.
                activity.viewModelFactory = new tariff.AssetTariffGridFactory(new app.asset.TariffGridLoader(quoteRepositoryProvider.get()),
                        new ui.format.DurationFormatter(resourceProvider.get()), priceFormatter(), analyticsProvider.get());
            });
            bind(injectors, com.bravabex.ui.debt.DebtWarningDialogFragment.class, f -> {
                f.analytics = analyticsProvider.get();
                f.viewModelFactory = new app.debt.DebtWarningViewModelFactory(
                        new billing.debt.GetUnpaidDebtsUseCase(debtRepositoryProvider.get()), priceFormatter());
            });
            bind(injectors, com.bravabex.ui.carpark.CarParkActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                // Builds a new AssetDrameRexFactory per injection on assetsRepositoryProvider. The
                // booking screens instead share assetDrameRexFactoryProvider, which holds its own
                // AssetsRepository.
                activity.vmFactory = new asset.AssetDrameRexFactory(resourceProvider.get(),
                        new app.asset.AssetDetailsLoader(assetsRepositoryProvider.get()), new ui.format.ResourceHolder(resourceProvider.get()));
                activity.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.carpark.OpeningHoursFragment.class, f -> {
                f.factory = new ui.carpark.access.OpeningHoursViewModelFactory(resourceProvider.get());
                f.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.carpark.AccessGuideDialog.class,
                    f -> f.viewModelFactory = new ui.carpark.access.AccessGuideDialogViewModelFactory());
        }

        // ---- account screens ----

        legal.LegalUrlBuilder legalUrlBuilder() {
            return new legal.LegalUrlBuilder(resourceProvider.get());
        }

        app.car2.EditCarViewModelFactory editCarViewModelFactory() {
            // Used by AddCarFragment and AddOrEditCarFragment, with a new factory, use case and
            // LegalUrlBuilder on each call.
            return new app.car2.EditCarViewModelFactory(new account.car.AddCarUseCase(carRepositoryProvider.get()),
                    legalUrlBuilder(), analyticsProvider.get());
        }

        app.address.ui.EditUserAddressViewModelFactory editUserAddressViewModelFactory() {
            // One repository read feeds all five address use cases.
            com.bravabex.data.account.AddressRepository repository = addressRepositoryProvider.get();
            return new app.address.ui.EditUserAddressViewModelFactory(new useraddress.GetAddressByIdUseCase(repository),
                    new useraddress.SaveUserAddressUseCase(repository), new useraddress.CheckUserAddressUseCase(repository),
                    new useraddress.DeleteAddressUseCase(repository), new useraddress.UpdateAddressUseCase(repository),
                    legalUrlBuilder(), analyticsProvider.get());
        }

        app.address.ui.AddressLookUpViewModelFactory addressLookUpViewModelFactory() {
            com.bravabex.data.account.AddressRepository repository = addressRepositoryProvider.get();
            return new app.address.ui.AddressLookUpViewModelFactory(new useraddress.SaveUserAddressUseCase(repository),
                    new useraddress.UpdateAddressUseCase(repository), resourceProvider.get(), addressFormatter(), analyticsProvider.get());
        }

        app.payment.addcard.AddPaymentViewModelFactory addPaymentViewModelFactory() {
            com.bravabex.data.account.QuabeVioRepository repository = quabeVioRepositoryProvider.get();
            return new app.payment.addcard.AddPaymentViewModelFactory(new payment.card.PsrConfigurationFetcher(repository),
                    new payment.card.PaymentStatusWaiter(new payment.card.ObserveCreditCard(repository)));
        }

        private void accountInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
            bind(injectors, com.bravabex.ui.account.AccountFragment.class, f -> {
                // logoutAction() is called twice for this fragment, so the injected field and the
                // view model factory hold two distinct LogoutAction objects over the same
                // repositories.
                app.account.AccountFragmentInjector.setAccountRepository(f, logoutAction());
                app.account.AccountFragmentInjector.setAccountViewModel(f, new app.account.AccountViewModelFactory(logoutAction(),
                        new handsfree.ObserveHandsFreeUseCase(handsFreeRepositoryProvider.get()),
                        new billing.debt.GetUnpaidDebtsUseCase(debtRepositoryProvider.get()), analyticsProvider.get()));
                app.account.AccountFragmentInjector.setAnalytics(f, analyticsProvider.get());
            });
            bind(injectors, com.bravabex.ui.car.AddCarFragment.class, f -> {
                f.analytics = analyticsProvider.get();
                f.viewModelFactory = editCarViewModelFactory();
            });
            bind(injectors, com.bravabex.ui.car.CarActivity.class, this::injectBaseLoginActivity);
            bind(injectors, com.bravabex.ui.car.CarListFragment.class, f -> f.viewModelFactory =
                    new app.car2.CarListViewModelFactory(new account.car.ObserveCarsUseCase(carRepositoryProvider.get())));
            // the vehicle's QR code and fallback access, shown from the vehicles, orders, sessions and subscriptions
            bind(injectors, com.bravabex.ui.account.CarQRCodeDialogFragment.class, f -> {
                app.account.ChangeAccountInjector.setAnalytics(f, analyticsProvider.get());
                app.account.ChangeAccountInjector.setChangeAccountPresenter(f,
                        app.account.AccountDataFactory.newInstance(new app.car.CarQrPayloadSource(accountRepositoryProvider.get())));
            });
            bind(injectors, com.bravabex.ui.account.CarFallbackAccessDialogFragment.class,
                    f -> app.account.AccountBaseInjector.setAnalytics(f, analyticsProvider.get()));
            bind(injectors, com.bravabex.ui.account.wallet.WalletFlowActivity.class, this::injectBaseLoginActivity);
            bind(injectors, com.bravabex.ui.account.wallet.AccountWalletFragment.class, f -> f.viewModelFactory =
                    new wallet.AccountWalletViewModelFactory(new payment.card.ObservePaymentSources(quabeVioRepositoryProvider.get()),
                            new payment.card.ObserveCmiCards(accountRepositoryProvider.get()), analyticsProvider.get()));
            bind(injectors, com.bravabex.ui.account.cmi.CMIEditCardFragment.class, f -> f.viewModelFactory =
                    new app.cmi.CmiEditCardViewModelFactory(new payment.card.AddCmiCard(accountRepositoryProvider.get()),
                            new payment.card.RemoveCmiCard(accountRepositoryProvider.get()), legalUrlBuilder()));
            bind(injectors, com.bravabex.ui.account.wallet.AccountWalletPaymentSourceFragment.class, f -> f.viewModelFactory =
                    new wallet.AccountWalletPaymentSourceViewModelFactory(new app.quabevio.SetDefaultCardUseCase(quabeVioRepositoryProvider.get()),
                            new app.quabevio.DeleteCreditCardUseCase(quabeVioRepositoryProvider.get())));
            bind(injectors, com.bravabex.ui.account.address.AddressListFlowActivity.class, this::injectBaseLoginActivity);
            bind(injectors, com.bravabex.ui.account.address.AddressListFragment.class, f -> {
                f.analytics = analyticsProvider.get();
                f.viewModelFactory = new app.address.ui.AddressListViewModelFactory(getDispatchingInjector(), resourceProvider.get(),
                        addressFormatter());
            });
            bind(injectors, com.bravabex.ui.account.EditAddressInfoFragment.class, f -> {
                // This fragment gets the auth handler as a field rather than through a base login
                // helper, along with analytics and an address view model factory.
                f.authHandler = authHandlerProvider.get();
                f.analytics = analyticsProvider.get();
                f.viewModelFactory = editUserAddressViewModelFactory();
            });
            bind(injectors, com.bravabex.ui.account.address.AddressLookUpFragment.class, f -> {
                f.analytics = analyticsProvider.get();
                f.viewModelFactory = addressLookUpViewModelFactory();
            });
            bind(injectors, com.bravabex.ui.account.AccountFlowActivity.class, this::injectBaseLoginActivity);
            bind(injectors, com.bravabex.ui.account.EditAccountFragment.class, f -> {
                app.account.EditAccountFragmentInjector.setAnalytics(f, analyticsProvider.get());
                app.account.EditAccountFragmentInjector.setAccountPresenter(f, new app.account.EditAccountViewModelFactory(
                        new app.profile.GetUserInfoUseCase(accountRepositoryProvider.get()), analyticsProvider.get(), resourceProvider.get()));
            });
            bind(injectors, com.bravabex.ui.account.EditAccountEmailFragment.class, f -> {
                app.account.EditAccountEmailFragmentInjector.setAnalytics(f, analyticsProvider.get());
                app.account.EditAccountEmailFragmentInjector.setEmailPresenter(f, app.account.EmailPresenterFactory.newInstance(
                        new ee.ChangeEmailUseCase(neoAccessRepositoryProvider.get()), new app.auth.MailChecker(), legalUrlBuilder()));
            });
            bind(injectors, com.bravabex.ui.account.EditAccountPhoneFragment.class, f -> {
                app.account.EditAccountPhoneFragmentInjector.setAnalytics(f, analyticsProvider.get());
                app.account.EditAccountPhoneFragmentInjector.setPhonePresenter(f, app.account.PhonePresenterFactory.newInstance(
                        new phone.SavePhoneUseCase(accountRepositoryProvider.get()), legalUrlBuilder()));
            });
            bind(injectors, com.bravabex.ui.account.ConfirmEmailChangeOTPDialogFragment.class, f -> {
                app.account.ConfirmEmailChangeOTPDialogFragmentInjector.setAnalytics(f, analyticsProvider.get());
                app.account.ConfirmEmailChangeOTPDialogFragmentInjector.setOtpPresenter(f, new app.account.EditEmailConfirmViewModelFactory(
                        new ee.ConfirmEmailUseCase(neoAccessRepositoryProvider.get(), accountRepositoryProvider.get()),
                        new ee.ChangeEmailUseCase(neoAccessRepositoryProvider.get())));
            });
            bind(injectors, com.bravabex.ui.account.DeleteAccountDialogFragment.class, f -> {
                app.account.DeleteAccountDialogFragmentInjector.setAnalytics(f, analyticsProvider.get());
                app.account.DeleteAccountDialogFragmentInjector.setDeleteAccountPresenter(f, new deleteaccount.DeleteAccountUseCase(
                        accountRepositoryProvider.get(), neoAccessRepositoryProvider.get()));
            });
            bind(injectors, com.bravabex.ui.account.gdpr.AccountGdprRouterFragment.class,
                    f -> account.gdpr.AccountGdprRouterFragmentMembersInjector.injectAnalytics(f, analyticsProvider.get()));
            bind(injectors, com.bravabex.ui.account.gdpr.AccountGdprSuccessFragment.class,
                    f -> account.gdpr.AccountGdprSuccessFragmentMembersInjector.injectAnalytics(f, analyticsProvider.get()));
            bind(injectors, com.bravabex.ui.account.gdpr.AccountGdprGetDataFragment.class, f -> {
                // Each GDPR data fragment sets the handler through a setter and gets a new
                // SupportRepository from supportRepository().
                f.setAuthHandler(authHandlerProvider.get());
                account.gdpr.AccountGdprGetDataFragmentMembersInjector.injectAnalytics(f, analyticsProvider.get());
                account.gdpr.AccountGdprGetDataFragmentMembersInjector.injectRouter(f, legalUrlBuilder());
                account.gdpr.AccountGdprGetDataFragmentMembersInjector.injectErrorHandler(f, new support.gdpr.GdprGetDataUseCase(supportRepository()));
            });
            bind(injectors, com.bravabex.ui.account.gdpr.AccountGdprDeleteDataFragment.class, f -> {
                f.setAuthHandler(authHandlerProvider.get());
                account.gdpr.AccountGdprDeleteDataFragmentMembersInjector.injectAnalytics(f, analyticsProvider.get());
                account.gdpr.AccountGdprDeleteDataFragmentMembersInjector.injectRouter(f, legalUrlBuilder());
                account.gdpr.AccountGdprDeleteDataFragmentMembersInjector.injectErrorHandler(f, new support.gdpr.GdprDeleteDataUseCase(supportRepository()));
            });
            bind(injectors, com.bravabex.ui.account.gdpr.AccountGdprOtherRequestFragment.class, f -> {
                account.gdpr.AccountGdprOtherRequestFragmentMembersInjector.injectAnalytics(f, analyticsProvider.get());
                // Shares freeFormViewModelFactory() with the support free form fragment, but each
                // injection builds its own factory.
                account.gdpr.AccountGdprOtherRequestFragmentMembersInjector.injectPresenter(f, freeFormViewModelFactory());
            });
            bind(injectors, com.bravabex.ui.account.gdpr.AccountGdprUpdateDataFragment.class, f -> {
                f.setAuthHandler(authHandlerProvider.get());
                account.gdpr.AccountGdprUpdateDataFragmentMembersInjector.injectAnalytics(f, analyticsProvider.get());
                account.gdpr.AccountGdprUpdateDataFragmentMembersInjector.injectRouter(f, legalUrlBuilder());
                account.gdpr.AccountGdprUpdateDataFragmentMembersInjector.injectErrorHandler(f, new support.gdpr.GdprUpdateDataUseCase(supportRepository()));
            });
            bind(injectors, com.bravabex.ui.car.AddOrEditCarFragment.class, f -> {
                f.analytics = analyticsProvider.get();
                f.viewModelFactory = editCarViewModelFactory();
            });
            bind(injectors, com.bravabex.ui.account.vehicle.RemoveCarDialogFragment.class, f -> f.viewModelFactory =
                    new account.vehicle.factory.RemoveCarViewModelFactory(new account.car.DeleteCarUseCase(carRepositoryProvider.get())));
            bind(injectors, com.bravabex.ui.account.address.EditUserAddressFragment.class, f -> {
                f.analytics = analyticsProvider.get();
                f.viewModelFactory = editUserAddressViewModelFactory();
            });
            bind(injectors, com.bravabex.ui.account.address.AddressLookUpFragment2.class, f -> {
                f.analytics = analyticsProvider.get();
                f.viewModelFactory = addressLookUpViewModelFactory();
            });
            bind(injectors, com.bravabex.ui.view.AddressSelectorSheet.class, f -> {
                f.resourceProvider = resourceProvider.get();
                f.addressFormatter = addressFormatter();
                f.analytics = analyticsProvider.get();
            });
            bind(injectors, app.payment.addcard.AddPaymentCardDialog.class, f -> {
                f.analytics = analyticsProvider.get();
                f.viewModelFactory = addPaymentViewModelFactory();
            });
        }


        // ---- onstreet ----
        // On-street parking, sessions, extension, unclosed-session reports and gates.

        private final NetworkModule onStreetNetworkModule = new NetworkModule();
        /**
         * The on-street singletons are built from their own NetworkModule and the authorized
         * Retrofit.
         */
        final Provider<com.bravabex.data.onstreet.OnStreetRepository> onStreetRepositoryProvider = DoubleCheck.provider(() ->
                com.bravabex.data.onstreet.OnStreetRepository_Factory.newInstance(
                        app.di2.OnStreetApiFactory.provideOnStreetApi(onStreetNetworkModule, this.authRetrofitProvider.get())));
        /**
         * A second QuoteRepository singleton, separate from the booking group's
         * quoteRepositoryProvider. The on-street quote, subscription quote and extension screens
         * use this one.
         */
        final Provider<com.bravabex.data.quote.QuoteRepository> onStreetQuoteRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.quote.QuoteRepository(app.di2.QuoteApiFactory.provideQuoteApi(onStreetNetworkModule, this.retrofitProvider.get()),
                        app.di2.AuthenticatedQuoteApiFactory.provideAuthenticatedQuoteApi(onStreetNetworkModule, this.authRetrofitProvider.get())));
        /**
         * Local notifications are scheduled through the application and the unmemoized work
         * manager provider.
         */
        final Provider<com.bravabex.data.localnotification.LocalNotificationRepository> localNotificationRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.localnotification.LocalNotificationRepository(this.application, this.workManagerProvider.get()));

        /**
         * This helper and the three below build a new object on every call, over shared
         * singletons.
         */
        private ui.format.DurationFormatter onStreetDurationFormatter() { return new ui.format.DurationFormatter(resourceProvider.get()); }
        private app.session.sync.SessionProvider sessionProvider() { return new app.session.sync.SessionProvider(parkingSessionsRepositoryProvider.get()); }
        private app.data.factory.ReminderScheduler reminderScheduler() {
            return new app.data.factory.ReminderScheduler(localNotificationRepositoryProvider.get());
        }
        private app.gate.GateSessionStarter gateSessionStarter() {
            return new app.gate.GateSessionStarter(masSessionRepositoryProvider.get(), clockProvider.get());
        }

        private void onStreetInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
            bind(injectors, com.bravabex.ui.onstreet.OnStreetFlowActivity.class, this::injectBaseLoginActivity);
            bind(injectors, com.bravabex.ui.session.unclosed.SessionFlowActivity.class, this::injectBaseLoginActivity);
            // jobs 13 and 14: on-street parking and resident subscription
            bind(injectors, com.bravabex.ui.onstreet.OnStreetMapFragment.class, f -> {
                app.onstreet.OnStreetMapFragmentMembersInjector.injectAnalytics(f, analyticsProvider.get());
                // A new AppModule2 is created on each injection just to provide the tuto manager.
                app.onstreet.OnStreetMapFragmentMembersInjector.injectPresenter(f, new app.onstreet.OnStreetMapViewModelFactory(
                        new app.data.factory.OnStreetZoneFinder(onStreetRepositoryProvider.get()),
                        new AppModule2().provideOnStreetTutoManager(application), new account.car.ObserveCarsUseCase(carRepositoryProvider.get())));
            });
            bind(injectors, com.bravabex.ui.onstreet.OnStreetSelectVehicleFragment.class, f -> {
                app.onstreet.OnStreetSelectVehicleFragmentMembersInjector.injectAnalytics(f, analyticsProvider.get());
                app.onstreet.OnStreetSelectVehicleFragmentMembersInjector.injectPresenter(f,
                        new app.onstreet.OnStreetSelectVehicleViewModelFactory(new account.car.ObserveCarsUseCase(carRepositoryProvider.get())));
            });
            bind(injectors, com.bravabex.ui.onstreet.OnStreetSelectRateFragment.class, f -> {
                app.onstreet.OnStreetSelectRateFragmentMembersInjector.injectAnalytics(f, analyticsProvider.get());
                app.onstreet.OnStreetSelectRateFragmentMembersInjector.injectPresenter(f, new app.onstreet.OnStreetSelectRateViewModelFactory(
                        new app.data.factory.RatesLoader(onStreetRepositoryProvider.get()), new app.data.factory.PollutionDaysLoader(onStreetRepositoryProvider.get()),
                        resourceProvider.get(), analyticsProvider.get()));
            });
            bind(injectors, com.bravabex.ui.onstreet.OnStreetQuoteFragment.class, f -> {
                app.onstreet.OnStreetQuoteFragmentMembersInjector.injectAnalytics(f, analyticsProvider.get());
                app.onstreet.OnStreetQuoteFragmentMembersInjector.injectPresenter(f, new app.onstreet.OnStreetQuoteViewModelFactory(
                        new app.data.factory.AssetQuoteLoader(onStreetQuoteRepositoryProvider.get()), new app.data.factory.RateQuoteLoader(onStreetQuoteRepositoryProvider.get()),
                        priceFormatter(), onStreetDurationFormatter(), resourceProvider.get()));
            });
            bind(injectors, com.bravabex.ui.onstreet.OnStreetPreparePurchaseFragment.class, f -> {
                injectBaseLoginFragment(f);
                f.analytics = analyticsProvider.get();
                app.onstreet.OnStreetPreparePurchaseFragmentMembersInjector.injectPresenter(f, new app.onstreet.OnStreetPreparePurchaseFactory(
                        priceFormatter(), onStreetDurationFormatter(), analyticsProvider.get(), legalUrlBuilder(), abTestingCoordinatorProvider.get()));
            });
            bind(injectors, com.bravabex.ui.onstreet.OnStreetSubscriptionPrePurchaseFragment.class, f -> {
                injectBaseLoginFragment(f);
                f.analytics = analyticsProvider.get();
                app.onstreet.OnStreetSubscriptionPrePurchaseFragmentMembersInjector.injectDialogs(f,
                        new onstreet.purchase.LastPurchaseRecorder(onStreetRepeatPurchaseRepositoryProvider.get()));
                app.onstreet.OnStreetSubscriptionPrePurchaseFragmentMembersInjector.injectPresenter(f, new app.onstreet.OnStreetSubscriptionPrePurchaseViewModelFactory(
                        priceFormatter(), analyticsProvider.get(), new app.quote.QuoteRescheduler(), legalUrlBuilder(), abTestingCoordinatorProvider.get()));
            });
            bind(injectors, com.bravabex.ui.onstreet.OnStreetSuccessFragment.class, f -> {
                app.onstreet.OnStreetSuccessFragmentMembersInjector.injectAnalytics(f, analyticsProvider.get());
                app.onstreet.OnStreetSuccessFragmentMembersInjector.injectNotificationHelper(f, notificationHelperProvider.get());
                app.onstreet.OnStreetSuccessFragmentMembersInjector.injectPresenter(f, new app.onstreet.OnStreetSuccessViewModelFactory(
                        new consent.GetConsentUseCase(accountRepositoryProvider.get()), setConsentUseCase(), resourceProvider.get(),
                        reminderScheduler(), new onstreet.purchase.LastPurchaseRecorder(onStreetRepeatPurchaseRepositoryProvider.get()),
                        notificationHelperProvider.get()));
            });
            bind(injectors, com.bravabex.ui.onstreet.OnStreetSuccessTicketlessFragment.class, f -> {
                app.onstreet.OnStreetSuccessTicketlessFragmentMembersInjector.injectAnalytics(f, analyticsProvider.get());
                app.onstreet.OnStreetSuccessTicketlessFragmentMembersInjector.injectPresenter(f,
                        new app.onstreet.OnStreetSuccessTicketlessViewModelFactory(resourceProvider.get()));
            });
            bind(injectors, com.bravabex.ui.onstreet.OnStreetSubscriptionQuoteFragment.class, f -> {
                app.onstreet.OnStreetSubscriptionQuoteFragmentMembersInjector.injectAnalytics(f, analyticsProvider.get());
                app.onstreet.OnStreetSubscriptionQuoteFragmentMembersInjector.injectPresenter(f, new app.onstreet.OnStreetSubscriptionQuoteViewModelFactory(
                        new app.quote.SubscriptionQuoteFetcher(onStreetQuoteRepositoryProvider.get()), priceFormatter(), resourceProvider.get()));
            });
            // job 16: sessions
            bind(injectors, com.bravabex.ui.session.DoStopSessionDialogFragment.class, f -> f.factory = new app.parking.session.DoStopSessionViewModelFactory(
                    new app.session.sync.OnStreetSessionStopper(parkingSessionsRepositoryProvider.get(), localNotificationRepositoryProvider.get()),
                    analyticsProvider.get()));
            bind(injectors, com.bravabex.ui.session.SessionClosedSuccessFragment.class, f -> f.analytics = analyticsProvider.get());
            // job 15: extension
            bind(injectors, com.bravabex.ui.session.onstreet.ExtendOnStreetFetchQuoteDialogFragment.class,
                    f -> f.getQuote = new app.data.factory.ExtendQuoteLoader(onStreetQuoteRepositoryProvider.get()));
            bind(injectors, com.bravabex.ui.session.onstreet.ExtendOnStreetSuccessFragment.class, f -> {
                f.analytics = analyticsProvider.get();
                f.viewModelFactory = new app.onstreet.extend.ExtendOnStreetSuccessViewModelFactory(new consent.GetConsentUseCase(accountRepositoryProvider.get()),
                        setConsentUseCase(), resourceProvider.get(), reminderScheduler());
            });
            // job 17: session troubleshooting
            bind(injectors, com.bravabex.ui.support.session.SessionTroubleShootHubFragment.class, f -> f.analytics = analyticsProvider.get());
            bind(injectors, com.bravabex.ui.support.session.SessionTroubleshootHaveSubFragment.class, f -> {
                f.analytics = analyticsProvider.get();
                f.factory = new app.session.troubleshoot.SessionTroubleShootViewModelFactory(new support2.SendSessionForm(supportRepository()));
            });
            bind(injectors, com.bravabex.ui.session.unclosed.UnclosedSessionSummaryFragment.class, f -> {
                f.analytics = analyticsProvider.get();
                f.viewModelFactory = new yi.SummaryViewModelFactory(sessionProvider(), resourceProvider.get(), clockProvider.get());
            });
            bind(injectors, com.bravabex.ui.session.unclosed.UnclosedSessionFormFragment.class, f -> {
                f.analytics = analyticsProvider.get();
                f.viewModelFactory = new yi.FormViewModelFactory(new support2.SessionCloseRequester(supportRepository()));
            });
            bind(injectors, com.bravabex.ui.session.unclosed.UnclosedSessionSupportConfirmationFragment.class, f -> f.analytics = analyticsProvider.get());
            // job 18: gates
            bind(injectors, app.gates2.MasGatesBottomSheet.class, f -> { });
            bind(injectors, app.gates2.MasBluetoothChecksFragment.class, f -> f.bluetoothChecks = new com.bravabex.data.android.BluetoothChecks(application));
            // The Mas gates repository gets a BluetoothChecks of its own, separate from the one
            // given to MasBluetoothChecksFragment. The opener and the session starter share the
            // Mas session repository singleton.
            bind(injectors, app.gates2.OpenMasGatesFragment.class, f -> f.viewModelFactory = new app.gates2.OpenMasGatesViewModelFactory(
                    new app.gate.GateOpener(new com.bravabex.data.mas.MasGatesRepository(new com.bravabex.data.mas.AnyparkApi(application),
                            new com.bravabex.data.android.BluetoothChecks(application)), masSessionRepositoryProvider.get(), clockProvider.get()),
                    gateSessionStarter(), analyticsProvider.get()));
            // Registered with an empty injector so that dispatching for this class finds an entry.
            bind(injectors, app.gates.GatesBottomSheet.class, f -> { });
            bind(injectors, app.gates.OpenConnectGatesFragment.class, f -> f.viewModelFactory = new app.gates.OpenConnectGatesViewModelFactory(
                    new com.bravabex.app.gates.usecase.OpenGatesUseCase(parkingSessionsRepositoryProvider.get())));
            bind(injectors, ui.gates.ChooseGateTypeFragment.class, f -> { });
            bind(injectors, ui.gates.GateOpenSuccessFragment.class, f -> f.viewModelFactory = new app.gates2.MasSuccessViewModelFactory(
                    new app.asset.AssetDetailsLoader(assetsRepositoryProvider.get())));
        }

        // ---- sessions ----
        // Active sessions (list, detail, immediate booking).

        private void sessionsInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
            bind(injectors, com.bravabex.ui.session.ListActiveSessionsFragment.class, f -> {
                f.analytics = analyticsProvider.get();
                f.vmFactory = new app.parking.session.ListActiveSessionsViewModelFactory(
                        new app.session.sync.LocalSessionsObserver(parkingSessionsRepositoryProvider.get()), masSyncCoordinatorProvider.get(),
                        onStreetDurationFormatter());
            });
            bind(injectors, com.bravabex.ui.session.ParkingSessionFragment.class, f -> {
                injectBaseLoginFragment(f);
                f.analytics = analyticsProvider.get();
                f.getParkingVM = new app.parking.session.ParkingSessionViewModelFactory(sessionProvider(), masSyncCoordinatorProvider.get(),
                        new app.gate.GateSpecLookup(masSpecsRepositoryProvider.get(), orderRepositoryProvider.get()), onStreetDurationFormatter(),
                        new app.data.factory.PickerRulesLoader(onStreetRepositoryProvider.get()), analyticsProvider.get(), resourceProvider.get());
                // Immediate booking reads quotes through the booking group's repository, together
                // with the parking sessions singleton.
                f.getImmediateBookingVM = new immediate.ImmediateBookingViewModelFactory(
                        new account.quote.QuoteWithSessionUseCase(quoteRepositoryProvider.get(), parkingSessionsRepositoryProvider.get()), priceFormatter());
            });
            // job 15: extension
            bind(injectors, com.bravabex.ui.session.onstreet.ExtendOnStreetSessionQuoteFragment.class, f -> {
                f.analytics = analyticsProvider.get();
                f.viewModelFactory = new app.onstreet.extend.ExtendOnStreetSessionDurationViewModelFactory();
            });
            bind(injectors, com.bravabex.ui.session.onstreet.ExtendOnStreetPrePurchaseFragment.class, f -> {
                injectBaseLoginFragment(f);
                f.analytics = analyticsProvider.get();
                f.viewModelFactory = new app.onstreet.extend.ExtendOnStreetPrePurchaseViewModelFactory(priceFormatter(), analyticsProvider.get(),
                        onStreetDurationFormatter(), new payment.card.ObservePaymentSources(quabeVioRepositoryProvider.get()), legalUrlBuilder(),
                        abTestingCoordinatorProvider.get());
            });
        }

        // ---- booking ----
        // Car-park booking, event parking and off-street subscription screens, with what they use.

        private final Provider<PriceFormat> bookingPriceFormatProvider = DoubleCheck.provider(() -> new PriceFormatter(application));
        /**
         * The booking formatters are singletons shared by all booking, subscription and quantity
         * screens.
         */
        private final Provider<DurationFormatter> bookingDurationFormatterProvider =
                DoubleCheck.provider(() -> new DurationFormatter(resourceProvider.get()));
        /**
         * The two API factories are created and read inside the lambda, so both quote APIs are
         * built once, on the first get() of the quote repository.
         */
        private final Provider<QuoteRepository> quoteRepositoryProvider = DoubleCheck.provider(() -> new QuoteRepository(
                QuoteApiFactory.create(new NetworkModule(), retrofitProvider).get(),
                AuthenticatedQuoteApiFactory.create(new NetworkModule(), authRetrofitProvider).get()));
        /**
         * Memoized with an AssetsRepository built here, separate from assetsRepositoryProvider.
         */
        private final Provider<AssetDrameRexFactory> assetDrameRexFactoryProvider = DoubleCheck.provider(() -> new AssetDrameRexFactory(
                resourceProvider.get(),
                new AssetDetailsLoader(new AssetsRepository(resourceProvider.get(),
                        AssetsFrontApiFactory.create(new NetworkModule(), retrofitProvider).get())),
                new ResourceHolder(resourceProvider.get())));
        /**
         * Events are cached on the shared disk cache through a new AppModule2, and the A/B
         * coordinator is passed in. The home screens also read this instance.
         */
        private final Provider<EventRepository> eventRepositoryProvider = DoubleCheck.provider(() -> new EventRepository(
                EventApiFactory.create(new NetworkModule(), retrofitProvider).get(),
                new AppModule2().provideEventsCache(gsonProvider.get(), diskLruCacheProvider.get()),
                abTestingCoordinatorProvider.get()));
        /**
         * The places API is paired with a history DAO on the shared database. Home, events and
         * places suggestions share this one repository.
         */
        private final Provider<PlacesRepository> placesRepositoryProvider = DoubleCheck.provider(() -> new PlacesRepository(
                PlacesApiFactory.create(new NetworkModule(), retrofitProvider).get(),
                PlacesHistoryDaoFactory.create(new AppModule2(), databaseProvider).get()));
        /**
         * The booking group's own SharedPrefsConfigPhoneManager on preferences from AppModule2,
         * shared by the vehicle right, configuration and phone screens.
         */
        private final Provider<SharedPrefsConfigPhoneManager> configPhoneManagerProvider = DoubleCheck.provider(
                () -> new SharedPrefsConfigPhoneManager(new AppModule2().provideConfigPhonePrefs(application)));

        private InPurchaseVehicleRightAndAddressViewModelFactory vehicleRightViewModelFactory() {
            return new InPurchaseVehicleRightAndAddressViewModelFactory(new RightVehiclesSource(accountRepositoryProvider.get()),
                    bookingPriceFormatProvider.get(), analyticsProvider.get(), configPhoneManagerProvider.get(),
                    abTestingCoordinatorProvider.get());
        }

        private BookingSoldeVikViewModelFactory soldeVikViewModelFactory() {
            return new BookingSoldeVikViewModelFactory(new EventLocationQuoteFetcher(quoteRepositoryProvider.get()),
                    bookingDurationFormatterProvider.get(), bookingPriceFormatProvider.get(), abTestingCoordinatorProvider.get());
        }

        private SubscriptionProductsViewModelFactory subscriptionProductsViewModelFactory() {
            return new SubscriptionProductsViewModelFactory(new SubscriptionProductsByLocation(quoteRepositoryProvider.get()),
                    bookingPriceFormatProvider.get(), analyticsProvider.get(), new SubscriptionProductsByAsset(quoteRepositoryProvider.get()));
        }

        private void bindBooking(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
            bind(injectors, BookingFlowActivity.class, this::injectBaseLoginActivity);
            bind(injectors, SubscriptionActivity.class, this::injectBaseLoginActivity);
            bind(injectors, ListEventsActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                activity.analytics = analyticsProvider.get();
                activity.factory = new AllEventsViewModelFactory(new HomeEventsUseCase(eventRepositoryProvider.get(),
                        new LocalEventsProvider(application, remoteConfigManagerProvider.get()), placesRepositoryProvider.get()));
            });
            bind(injectors, BookingQuotesFragment.class, fragment -> {
                injectBaseLoginFragment(fragment);
                fragment.analytics = analyticsProvider.get();
                // Both quote list fragments get separate factories from
                // bookingQuotesViewModelFactory().
                fragment.viewModelFactory = bookingQuotesViewModelFactory();
            });
            bind(injectors, BookingQuotesMapFragment.class, fragment -> {
                injectBaseLoginFragment(fragment);
                fragment.analytics = analyticsProvider.get();
                fragment.viewModelFactory = bookingQuotesViewModelFactory();
            });
            bind(injectors, BookingQuotesCarParkFragment.class, fragment -> {
                fragment.analytics = analyticsProvider.get();
                fragment.drameRexFactory = assetDrameRexFactoryProvider.get();
                fragment.viewModelFactory = new BookingQuotesCarParkViewModelFactory(new AssetQuoteFetcher(quoteRepositoryProvider.get()),
                        bookingPriceFormatProvider.get(), bookingDurationFormatterProvider.get(), abTestingCoordinatorProvider.get());
            });
            bind(injectors, BookingConfigurationFragment.class, fragment -> {
                injectBaseLoginFragment(fragment);
                fragment.analytics = analyticsProvider.get();
                fragment.viewModelFactory = new BookingConfigFactory(bookingPriceFormatProvider.get());
            });
            bind(injectors, BookingVehicleRightFragment.class, fragment -> {
                injectBaseLoginFragment(fragment);
                fragment.viewModelFactory = vehicleRightViewModelFactory();
            });
            bind(injectors, BookingPreparePurchaseFragment.class, fragment -> {
                injectBaseLoginFragment(fragment);
                fragment.analytics = analyticsProvider.get();
                fragment.bookingPurchaseViewModelFactory = new BookingPreparePurchaseViewModelFactory(bookingPriceFormatProvider.get(),
                        analyticsProvider.get(), new LegalUrlBuilder(resourceProvider.get()), abTestingCoordinatorProvider.get());
            });
            bind(injectors, BookingConfirmationDialog.class, dialog -> {
                dialog.analytics = analyticsProvider.get();
                // The purchase flow pairs the order repository with the UTM manager, and order
                // completion reports through analytics.
                dialog.viewModelFactory = new BookingPurchaseFactory(bookingPriceFormatProvider.get(),
                        new OrderPurchaseFlow(orderRepositoryProvider.get(), utmManagerProvider.get()),
                        new OrderCompletedUseCase(analyticsProvider.get()));
            });
            bind(injectors, BookingChallengeFragment.class, dialog -> dialog.analytics = analyticsProvider.get());
            bind(injectors, com.bravabex.ui.success.PurchaseSuccessFragment.class, fragment -> {
                fragment.analytics = analyticsProvider.get();
                fragment.priceFormatter = bookingPriceFormatProvider.get();
            });
            bind(injectors, BookingSoldeVikFragment.class, fragment -> {
                injectBaseLoginFragment(fragment);
                fragment.analytics = analyticsProvider.get();
                fragment.viewModelFactory = soldeVikViewModelFactory();
            });
            bind(injectors, EventQuoteMapFragment.class, fragment -> {
                fragment.analytics = analyticsProvider.get();
                fragment.viewModelFactory = soldeVikViewModelFactory();
            });
            bind(injectors, SoldeVikCarParkFragment.class, fragment -> {
                fragment.analytics = analyticsProvider.get();
                fragment.drameRexFactory = assetDrameRexFactoryProvider.get();
                fragment.viewModelFactory = new SoldeVikCarParkViewModelFactory(new EventAssetQuoteFetcher(quoteRepositoryProvider.get()),
                        bookingDurationFormatterProvider.get(), bookingPriceFormatProvider.get(), abTestingCoordinatorProvider.get());
            });
            bind(injectors, com.bravabex.ui.subscription.SubscriptionQuoteFragment.class, fragment -> {
                injectBaseLoginFragment(fragment);
                fragment.analytics = analyticsProvider.get();
                fragment.viewModelFactory = subscriptionProductsViewModelFactory();
            });
            bind(injectors, SubscriptionQuoteMapFragment.class, fragment -> {
                fragment.analytics = analyticsProvider.get();
                fragment.viewModelFactory = subscriptionProductsViewModelFactory();
            });
            bind(injectors, SubscriptionQuoteCarParkFragment.class, fragment -> {
                fragment.analytics = analyticsProvider.get();
                fragment.carParkFactory = assetDrameRexFactoryProvider.get();
                fragment.factory = new SubscriptionQuoteCarParkViewModelFactory(bookingPriceFormatProvider.get(),
                        new SubscriptionProductFetcher(quoteRepositoryProvider.get()));
            });
            bind(injectors, SubscriptionOtherProductsFragment.class, fragment ->
                    fragment.viewModelFactory = new SubscriptionOverviewViewModelFactory(bookingPriceFormatProvider.get(), analyticsProvider.get()));
            bind(injectors, SubscriptionRatesFragment.class, fragment -> {
                fragment.analytics = analyticsProvider.get();
                // The rates screen builds a new RightRepository per injection rather than using
                // rightRepositoryProvider.
                fragment.viewModelFactory = new SubscriptionRatesViewModelFactory(bookingPriceFormatProvider.get(),
                        new ProductQuoteFetcher(quoteRepositoryProvider.get()),
                        new RightConditionsLoader(new RightRepository(RightApiFactory.create(new NetworkModule(), authRetrofitProvider).get())),
                        analyticsProvider.get());
            });
            bind(injectors, SubscriptionConfigurationDetailsFragment.class, fragment -> {
                fragment.analytics = analyticsProvider.get();
                fragment.factory = new SubscriptionConfigureDetailsViewModelFactory(bookingPriceFormatProvider.get(), analyticsProvider.get(),
                        configPhoneManagerProvider.get());
            });
            bind(injectors, SubscriptionVehicleRightFragment.class, fragment -> {
                injectBaseLoginFragment(fragment);
                fragment.viewModelFactory = vehicleRightViewModelFactory();
            });
            bind(injectors, ConfigPhoneFragment.class, fragment -> {
                fragment.analytics = analyticsProvider.get();
                fragment.viewModelFactory = new ConfigPhoneViewModelFactory(accountRepositoryProvider.get(), configPhoneManagerProvider.get(),
                        new LegalUrlBuilder(resourceProvider.get()));
            });
            bind(injectors, SubscriptionPreparePurchaseFragment.class, fragment -> {
                injectBaseLoginFragment(fragment);
                fragment.analytics = analyticsProvider.get();
                fragment.factory = new SubscriptionPreparePurchaseViewModelFactory(bookingPriceFormatProvider.get(), analyticsProvider.get(),
                        new LegalUrlBuilder(resourceProvider.get()), abTestingCoordinatorProvider.get());
            });
            bind(injectors, SubscriptionSuccessFragment.class, fragment -> {
                fragment.analytics = analyticsProvider.get();
                fragment.viewModelFactory = new SubscriptionSuccessViewModelFactory(bookingPriceFormatProvider.get(), resourceProvider.get(),
                        new ResourceHolder(resourceProvider.get()), new AddressFormatter(resourceProvider.get()));
            });
            bind(injectors, SubscriptionTutoDialog.class, dialog -> dialog.viewModelFactory = new TutoDialogViewModelFactory());
        }

        private BookingQuotesViewModelFactory bookingQuotesViewModelFactory() {
            // Each call builds a HandsFreeRepository of its own on the authorized Retrofit,
            // separate from handsFreeRepositoryProvider, and three quote helpers over one quote
            // repository.
            return new BookingQuotesViewModelFactory(new NearbyQuoteSearch(quoteRepositoryProvider.get()),
                    new AssetsQuotePager(quoteRepositoryProvider.get()), new LandmarkQuotePager(quoteRepositoryProvider.get()),
                    bookingPriceFormatProvider.get(), bookingDurationFormatterProvider.get(), analyticsProvider.get(),
                    new IsHandsFreeActivatedUseCase(new HandsFreeRepository(OnDemandApiFactory.create(new NetworkModule(), authRetrofitProvider).get())),
                    abTestingCoordinatorProvider.get());
        }

        private void injectBaseLoginFragment(BaseLoginFragment fragment) {
            fragment.authHandler = authHandlerProvider.get();
        }
        // ---- end booking ----

        // ---- subscription quantity ----

        private void quantityInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
            bind(injectors, com.bravabex.ui.account.subscription.quantity.SubscriptionQuantityActivity.class, this::injectBaseLoginActivity);
            bind(injectors, com.bravabex.ui.account.subscription.quantity.SubscriptionQuantityQuoteFragment.class, f -> {
                f.analytics = analyticsProvider.get();
                f.viewModelFactory = new subscriptions.SubscriptionQuantityQuoteViewModelFactory(new rf.GetQuote(quoteRepositoryProvider.get()), bookingPriceFormatProvider.get());
            });
            bind(injectors, com.bravabex.ui.account.subscription.quantity.SubscriptionQuantityChooseVehiclesFragment.class, f -> {
                f.analytics = analyticsProvider.get();
                f.viewModelFactory = new quantityflow.ChooseVehiclesViewModelFactory(carRepositoryProvider.get());
            });
            bind(injectors, com.bravabex.ui.account.subscription.quantity.SubscriptionQuantityPreparePurchaseFragment.class, f -> {
                injectBaseLoginFragment(f);
                f.analytics = analyticsProvider.get();
                f.viewModelFactory = new subscriptions.SubscriptionQuantityPreparePurchaseViewModelFactory(bookingPriceFormatProvider.get(), analyticsProvider.get());
            });
            bind(injectors, com.bravabex.ui.account.subscription.quantity.SubscriptionQuantitySuccessFragment.class, f -> f.analytics = analyticsProvider.get());
        }

        // ---- end subscription quantity ----

        // ---- misc ----
        // Debts, promo codes, referral, expense reports, fines, support, help and about.

        private final Provider<ui.format.PriceFormat> miscPriceFormatProvider =
                DoubleCheck.provider(() -> new ui.format.PriceFormatter(application));
        /**
         * Also read by the home group's auto-apply promo code dialog.
         */
        private final Provider<com.bravabex.data.account.PromoCodesRepository> promoCodesRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.account.PromoCodesRepository(
                        app.di2.PromoCodeApiFactory.create(new NetworkModule(), authRetrofitProvider).get(), analyticsProvider.get()));
        private final Provider<com.bravabex.data.expensereport.ExpenseReportRepository> expenseReportRepositoryProvider =
                DoubleCheck.provider(() -> new com.bravabex.data.expensereport.ExpenseReportRepository(
                        app.di2.ExpenseReportApiFactory.create(new NetworkModule(), authRetrofitProvider).get(), application));
        /**
         * A memoized support repository for the support forms and articles. supportRepository()
         * builds unshared ones instead.
         */
        private final Provider<com.bravabex.data.support.SupportRepository> supportRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.support.SupportRepository(app.di2.SupportApiFactory.create(new NetworkModule(), authRetrofitProvider).get()));

        private void bindMisc(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
            // debts
            bind(injectors, com.bravabex.ui.debt.listing.DebtListFragment.class, fragment -> {
                fragment.viewModelFactory = new debtlist.DebtListViewModelFactory(new billing.debt.GetUnpaidDebtsUseCase(debtRepositoryProvider.get()),
                        miscPriceFormatProvider.get(), resourceProvider.get(), analyticsProvider.get());
                fragment.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.debt.DebtResumeFragment.class, fragment -> {
                app.debt.DebtResumeInjector.injectPresenter(fragment, app.debt.DebtResumePresenterFactory.newInstance(miscPriceFormatProvider.get(), resourceProvider.get()));
                app.debt.DebtResumeInjector.injectAnalytics(fragment, analyticsProvider.get());
            });
            bind(injectors, app.booking.debtpayment.DebtPaymentDialogFragment.class, dialog -> dialog.viewModelFactory =
                    new app.booking.debtpayment.PayDebtViewModelFactory(new billing.debt.PayDebtUseCase(debtRepositoryProvider.get())));
            bind(injectors, com.bravabex.ui.debt.DebtSuccessFragment.class, fragment -> {
                app.debt.DebtSuccessInjector.injectPresenter(fragment, new app.debt.DebtSuccessViewModelFactory(
                        new HasUnpaidDebtsUseCase(debtRepositoryProvider.get()), miscPriceFormatProvider.get(), analyticsProvider.get()));
                app.debt.DebtSuccessInjector.injectAnalytics(fragment, analyticsProvider.get());
            });
            bind(injectors, com.bravabex.ui.debt.ExitDebtDialogFragment.class, dialog -> {
                app.debt.ExitDebtDialogInjector.injectPresenter(dialog,
                        new app.debt.ExitDebtDialogViewModelFactory(analyticsProvider.get(), new HasUnpaidDebtsUseCase(debtRepositoryProvider.get())));
                app.debt.ExitDebtDialogInjector.injectAnalytics(dialog, analyticsProvider.get());
            });
            // promo codes
            bind(injectors, com.bravabex.ui.promo.PromoCodesActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                promo.ui.PromoCodesActivityInjector.injectAnalytics(activity, analyticsProvider.get());
            });
            bind(injectors, com.bravabex.ui.promo.ActivePromoCodesFragment.class, fragment -> {
                fragment.authHandler = authHandlerProvider.get();
                promo.ui.PromoCodesInjector.injectPresenter(fragment, new app.ui.dialogs.QrScannerFactory());
                promo.ui.PromoCodesInjector.injectAnalytics(fragment, analyticsProvider.get());
                promo.ui.PromoCodesInjector.injectCodesPresenter(fragment, new promo.ui.ActivePromoCodesViewModelFactory(
                        new com.bravabex.domain.account.promo.GetUserPromoCodesUseCase(promoCodesRepositoryProvider.get()),
                        new app.promo.AddPromoCodeUseCase(promoCodesRepositoryProvider.get()), miscPriceFormatProvider.get(),
                        new app.promo.PromoCodeUrlParser(), analyticsProvider.get()));
            });
            bind(injectors, com.bravabex.ui.promo.InactivePromoCodesFragment.class, fragment -> {
                fragment.authHandler = authHandlerProvider.get();
                promo.ui.PromoListInjector.injectPresenter(fragment, new promo.ui.InactivePromoCodesViewModelFactory(
                        new com.bravabex.domain.account.promo.GetUserPromoCodesUseCase(promoCodesRepositoryProvider.get()),
                        miscPriceFormatProvider.get(), analyticsProvider.get()));
            });
            // referral
            bind(injectors, com.bravabex.ui.referral.ReferralActivity.class, this::injectBaseLoginActivity);
            bind(injectors, com.bravabex.ui.referral.ReferralDashboardFragment.class, fragment -> {
                // The referral repository is built on every injection on the account API.
                fragment.viewModelFactory = new ui.ViewModelFactory(new app.referral.ReferralStatsUseCase(
                        new com.bravabex.data.referral.ReferralRepository(accountApiProvider.get())), miscPriceFormatProvider.get(), resourceProvider.get());
                fragment.analytics = analyticsProvider.get();
            });
            // expense reports
            bind(injectors, com.bravabex.ui.expensereport.ExpenseReportActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                activity.factory = new app.expensereport.items.ExpenseReportViewModelFactory(
                        new expensereport.GetListInvoiceUseCase(expenseReportRepositoryProvider.get()), miscPriceFormatProvider.get(),
                        analyticsProvider.get(), clockProvider.get(), resourceProvider.get());
                activity.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.expensereport.FilterExpenseReportActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                activity.factory = new app.expensereport.items.FilterExpenseReportViewModelFactory(new app.car.CarListSource(carRepositoryProvider.get()));
                activity.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.expensereport.ExpenseReportDialog.class, dialog -> dialog.factory =
                    new app.expensereport.items.ZipInvoicesDownloader(new expensereport.DownloadZipInvoicesUseCase(expenseReportRepositoryProvider.get())));
            // fines
            bind(injectors, com.bravabex.ui.fps.FpsActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                // Fines is the one screen here that builds its API on staticsRetrofitProvider.
                activity.factory = new app.fps.FpsViewModelFactory(new fines.GetFineCityUseCase(new com.bravabex.data.fps.StaticResourcesRepository(
                        app.di2.FpsResourcesApiFactory.create(new NetworkModule(), staticsRetrofitProvider).get())));
            });
            // support
            bind(injectors, com.bravabex.ui.support.invoices.SupportActivity.class, this::injectBaseLoginActivity);
            bind(injectors, com.bravabex.ui.support.TopicsListFragment.class, fragment -> {
                fragment.viewModelFactory = new topics.TopicsListViewModelFactory();
                fragment.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.support.invoices.InvoiceTopicsListFragment.class, fragment -> fragment.analytics = analyticsProvider.get());
            bind(injectors, com.bravabex.ui.support.invoices.InvoiceArticleDisplayFragment.class, fragment -> {
                fragment.viewModelFactory = new app.invoice.support.InvoiceArticleDisplayViewModelFactory(
                        new support.ArticleUseCase(supportRepositoryProvider.get()));
                fragment.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.support.forms.InvoiceDisputeFormFragment.class, fragment -> {
                fragment.viewModelFactory = new app.subscription.InvoiceDisputeViewModelFactory(
                        new support.InvoiceDisputeUseCase(supportRepositoryProvider.get()), resourceProvider.get());
                fragment.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.support.forms.InvoiceDisputeIndigoFragment.class, fragment -> {
                fragment.viewModelFactory = new app.subscription.InvoiceDisputeIndigoViewModelFactory(
                        new support.InvoiceDisputeIndigoUseCase(supportRepositoryProvider.get()));
                fragment.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.support.forms.FreeFormFragment.class, fragment -> {
                fragment.viewModelFactory = freeFormViewModelFactory();
                fragment.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.support.forms.ChangePlateSubscriptionFragment.class, fragment -> {
                fragment.viewModelFactory = new app.subscription.ChangePlateFormViewModelFactory(
                        new support.SendPlateModificationUseCase(supportRepositoryProvider.get()));
                fragment.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.support.forms.CancelSubscriptionFragment.class, fragment -> {
                fragment.viewModelFactory = new app.subscription.CancelSubscriptionViewModelFactory(
                        new support.CancelSubscriptionUseCase(supportRepositoryProvider.get()));
                fragment.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.support.FormSuccessFragment.class, fragment -> fragment.analytics = analyticsProvider.get());
            bind(injectors, com.bravabex.ui.support.FeedbackSuccessFragment.class, fragment -> fragment.analytics = analyticsProvider.get());
            // help and about
            bind(injectors, com.bravabex.ui.legacy.A23HelpActivity.class, this::injectBaseLoginActivity);
            bind(injectors, com.bravabex.ui.legacy.A24AboutActivity.class, this::injectBaseLoginActivity);
            bind(injectors, com.bravabex.ui.legacy.AboutActivity.class, this::injectBaseLoginActivity);
        }

        private app.subscription.FreeFormViewModelFactory freeFormViewModelFactory() {
            return new app.subscription.FreeFormViewModelFactory(new account.factory.GetEmailUseCase(accountRepositoryProvider.get()),
                    new support.SendFreeFormUseCase(supportRepositoryProvider.get()), new app.car.CarListSource(carRepositoryProvider.get()),
                    legalUrlBuilder(), resourceProvider.get());
        }
        // ---- end misc ----

        // ---- rights ----
        // Resident rights: the file list, a file with its documents, conditions and submission.
        private final Provider<RightRepository> rightRepositoryProvider = DoubleCheck.provider(() ->
                new RightRepository(RightApiFactory.create(new NetworkModule(), authRetrofitProvider).get()));

        private app.right.ui.RightManagementViewModelFactory rightManagementViewModelFactory() {
            RightRepository repository = rightRepositoryProvider.get();
            // One repository read feeds the resolver, uploader, deleter and submitter. The
            // management and attachments fragments each get a new factory.
            return new app.right.ui.RightManagementViewModelFactory(new right.file.RightFileResolver(repository),
                    new right.file.AttachmentUploader(repository), new right.file.RightAttachmentDeleter(repository),
                    new right.file.RightFileSubmitter(repository));
        }

        private void bindRights(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
            bind(injectors, com.bravabex.ui.account.right.RightManagementActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                activity.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.account.right.ListRightsFragment.class, fragment -> {
                fragment.viewModelFactory = new app.right.ui.RightListViewModelFactory(new right.file.UserRightsLoader(rightRepositoryProvider.get()));
                fragment.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.account.right.RightManagementFragment.class, fragment -> {
                fragment.viewModelFactory = rightManagementViewModelFactory();
                fragment.analytics = analyticsProvider.get();
                fragment.deleteFileRight = new right.file.RightFileDeleter(rightRepositoryProvider.get());
            });
            bind(injectors, com.bravabex.ui.account.right.RightAttachmentsFragment.class, fragment -> fragment.viewModelFactory = rightManagementViewModelFactory());
            bind(injectors, com.bravabex.ui.account.right.RightConditionsFragment.class, fragment -> { });
            bind(injectors, com.bravabex.ui.account.right.RightFileSubmittedFragment.class, fragment -> { });
            bind(injectors, com.bravabex.ui.account.right.RightDuplicateWithLicensePlateFragment.class, fragment -> fragment.viewModelFactory =
                    new app.right.ui.RightDuplicateWithLicensePlateViewModelFactory(new RightVehiclesSource(accountRepositoryProvider.get())));
            bind(injectors, com.bravabex.ui.account.right.RightAssetClusterFragment.class, fragment -> fragment.analytics = analyticsProvider.get());
        }
        // ---- end rights ----
        // ---- handsfree ----
        private void handsFreeInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
            bind(injectors, com.bravabex.ui.booking.purchase.ThreeDsDialogFragment.class, dialog -> { });
            bind(injectors, com.bravabex.ui.handsfree.HandsFreeFlowActivity.class, this::injectBaseLoginActivity);
            bind(injectors, com.bravabex.ui.handsfree.CurrentHandsFreeStatusFragment.class, f -> {
                f.factory = new app.handsfree.ui.CurrentHandsFreeStatusViewModelFactory(observeHandsFree(),
                        new handsfree.ConfigurationDeleter(handsFreeRepositoryProvider.get(), analyticsProvider.get()));
                f.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.handsfree.ConfigureHandsFreeFragment.class, f -> {
                f.factory = new app.handsfree.ui.ConfigureHandsFreeViewModelFactory(
                        new handsfree.CreateConfigurationUseCase(handsFreeRepositoryProvider.get(), analyticsProvider.get()),
                        new handsfree.GetRulesUseCase(handsFreeRepositoryProvider.get()));
                f.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.handsfree.HandsFreeEditConfigurationDialogFragment.class, f -> {
                f.viewModelFactory = new app.handsfree.ui.HandsFreeEditConfigViewModelFactory(
                        new com.bravabex.domain.handsfree.neo.HandsFreeConfigEditor(handsFreeRepositoryProvider.get()));
                f.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.handsfree.HandsFreeSwapCardDialogFragment.class, f -> {
                f.viewModelFactory = new app.handsfree.ui.SwapCardViewModelFactory(new app.payment.ChangePaymentCardUseCase(
                        orderRepositoryProvider.get(), subscriptionRepositoryProvider.get(), handsFreeRepositoryProvider.get()), observeHandsFree());
                f.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.car.multiselector.SelectMultipleVehiclesActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                injection.vehicles.SelectMultipleVehiclesActivityInjector.setAnalytics(activity, analyticsProvider.get());
                injection.vehicles.SelectMultipleVehiclesActivityInjector.setVehiclePresenter(activity,
                        new injection.vehicles.SelectMultipleVehiclesViewModelFactory(new app.car.CarListSource(carRepositoryProvider.get())));
            });
        }

        private handsfree.ObserveHandsFreeUseCase observeHandsFree() {
            return new handsfree.ObserveHandsFreeUseCase(handsFreeRepositoryProvider.get());
        }
        // ---- end handsfree ----

        // ---- neopro ----
        // NeoPro subscription (billing address, then payment) and the account's NeoPro page.

        private final Provider<com.bravabex.data.neopro.NeoProRepository> neoProRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.neopro.NeoProRepository(authRetrofitProvider.get().create(com.bravabex.data.neopro.api.NeoProApi.class)));

        /**
         * neoProRepositoryProvider builds its API with Retrofit.create on the authorized Retrofit
         * at the first get(). The finalize screen, the account page and the unsubscribe dialog
         * share that one repository.
         */
        private void bindNeoPro(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
            bind(injectors, com.bravabex.ui.neopro.NeoProSubscribeActivity.class, this::injectBaseLoginActivity);
            bind(injectors, com.bravabex.ui.neopro.NeoProBillingAddressFragment.class, fragment -> fragment.viewModelFactory =
                    new neoproscreens.BillingAddressViewModelFactory(new usecases.GetProAddress(addressRepositoryProvider.get())));
            bind(injectors, com.bravabex.ui.neopro.NeoProFinalizeFragment.class, fragment -> fragment.viewModelFactory =
                    new neoproscreens.NeoProFinalizeViewModelFactory(application, neoProRepositoryProvider.get()));
            bind(injectors, com.bravabex.ui.account.neopro.AccountNeoProActivity.class, activity -> {
                injectBaseLoginActivity(activity);
                activity.viewModelFactory = new di.ViewModelFactory(new ui.format.PriceFormatter(application),
                        new usecase.ObserveNeoProUseCase(neoProRepositoryProvider.get()));
            });
            bind(injectors, com.bravabex.ui.account.neopro.UnsubscribeDialog.class, dialog -> dialog.neoProRepository = neoProRepositoryProvider.get());
        }
        // ---- end neopro ----

        private void injectBaseLoginActivity(BaseLoginActivity activity) {
            // Sets only the API auth handler, so every activity bound through here receives the
            // same handler singleton.
            activity.apiAuthHandler = authHandlerProvider.get();
        }

        /**
         * Registers one screen class. The map value is a provider of a factory that ignores the
         * instance and returns the given injector, so every instance of that class runs the same
         * lambda, which reads the providers again on each run. Example: two ListOrdersFragment
         * instances get separate ListOrdersViewModelFactory objects but the same analytics object.
         */
        private static <T> void bind(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors, Class<T> type,
                AndroidInjector<T> injector) {
            AndroidInjector.Factory<T> factory = instance -> injector;
            // put replaces any earlier binding for the same class, so the most recent call for a
            // class wins.
            injectors.put(type, () -> factory);
        }
    }
}
