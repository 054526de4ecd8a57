/*
 * Supplies MasSessionRepository instances for Dagger from a MasSessionOperationDAO provider and a
 * WorkManager provider. get resolves both at call time and hands them to newInstance in that
 * order, producing a new repository on each call. create and the constructor only store the
 * providers, and newInstance builds directly from instances that are already available.
 */
package com.bravabex.data.session;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MasSessionRepository_Factory implements Factory<MasSessionRepository> {
  private final Provider<MasSessionOperationDAO> daoProvider;

  private final Provider<WorkManager> workManagerProvider;

  public MasSessionRepository_Factory(Provider<MasSessionOperationDAO> daoProvider,
      Provider<WorkManager> workManagerProvider) {
    this.daoProvider = daoProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public MasSessionRepository get() {
    return newInstance(daoProvider.get(), workManagerProvider.get());
  }

  public static MasSessionRepository_Factory create(Provider<MasSessionOperationDAO> daoProvider,
      Provider<WorkManager> workManagerProvider) {
    return new MasSessionRepository_Factory(daoProvider, workManagerProvider);
  }

  public static MasSessionRepository newInstance(MasSessionOperationDAO dao,
      WorkManager workManager) {
    return new MasSessionRepository(dao, workManager);
  }
}
