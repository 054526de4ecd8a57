/*
 * Dagger factory for OnStreetRepository. Each get() takes an OnStreetApi from the stored provider
 * and passes it to newInstance, which constructs a new repository. create() builds the factory and
 * newInstance builds a repository directly.
 */
package com.bravabex.data.onstreet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnStreetRepository_Factory implements Factory<OnStreetRepository> {
    private final Provider<OnStreetApi> apiProvider;

    public OnStreetRepository_Factory(Provider<OnStreetApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public OnStreetRepository get() {
        return newInstance(apiProvider.get());
    }

    public static OnStreetRepository_Factory create(Provider<OnStreetApi> apiProvider) {
        return new OnStreetRepository_Factory(apiProvider);
    }

    public static OnStreetRepository newInstance(OnStreetApi api) {
        return new OnStreetRepository(api);
    }
}
