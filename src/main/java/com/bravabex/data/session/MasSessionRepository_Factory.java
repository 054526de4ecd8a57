package com.bravabex.data.session;

import androidx.work.WorkManager;

import ck.c_2;

import el.a_2;

/**
 * Dependency-injection factory pairing the operation DAO with WorkManager for a new
 * MasSessionRepository on each get().
 */
public final class MasSessionRepository_Factory implements c_2<MasSessionRepository> {
  private final a_2<MasSessionOperationDAO> daoProvider;

  private final a_2<WorkManager> workManagerProvider;

  public MasSessionRepository_Factory(a_2<MasSessionOperationDAO> daoProvider,
      a_2<WorkManager> workManagerProvider) {
    this.daoProvider = daoProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public MasSessionRepository get() {
    // Both providers are resolved on every call, so scoping is decided by the providers, not here.
    return newInstance(daoProvider.get(), workManagerProvider.get());
  }

  public static MasSessionRepository_Factory create(a_2<MasSessionOperationDAO> daoProvider,
      a_2<WorkManager> workManagerProvider) {
    return new MasSessionRepository_Factory(daoProvider, workManagerProvider);
  }

  public static MasSessionRepository newInstance(MasSessionOperationDAO dao,
      WorkManager workManager) {
    return new MasSessionRepository(dao, workManager);
  }
}
