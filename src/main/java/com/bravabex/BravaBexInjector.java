/*
 * Assigns each dependency to its matching BravaBex field one call at a time, so the application
 * can be wired without constructor arguments. It has to live in the com.bravabex package because
 * the fields are package-private, and nothing checks for null or for a field being set twice; a
 * later call simply replaces the earlier value.
 */
package com.bravabex;

import com.bravabex.analytics.Analytics;
import com.bravabex.data.access.api.CognitoWrapper;
import com.bravabex.data.utm.UtmManager;

import app.di.WorkerInjector;

import dagger.Lazy;

import javax.inject.Provider;

import app.setup.RemoteConfigManager;

/**
 * Sets the package-private fields of BravaBex, which have no setters; each field stays null until its
 * method has been called on the instance.
 */
public final class BravaBexInjector {

    public static void injectAnalyticsProvider(BravaBex instance, Lazy<Analytics> provider) {
        instance.analyticsProvider = provider;
    }

    public static void injectCognitoWrapper(BravaBex instance, CognitoWrapper cognitoWrapper) {
        instance.cognitoWrapper = cognitoWrapper;
    }

    /**
     * This is the RemoteConfigManager that BravaBex.onCreate calls fetch on.
     */
    public static void injectStartupInitializer(BravaBex instance, RemoteConfigManager initializer) {
        instance.startupInitializer = initializer;
    }

    public static void injectUtmManagerProvider(BravaBex instance, Lazy<UtmManager> provider) {
        instance.utmManagerProvider = provider;
    }

    public static void injectComponentBuilderProvider(BravaBex instance,
            Provider<WorkerInjector.WorkerInjectorBuilder> componentBuilderProvider) {
        instance.componentBuilderProvider = componentBuilderProvider;
    }
}
