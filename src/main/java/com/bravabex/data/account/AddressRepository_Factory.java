/*
 * Dagger factory for AddressRepository that combines an address API, an address DAO and a
 * SharedPrefsLastSelectedAddress store. Each get call resolves the three providers afresh and
 * hands them to newInstance in that order, so the repository receives whatever instances the
 * providers' scopes yield at that moment.
 */
package com.bravabex.data.account;

import dagger.internal.Factory;

import com.bravabex.data.account.api.AddressApi;
import com.bravabex.data.account.dao.AddressDao;

import javax.inject.Provider;

public final class AddressRepository_Factory implements Factory<AddressRepository> {
  private final Provider<AddressApi> addressApiProvider;

  private final Provider<AddressDao> addressDaoProvider;

  /**
   * Supplies the object the repository receives as its preferences argument.
   */
  private final Provider<SharedPrefsLastSelectedAddress> preferencesProvider;

  public AddressRepository_Factory(Provider<AddressApi> addressApiProvider,
      Provider<AddressDao> addressDaoProvider,
      Provider<SharedPrefsLastSelectedAddress> preferencesProvider) {
    this.addressApiProvider = addressApiProvider;
    this.addressDaoProvider = addressDaoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AddressRepository get() {
    return newInstance(addressApiProvider.get(), addressDaoProvider.get(), preferencesProvider.get());
  }

  public static AddressRepository_Factory create(Provider<AddressApi> addressApiProvider,
      Provider<AddressDao> addressDaoProvider,
      Provider<SharedPrefsLastSelectedAddress> preferencesProvider) {
    return new AddressRepository_Factory(addressApiProvider, addressDaoProvider, preferencesProvider);
  }

  public static AddressRepository newInstance(AddressApi addressApi, AddressDao addressDao,
      SharedPrefsLastSelectedAddress preferences) {
    return new AddressRepository(addressApi, addressDao, preferences);
  }
}
