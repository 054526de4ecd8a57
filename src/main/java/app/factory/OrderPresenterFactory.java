/*
 * Builds OrderSyncManager objects for Dagger: create wraps an OrderRepository provider in this
 * factory, and get pulls a repository from it and passes it to newInstance, which calls the
 * constructor.
 */
package app.factory;

import com.bravabex.data.order.OrderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderPresenterFactory implements Factory<OrderSyncManager> {
    private final Provider<OrderRepository> orderRepositoryProvider;

    public OrderPresenterFactory(Provider<OrderRepository> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static OrderPresenterFactory create(Provider<OrderRepository> orderRepositoryProvider) {
        return new OrderPresenterFactory(orderRepositoryProvider);
    }

    /**
     * Usable directly when a repository is already at hand, bypassing the provider.
     */
    public static OrderSyncManager newInstance(OrderRepository orderRepository) {
        return new OrderSyncManager(orderRepository);
    }

    /**
     * Each call asks the provider again and constructs a new OrderSyncManager, so instances are
     * never shared.
     */
    @Override public OrderSyncManager get() {
        return newInstance(orderRepositoryProvider.get());
    }
}
