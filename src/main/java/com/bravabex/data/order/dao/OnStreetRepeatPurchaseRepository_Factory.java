package com.bravabex.data.order.dao;

import android.content.SharedPreferences;

import ck.c_2;

import com.google.gson.Gson;

import el.a_2;

/**
 * Supplies a new OnStreetRepeatPurchaseRepository on each get(), with SharedPreferences and Gson
 * read fresh from their providers.
 */
public final class OnStreetRepeatPurchaseRepository_Factory implements c_2<OnStreetRepeatPurchaseRepository> {
    private final a_2<SharedPreferences> sharedPreferencesProvider;

    private final a_2<Gson> gsonProvider;

    public OnStreetRepeatPurchaseRepository_Factory(
            a_2<SharedPreferences> sharedPreferencesProvider, a_2<Gson> gsonProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public OnStreetRepeatPurchaseRepository get() {
        // Parameter order follows the repository constructor: preferences first, then Gson.
        return newInstance(sharedPreferencesProvider.get(), gsonProvider.get());
    }

    public static OnStreetRepeatPurchaseRepository_Factory create(
            a_2<SharedPreferences> sharedPreferencesProvider, a_2<Gson> gsonProvider) {
        return new OnStreetRepeatPurchaseRepository_Factory(sharedPreferencesProvider, gsonProvider);
    }

    /**
     * Constructs without providers, for callers holding the dependencies already.
     */
    public static OnStreetRepeatPurchaseRepository newInstance(
            SharedPreferences sharedPreferences, Gson gson) {
        return new OnStreetRepeatPurchaseRepository(sharedPreferences, gson);
    }
}
