/*
 * Builds DownloadMasCertsUseCase objects for Dagger from an order repository and a
 * MasSpecsRepository: create stores a provider for each, and get asks both providers for values
 * and passes them to newInstance, which calls the DownloadMasCertsUseCase constructor.
 */
package app.factory;

import com.bravabex.data.mas.MasSpecsRepository;
import com.bravabex.data.order.OrderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderSpecsPresenterFactory implements Factory<DownloadMasCertsUseCase> {
    private final Provider<OrderRepository> orderRepositoryProvider;

    private final Provider<MasSpecsRepository> masSpecsRepositoryProvider;

    public OrderSpecsPresenterFactory(Provider<OrderRepository> orderRepositoryProvider,
                                      Provider<MasSpecsRepository> masSpecsRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.masSpecsRepositoryProvider = masSpecsRepositoryProvider;
    }

    public static OrderSpecsPresenterFactory create(Provider<OrderRepository> orderRepositoryProvider,
                                                    Provider<MasSpecsRepository> masSpecsRepositoryProvider) {
        return new OrderSpecsPresenterFactory(orderRepositoryProvider, masSpecsRepositoryProvider);
    }

    /**
     * Parameter order follows the DownloadMasCertsUseCase constructor: OrderRepository first, then
     * MasSpecsRepository; callers that already hold both repositories can call this directly.
     */
    public static DownloadMasCertsUseCase newInstance(OrderRepository orderRepository,
                                                      MasSpecsRepository masSpecsRepository) {
        return new DownloadMasCertsUseCase(orderRepository, masSpecsRepository);
    }

    /**
     * Both providers are asked on every call, the order repository first, and a new use case is
     * built each time, so no instance is shared between callers.
     */
    @Override public DownloadMasCertsUseCase get() {
        return newInstance(orderRepositoryProvider.get(), masSpecsRepositoryProvider.get());
    }
}
