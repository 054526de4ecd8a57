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
            bindMisc(injectors);
            return DispatchingAndroidInjector_Factory.newInstance(injectors, new HashMap<>());
        }

        // ---- misc ----
        // Debts, promo codes, referral, expense reports, fines, support, help and about.

        private final Provider<ui.format.PriceFormat> miscPriceFormatProvider =
                DoubleCheck.provider(() -> new ui.format.PriceFormatter(application));
        private final Provider<com.bravabex.data.account.PromoCodesRepository> promoCodesRepositoryProvider = DoubleCheck.provider(() ->
                new com.bravabex.data.account.PromoCodesRepository(
                        app.di2.PromoCodeApiFactory.create(new NetworkModule(), authRetrofitProvider).get(), analyticsProvider.get()));
        private final Provider<com.bravabex.data.expensereport.ExpenseReportRepository> expenseReportRepositoryProvider =
                DoubleCheck.provider(() -> new com.bravabex.data.expensereport.ExpenseReportRepository(
                        app.di2.ExpenseReportApiFactory.create(new NetworkModule(), authRetrofitProvider).get(), application));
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
            bind(injectors, com.bravabex.ui.expensereport.ExpenseReportDialog.class, dialog -> dialog.factory =
                    new app.expensereport.items.ZipInvoicesDownloader(new expensereport.DownloadZipInvoicesUseCase(expenseReportRepositoryProvider.get())));
            // fines
            bind(injectors, com.bravabex.ui.fps.FpsActivity.class, activity -> {
                injectBaseLoginActivity(activity);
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
            bind(injectors, com.bravabex.ui.support.forms.CancelSubscriptionFragment.class, fragment -> {
                fragment.viewModelFactory = new app.subscription.CancelSubscriptionViewModelFactory(
                        new support.CancelSubscriptionUseCase(supportRepositoryProvider.get()));
                fragment.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.support.forms.ChangePlateSubscriptionFragment.class, fragment -> {
                fragment.viewModelFactory = new app.subscription.ChangePlateFormViewModelFactory(
                        new support.SendPlateModificationUseCase(supportRepositoryProvider.get()));
                fragment.analytics = analyticsProvider.get();
            });
            bind(injectors, com.bravabex.ui.support.FormSuccessFragment.class, fragment -> fragment.analytics = analyticsProvider.get());
            bind(injectors, com.bravabex.ui.support.FeedbackSuccessFragment.class, fragment -> fragment.analytics = analyticsProvider.get());
            // help and about
            bind(injectors, com.bravabex.ui.legacy.A23HelpActivity.class, this::injectBaseLoginActivity);
            bind(injectors, com.bravabex.ui.legacy.A24AboutActivity.class, this::injectBaseLoginActivity);
            bind(injectors, com.bravabex.ui.legacy.AboutActivity.class, this::injectBaseLoginActivity);
        }
        // ---- end misc ----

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
