/*
 * Dagger factory for BookingPurchaseFactory that holds providers for a price formatter, the order
 * purchase flow and the order-completed use case. get pulls one value from each provider in that
 * order and passes them to newInstance, which constructs a new BookingPurchaseFactory each time.
 */
package app.ui.inject;

import app.order.purchase.OrderPurchaseFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

import order.OrderCompletedUseCase;

import ui.format.PriceFormat;

public final class PurchaseViewModelFactory implements Factory<BookingPurchaseFactory> {
    private final Provider<PriceFormat> priceFormatProvider;
    private final Provider<OrderPurchaseFlow> orderPurchaseFlowProvider;
    private final Provider<OrderCompletedUseCase> orderCompletedUseCaseProvider;

    public PurchaseViewModelFactory(Provider<PriceFormat> priceFormatProvider, Provider<OrderPurchaseFlow> orderPurchaseFlowProvider, Provider<OrderCompletedUseCase> orderCompletedUseCaseProvider) {
        this.priceFormatProvider = priceFormatProvider;
        this.orderPurchaseFlowProvider = orderPurchaseFlowProvider;
        this.orderCompletedUseCaseProvider = orderCompletedUseCaseProvider;
    }

    /**
     * The argument order must match the constructor: price format first, then purchase flow, then
     * the completed use case.
     */
    public static PurchaseViewModelFactory create(Provider<PriceFormat> provider, Provider<OrderPurchaseFlow> provider2, Provider<OrderCompletedUseCase> provider3) {
        return new PurchaseViewModelFactory(provider, provider2, provider3);
    }

    public static BookingPurchaseFactory newInstance(PriceFormat priceFormat, OrderPurchaseFlow orderPurchaseFlow, OrderCompletedUseCase orderCompletedUseCase) {
        return new BookingPurchaseFactory(priceFormat, orderPurchaseFlow, orderCompletedUseCase);
    }

    @Override
    public BookingPurchaseFactory get() {
        // All three providers are asked again on every invocation, so whether dependencies are
        // shared between results is decided by the providers, not by this factory.
        return newInstance(this.priceFormatProvider.get(), this.orderPurchaseFlowProvider.get(), this.orderCompletedUseCaseProvider.get());
    }
}
