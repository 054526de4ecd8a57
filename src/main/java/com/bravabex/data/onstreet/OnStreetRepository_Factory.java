package com.bravabex.data.onstreet;

import ck.c_2;

import el.a_2;

/**
 * Builds a new OnStreetRepository on every get(), reading the api from its provider each time
 * rather than holding one instance.
 */
public final class OnStreetRepository_Factory implements c_2<OnStreetRepository> {
    private final a_2<OnStreetApi> apiProvider;

    public OnStreetRepository_Factory(a_2<OnStreetApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public OnStreetRepository get() {
        return newInstance(apiProvider.get());
    }

    public static OnStreetRepository_Factory create(a_2<OnStreetApi> apiProvider) {
        return new OnStreetRepository_Factory(apiProvider);
    }

    public static OnStreetRepository newInstance(OnStreetApi api) {
        return new OnStreetRepository(api);
    }
}
