/*
 * Dagger factory for NeoProRepository that holds a NeoProApi provider and, on every get(), pulls
 * an API from it to construct a repository.
 */
package com.bravabex.data.neopro;

import com.bravabex.data.neopro.api.NeoProApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeoProRepository_Factory implements Factory<NeoProRepository> {
    private final Provider<NeoProApi> apiProvider;

    public NeoProRepository_Factory(Provider<NeoProApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public NeoProRepository get() {
        // The provider is queried at each get(), not at construction, so the provider's own
        // binding decides whether the API is shared.
        return newInstance(this.apiProvider.get());
    }

    public static NeoProRepository_Factory create(Provider<NeoProApi> apiProvider) {
        // Unlike the dependency-free factory, each create() call returns a new factory.
        return new NeoProRepository_Factory(apiProvider);
    }

    public static NeoProRepository newInstance(NeoProApi neoProApi) {
        return new NeoProRepository(neoProApi);
    }
}
