/*
 * Builds GetHighlightMenuPrefRepository instances for dependency injection by taking a
 * SharedPreferences and a RemoteConfigManager from two providers and passing them to the
 * repository's constructor. create wraps the providers in a factory, and get resolves them and
 * delegates to newInstance, which is the plain constructor call.
 */
package com.bravabex.data.highlight;

import android.content.SharedPreferences;

import app.setup.RemoteConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHighlightMenuPrefRepository_Factory implements Factory<GetHighlightMenuPrefRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RemoteConfigManager> remoteConfigProvider;

  public GetHighlightMenuPrefRepository_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RemoteConfigManager> remoteConfigProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public GetHighlightMenuPrefRepository get() {
    // Each call resolves both providers again and builds a new repository, so nothing is cached
    // here.
    return newInstance(sharedPreferencesProvider.get(), remoteConfigProvider.get());
  }

  public static GetHighlightMenuPrefRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RemoteConfigManager> remoteConfigProvider) {
    return new GetHighlightMenuPrefRepository_Factory(sharedPreferencesProvider, remoteConfigProvider);
  }

  public static GetHighlightMenuPrefRepository newInstance(SharedPreferences sharedPreferences,
      RemoteConfigManager remoteConfig) {
    return new GetHighlightMenuPrefRepository(sharedPreferences, remoteConfig);
  }
}
