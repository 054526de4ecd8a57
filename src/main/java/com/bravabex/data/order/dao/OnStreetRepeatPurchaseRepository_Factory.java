/*
 * Dagger factory that builds an OnStreetRepeatPurchaseRepository from SharedPreferences and Gson.
 * get() resolves both providers on every call and passes them to newInstance, which creates a new
 * repository each time, while create() returns a factory over the same two providers.
 */
package com.bravabex.data.order.dao;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class OnStreetRepeatPurchaseRepository_Factory implements Factory<OnStreetRepeatPurchaseRepository> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<Gson> gsonProvider;

    public OnStreetRepeatPurchaseRepository_Factory(
            Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public OnStreetRepeatPurchaseRepository get() {
        // SharedPreferences comes before Gson to follow the constructor's parameter order, and
        // neither value is kept by this factory between calls.
        return newInstance(sharedPreferencesProvider.get(), gsonProvider.get());
    }

    public static OnStreetRepeatPurchaseRepository_Factory create(
            Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
        return new OnStreetRepeatPurchaseRepository_Factory(sharedPreferencesProvider, gsonProvider);
    }

    public static OnStreetRepeatPurchaseRepository newInstance(
            SharedPreferences sharedPreferences, Gson gson) {
        return new OnStreetRepeatPurchaseRepository(sharedPreferences, gson);
    }
}
