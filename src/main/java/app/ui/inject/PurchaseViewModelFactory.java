package app.ui.inject;

import app.order.purchase.OrderPurchaseFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

import order.OrderCompletedUseCase;

import ui.format.PriceFormat;

public final class PurchaseViewModelFactory implements Factory<BookingPurchaseFactory> {
    /**
     * The field names do not match the types: this one supplies a PriceFormat, not analytics.
     */
    private final Provider<PriceFormat> analyticsProvider;
    /**
     * This provider supplies the OrderPurchaseFlow.
     */
    private final Provider<OrderPurchaseFlow> repositoryProvider;
    /**
     * This provider supplies the OrderCompletedUseCase.
     */
    private final Provider<OrderCompletedUseCase> settingsProvider;

    public PurchaseViewModelFactory(Provider<PriceFormat> analyticsProvider, Provider<OrderPurchaseFlow> repositoryProvider, Provider<OrderCompletedUseCase> settingsProvider) {
        this.analyticsProvider = analyticsProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    public static PurchaseViewModelFactory create(Provider<PriceFormat> provider, Provider<OrderPurchaseFlow> provider2, Provider<OrderCompletedUseCase> provider3) {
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
