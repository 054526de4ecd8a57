/*
 * Dagger factory that assembles an OrderRepository from eight dependencies: an order API, a cache
 * of paged order responses, WorkManager, a threetenbp Clock, the order DAO, Gson, an Android
 * Context and Analytics. The constructor only stores the providers, and nothing is resolved until
 * get() asks each provider for a value and hands them to newInstance. newInstance is the one place
 * the repository constructor is called, so it must change when that constructor's parameters
 * change.
 */
package com.bravabex.data.order;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.bravabex.analytics.Analytics;
import com.bravabex.data.cache.Cache;
import com.bravabex.data.order.api.OrderApi;
import com.bravabex.data.order.api.WSPagedOrderResponse;
import com.bravabex.data.order.dao.OrderDao;

import javax.inject.Provider;

public final class OrderRepository_Factory implements Factory<OrderRepository> {
    private final Provider<OrderApi> orderApiProvider;

    /**
     * The element type must stay WSPagedOrderResponse to match the repository constructor, or the
     * newInstance call will not compile.
     */
    private final Provider<Cache<WSPagedOrderResponse>> cacheProvider;

    private final Provider<WorkManager> workManagerProvider;

    /**
     * Written fully qualified because no import names it; it is the threetenbp Clock, not
     * java.time.Clock.
     */
    private final Provider<org.threeten.bp.Clock> clockProvider;

    private final Provider<OrderDao> orderDaoProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Context> contextProvider;

    private final Provider<Analytics> analyticsProvider;

    public OrderRepository_Factory(Provider<OrderApi> orderApiProvider,
                                   Provider<Cache<WSPagedOrderResponse>> cacheProvider,
                                   Provider<WorkManager> workManagerProvider,
                                   Provider<org.threeten.bp.Clock> clockProvider,
                                   Provider<OrderDao> orderDaoProvider,
                                   Provider<Gson> gsonProvider, Provider<Context> contextProvider,
                                   Provider<Analytics> analyticsProvider) {
        this.orderApiProvider = orderApiProvider;
        this.cacheProvider = cacheProvider;
        this.workManagerProvider = workManagerProvider;
        this.clockProvider = clockProvider;
        this.orderDaoProvider = orderDaoProvider;
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public OrderRepository get() {
        // Every provider is queried on each call, so each get() builds a new OrderRepository from
        // whatever instances the providers return at that moment.
        return newInstance(orderApiProvider.get(), cacheProvider.get(), workManagerProvider.get(), clockProvider.get(), orderDaoProvider.get(), gsonProvider.get(), contextProvider.get(), analyticsProvider.get());
    }

    public static OrderRepository_Factory create(Provider<OrderApi> orderApiProvider,
                                                 Provider<Cache<WSPagedOrderResponse>> cacheProvider,
                                                 Provider<WorkManager> workManagerProvider,
                                                 Provider<org.threeten.bp.Clock> clockProvider,
                                                 Provider<OrderDao> orderDaoProvider,
                                                 Provider<Gson> gsonProvider,
                                                 Provider<Context> contextProvider,
                                                 Provider<Analytics> analyticsProvider) {
        // Arguments follow the constructor's parameter order; because all eight types differ, a
        // swap fails to compile instead of wiring the wrong dependency.
        return new OrderRepository_Factory(orderApiProvider, cacheProvider, workManagerProvider, clockProvider, orderDaoProvider, gsonProvider, contextProvider, analyticsProvider);
    }

    public static OrderRepository newInstance(OrderApi orderApi,
                                              Cache<WSPagedOrderResponse> cache, WorkManager workManager,
                                              org.threeten.bp.Clock clock, OrderDao orderDao,
                                              Gson gson, Context context, Analytics analytics) {
        return new OrderRepository(orderApi, cache, workManager, clock, orderDao, gson, context, analytics);
    }
}
