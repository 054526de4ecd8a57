/*
 * Supplies ParkingSessionsRepository instances for Dagger, pairing a SessionApi with a
 * LocalActiveSessionDao. get resolves the session api provider and then the active session dao
 * provider at call time, and passes both, in that order, to newInstance, which constructs a new
 * repository on each call. create and the constructor store the providers without calling them, so
 * any failure in resolving a dependency appears only when get is called.
 */
package com.bravabex.data.session;

import dagger.internal.Factory;

import com.bravabex.data.session.api.SessionApi;
import com.bravabex.data.session.dao.LocalActiveSessionDao;

import javax.inject.Provider;

public final class ParkingSessionsRepository_Factory implements Factory<ParkingSessionsRepository> {
  private final Provider<SessionApi> sessionApiProvider;

  private final Provider<LocalActiveSessionDao> activeSessionDaoProvider;

  public ParkingSessionsRepository_Factory(Provider<SessionApi> sessionApiProvider,
      Provider<LocalActiveSessionDao> activeSessionDaoProvider) {
    this.sessionApiProvider = sessionApiProvider;
    this.activeSessionDaoProvider = activeSessionDaoProvider;
  }

  @Override
  public ParkingSessionsRepository get() {
    return newInstance(sessionApiProvider.get(), activeSessionDaoProvider.get());
  }

  public static ParkingSessionsRepository_Factory create(
      Provider<SessionApi> sessionApiProvider,
      Provider<LocalActiveSessionDao> activeSessionDaoProvider) {
    return new ParkingSessionsRepository_Factory(sessionApiProvider, activeSessionDaoProvider);
  }

  /**
   * Builds the repository directly from instances the caller already has, without going through
   * the providers.
   */
  public static ParkingSessionsRepository newInstance(SessionApi sessionApi,
      LocalActiveSessionDao activeSessionDao) {
    return new ParkingSessionsRepository(sessionApi, activeSessionDao);
  }
}
