/*
 * Supplies LocalNotificationRepository instances to Dagger; each get reads a Context and a
 * WorkManager from their providers, in that order, and passes both to newInstance.
 */
package com.bravabex.data.localnotification;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalNotificationRepository_Factory implements Factory<LocalNotificationRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkManager> workManagerProvider;

  public LocalNotificationRepository_Factory(Provider<Context> contextProvider,
      Provider<WorkManager> workManagerProvider) {
    this.contextProvider = contextProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public LocalNotificationRepository get() {
    // Nothing is cached here, so every call yields a new repository; the argument order must match
    // the constructor, with the Context first and the WorkManager second.
    return newInstance(contextProvider.get(), workManagerProvider.get());
  }

  public static LocalNotificationRepository_Factory create(
      Provider<Context> contextProvider, Provider<WorkManager> workManagerProvider) {
    return new LocalNotificationRepository_Factory(contextProvider, workManagerProvider);
  }

  public static LocalNotificationRepository newInstance(Context context,
      WorkManager workManager) {
    return new LocalNotificationRepository(context, workManager);
  }
}
