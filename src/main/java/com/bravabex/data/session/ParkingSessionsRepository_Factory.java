package com.bravabex.data.session;

import ck.c_2;

import com.bravabex.data.session.api.SessionApi;
import com.bravabex.data.session.dao.LocalActiveSessionDao;

import el.a_2;

/**
 * Dependency-injection factory combining the remote session API and the local active-session DAO
 * into a new repository on each get().
 */
public final class ParkingSessionsRepository_Factory implements c_2<ParkingSessionsRepository> {
  private final a_2<SessionApi> sessionApiProvider;

  private final a_2<LocalActiveSessionDao> activeSessionDaoProvider;

  public ParkingSessionsRepository_Factory(a_2<SessionApi> sessionApiProvider,
      a_2<LocalActiveSessionDao> activeSessionDaoProvider) {
    this.sessionApiProvider = sessionApiProvider;
    this.activeSessionDaoProvider = activeSessionDaoProvider;
  }

  @Override
  public ParkingSessionsRepository get() {
    // Argument order matches the constructor: API first, DAO second; swapping providers of these
    // distinct types would not compile.
    return newInstance(sessionApiProvider.get(), activeSessionDaoProvider.get());
  }

  public static ParkingSessionsRepository_Factory create(
      a_2<SessionApi> sessionApiProvider,
      a_2<LocalActiveSessionDao> activeSessionDaoProvider) {
    return new ParkingSessionsRepository_Factory(sessionApiProvider, activeSessionDaoProvider);
  }

  public static ParkingSessionsRepository newInstance(SessionApi sessionApi,
      LocalActiveSessionDao activeSessionDao) {
    return new ParkingSessionsRepository(sessionApi, activeSessionDao);
  }
}
