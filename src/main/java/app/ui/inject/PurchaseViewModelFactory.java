package app.ui.inject;

import app.order.purchase.OrderPurchaseFlow;

import injection.Factory;

import provider.Provider2;

import usecase.OrderCompletedUseCase;

import ui.format.PriceFormat;

public final class PurchaseViewModelFactory implements Factory<BookingPurchaseFactory> {
    /**
     * The field names do not match the types: this one supplies a PriceFormat, not analytics.
     */
    private final Provider2<PriceFormat> analyticsProvider;
    /**
     * This provider supplies the OrderPurchaseFlow.
     */
    private final Provider2<OrderPurchaseFlow> repositoryProvider;
    /**
     * This provider supplies the OrderCompletedUseCase.
     */
    private final Provider2<OrderCompletedUseCase> settingsProvider;

    public PurchaseViewModelFactory(Provider2<PriceFormat> analyticsProvider, Provider2<OrderPurchaseFlow> repositoryProvider, Provider2<OrderCompletedUseCase> settingsProvider) {
        this.analyticsProvider = analyticsProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    public static PurchaseViewModelFactory create(Provider2<PriceFormat> provider, Provider2<OrderPurchaseFlow> provider2, Provider2<OrderCompletedUseCase> provider3) {
        return new PurchaseViewModelFactory(provider, provider2, provider3);
    }

    public static BookingPurchaseFactory newInstance(PriceFormat priceFormat, OrderPurchaseFlow orderPurchaseFlow, OrderCompletedUseCase orderCompletedUseCase) {
        return new BookingPurchaseFactory(priceFormat, orderPurchaseFlow, orderCompletedUseCase);
    }

    @Override
    public BookingPurchaseFactory get() {
        // Arguments go in the order price format, purchase flow, use case, matching the
        // constructor; a new instance is made on every call.
        return newInstance(this.analyticsProvider.get(), this.repositoryProvider.get(), this.settingsProvider.get());
    }
}
