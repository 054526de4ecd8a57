package com.bravabex.data.order;

import android.content.Context;

import androidx.work.WorkManager;

import ck.c_2;

import com.google.gson.Gson;
import com.bravabex.analytics.Analytics;
import com.bravabex.data.cache.Cache;
import com.bravabex.data.order.api.OrderApi;
import com.bravabex.data.order.api.WSPagedOrderResponse;
import com.bravabex.data.order.dao.OrderDao;

import el.a_2;

/**
 * Each get() pulls all eight providers and passes them on, so every call yields a fresh
 * OrderRepository built from whatever those providers return at that moment.
 */
public final class OrderRepository_Factory implements c_2<OrderRepository> {
    private final a_2<OrderApi> orderApiProvider;

    private final a_2<Cache<WSPagedOrderResponse>> cacheProvider;

    private final a_2<WorkManager> workManagerProvider;

    private final a_2<org.threeten.bp.Clock> clockProvider;

    private final a_2<OrderDao> orderDaoProvider;

    private final a_2<Gson> gsonProvider;

    private final a_2<Context> contextProvider;

    private final a_2<Analytics> analyticsProvider;

    public OrderRepository_Factory(a_2<OrderApi> orderApiProvider,
                                   a_2<Cache<WSPagedOrderResponse>> cacheProvider,
                                   a_2<WorkManager> workManagerProvider,
                                   a_2<org.threeten.bp.Clock> clockProvider,
                                   a_2<OrderDao> orderDaoProvider,
                                   a_2<Gson> gsonProvider, a_2<Context> contextProvider,
                                   a_2<Analytics> analyticsProvider) {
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
        // Argument order must match the OrderRepository constructor exactly; several parameters
        // differ only by type, so reordering here or there breaks the build or, for same-typed
        // slots, silently swaps dependencies.
        return newInstance(orderApiProvider.get(), cacheProvider.get(), workManagerProvider.get(), clockProvider.get(), orderDaoProvider.get(), gsonProvider.get(), contextProvider.get(), analyticsProvider.get());
    }

    /**
     * Static entry point that only wraps the providers; nothing is resolved until get() is called.
     */
    public static OrderRepository_Factory create(a_2<OrderApi> orderApiProvider,
                                                 a_2<Cache<WSPagedOrderResponse>> cacheProvider,
                                                 a_2<WorkManager> workManagerProvider,
                                                 a_2<org.threeten.bp.Clock> clockProvider,
                                                 a_2<OrderDao> orderDaoProvider,
                                                 a_2<Gson> gsonProvider,
                                                 a_2<Context> contextProvider,
                                                 a_2<Analytics> analyticsProvider) {
        return new OrderRepository_Factory(orderApiProvider, cacheProvider, workManagerProvider, clockProvider, orderDaoProvider, gsonProvider, contextProvider, analyticsProvider);
    }

    /**
     * Direct construction path that bypasses providers, for callers that already hold the eight
     * dependencies.
     */
    public static OrderRepository newInstance(OrderApi orderApi,
                                              Cache<WSPagedOrderResponse> cache, WorkManager workManager,
                                              org.threeten.bp.Clock clock, OrderDao orderDao,
                                              Gson gson, Context context, Analytics analytics) {
        return new OrderRepository(orderApi, cache, workManager, clock, orderDao, gson, context, analytics);
    }
}
