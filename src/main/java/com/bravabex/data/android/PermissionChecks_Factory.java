/*
 * Builds PermissionChecks objects for dependency injection: get() takes a Context from the stored
 * provider and passes it through newInstance to the PermissionChecks constructor.
 */
package com.bravabex.data.android;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionChecks_Factory implements Factory<PermissionChecks> {
  /**
   * The Context is fetched from this provider at each get() call, not when the factory is
   * constructed, so it is never held as a plain field.
   */
  private final Provider<Context> contextProvider;

  public PermissionChecks_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionChecks get() {
    return newInstance(contextProvider.get());
  }

  public static PermissionChecks_Factory create(Provider<Context> contextProvider) {
    return new PermissionChecks_Factory(contextProvider);
  }

  public static PermissionChecks newInstance(Context context) {
    return new PermissionChecks(context);
  }
}
