/*
 * Supplies MasSpecsRepository instances to Dagger, pairing a MasSpecsDao with a MASSpecsApi on
 * each get and passing them to newInstance for the repository constructor.
 */
package com.bravabex.data.mas;

import dagger.internal.Factory;

import com.bravabex.data.mas.api.MASSpecsApi;
import com.bravabex.data.mas.dao.MasSpecsDao;

import javax.inject.Provider;

public final class MasSpecsRepository_Factory implements Factory<MasSpecsRepository> {
  private final Provider<MasSpecsDao> masSpecsDaoProvider;

  private final Provider<MASSpecsApi> masSpecsApiProvider;

  public MasSpecsRepository_Factory(Provider<MasSpecsDao> masSpecsDaoProvider,
      Provider<MASSpecsApi> masSpecsApiProvider) {
    this.masSpecsDaoProvider = masSpecsDaoProvider;
    this.masSpecsApiProvider = masSpecsApiProvider;
  }

  @Override
  public MasSpecsRepository get() {
    // The DAO provider is read before the API provider, and a new repository is built per call
    // because no result is cached.
    return newInstance(masSpecsDaoProvider.get(), masSpecsApiProvider.get());
  }

  public static MasSpecsRepository_Factory create(Provider<MasSpecsDao> masSpecsDaoProvider,
      Provider<MASSpecsApi> masSpecsApiProvider) {
    return new MasSpecsRepository_Factory(masSpecsDaoProvider, masSpecsApiProvider);
  }

  public static MasSpecsRepository newInstance(MasSpecsDao masSpecsDao, MASSpecsApi masSpecsApi) {
    return new MasSpecsRepository(masSpecsDao, masSpecsApi);
  }
}
