/*
 * Builds AccountDao instances for dependency injection. Each get() asks both providers for a
 * SecurePreferencesFactory and a Gson, then passes them to newInstance, which calls the AccountDao
 * constructor directly.
 */
package com.bravabex.data.account.dao;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.util.SecurePreferencesFactory;

/**
 * Dependency-injection factory that builds an AccountDao from a SecurePreferencesFactory and a Gson
 * instance.
 */
public final class AccountDao_Factory implements Factory<AccountDao> {
  private final Provider<SecurePreferencesFactory> securePrefsFactoryProvider;

  private final Provider<Gson> gsonProvider;

  public AccountDao_Factory(Provider<SecurePreferencesFactory> securePrefsFactoryProvider,
      Provider<Gson> gsonProvider) {
    this.securePrefsFactoryProvider = securePrefsFactoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AccountDao get() {
    // This returns a new AccountDao on every call. Whether two DAOs share the same preferences
    // factory or Gson depends on how the two providers are scoped.
    return newInstance(securePrefsFactoryProvider.get(), gsonProvider.get());
  }

  public static AccountDao_Factory create(
      Provider<SecurePreferencesFactory> securePrefsFactoryProvider,
      Provider<Gson> gsonProvider) {
    return new AccountDao_Factory(securePrefsFactoryProvider, gsonProvider);
  }

  public static AccountDao newInstance(SecurePreferencesFactory securePrefsFactory, Gson gson) {
    return new AccountDao(securePrefsFactory, gson);
  }
}
