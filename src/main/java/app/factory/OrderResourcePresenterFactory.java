/*
 * Builds InvoiceDownloader objects for Dagger from two dependencies: create stores providers for
 * OrderRepository and ResourceProvider, and get asks each provider for a value and passes both to
 * newInstance, which calls the InvoiceDownloader constructor.
 */
package app.factory;

import com.bravabex.data.order.OrderRepository;
import com.bravabex.data.resource.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderResourcePresenterFactory implements Factory<InvoiceDownloader> {
    private final Provider<OrderRepository> orderRepositoryProvider;

    private final Provider<ResourceProvider> resourceProvider;

    public OrderResourcePresenterFactory(Provider<OrderRepository> orderRepositoryProvider, Provider<ResourceProvider> resourceProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.resourceProvider = resourceProvider;
    }

    public static OrderResourcePresenterFactory create(Provider<OrderRepository> orderRepositoryProvider,
                                                       Provider<ResourceProvider> resourceProvider) {
        return new OrderResourcePresenterFactory(orderRepositoryProvider, resourceProvider);
    }

    /**
     * Parameter order follows the InvoiceDownloader constructor: repository first, then
     * ResourceProvider; swapping them would not compile, since the types differ.
     */
    public static InvoiceDownloader newInstance(OrderRepository orderRepository, ResourceProvider resourceProvider) {
        return new InvoiceDownloader(orderRepository, resourceProvider);
    }

    /**
     * Both providers are asked, repository first, on every call, and a new InvoiceDownloader is
     * returned each time; nothing is cached.
     */
    @Override public InvoiceDownloader get() {
        return newInstance(orderRepositoryProvider.get(), resourceProvider.get());
    }
}
