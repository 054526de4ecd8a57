/*
 * Builds ObserveOrderUseCase objects for Dagger: create wraps an OrderRepository provider in this
 * factory, and get pulls a repository from that provider and passes it to newInstance, the only
 * place here that calls the constructor.
 */
package app.factory;

import com.bravabex.data.order.OrderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderDetailsPresenterFactory implements Factory<ObserveOrderUseCase> {
    private final Provider<OrderRepository> orderRepositoryProvider;

    public OrderDetailsPresenterFactory(Provider<OrderRepository> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static OrderDetailsPresenterFactory create(Provider<OrderRepository> orderRepositoryProvider) {
        return new OrderDetailsPresenterFactory(orderRepositoryProvider);
    }

    /**
     * Usable directly when a repository is already at hand, bypassing the provider.
     */
    public static ObserveOrderUseCase newInstance(OrderRepository orderRepository) {
        return new ObserveOrderUseCase(orderRepository);
    }

    /**
     * Nothing is cached: every call asks the provider again and returns a new use case.
     */
    @Override public ObserveOrderUseCase get() {
        return newInstance(orderRepositoryProvider.get());
    }
}
