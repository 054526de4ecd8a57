/*
 * Sets up the application in a fixed order in onCreate: date-time data, vector drawables,
 * dependency wiring, Google Places, a crash hook and remote config. Its package-private fields are
 * set from outside through BravaBexInjector, so onCreate and the getters depend on that having
 * happened first. It caches two object graphs per instance, the app component and the worker
 * injector.
 */
package com.bravabex;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import base.BaseApplication;

import bootstrap.ContextInstaller;

import com.google.android.libraries.places.api.Places;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bravabex.analytics.Analytics;
import com.bravabex.data.access.api.CognitoWrapper;
import com.bravabex.data.utm.UtmManager;
import com.bravabex.live.R;
import com.bravabex.managers.LocaleManager;

import app.di.AppComponent;
import app.di.DaggerAppComponent;
import app.di.DaggerComponent;
import app.di.WorkerInjector;

import errors.ErrorHooks;

import dagger.Lazy;

import com.jakewharton.threetenabp.AndroidThreeTen;

import javax.inject.Provider;

import app.setup.ProductionAppStarter;
import app.setup.RemoteConfigManager;

/** Global application class. */
public class BravaBex extends BaseApplication {
    private AppComponent appComponent = null;
    private WorkerInjector component;

    CognitoWrapper cognitoWrapper;
    RemoteConfigManager startupInitializer;
    /**
     * Lazy, so Analytics is created on the first getAnalytics call and the same instance is
     * returned afterwards.
     */
    Lazy<Analytics> analyticsProvider;
    Lazy<UtmManager> utmManagerProvider;
    Provider<WorkerInjector.WorkerInjectorBuilder> componentBuilderProvider;

    /** On application create. */
    @Override
    public void onCreate() {
        super.onCreate();

        AndroidThreeTen.init(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        noop();

        // Runs after super.onCreate() and AndroidThreeTen.init, and must run before
        // startupInitializer.fetch() below, because the injected fields are filled in from outside
        // and are null until then.
        ProductionAppStarter.INSTANCE.start(this);
        // Initializes Places with the application context and a key read from string resources.
        Places.initialize(getApplicationContext(), getString(R.string.google_key));

        // Report otherwise unhandled errors to Crashlytics
        ErrorHooks.setErrorHandler(BravaBex::logCrash);
        startupInitializer.fetch();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Attaches the locale-adjusted context returned by LocaleManager before ContextInstaller
        // runs.
        super.attachBaseContext(LocaleManager.setLocale(base));
        ContextInstaller.install(this);
    }

    @Override
    public AppComponent getAppComponent() {
        if (appComponent != null) {
            return appComponent;
        }

        AppComponent component = (AppComponent) DaggerAppComponent.factory().create(this);

        // Also registers the data-binding default component around this graph; this runs only on
        // the building call, since later calls return at the cache check above.
        DataBindingUtil.setDefaultComponent(DaggerComponent.builder().module(component).build());
        appComponent = component;

        return appComponent;
    }

    /**
     * Synchronized so concurrent first calls build only one injector; the first call throws
     * NullPointerException if componentBuilderProvider is still null.
     */
    public synchronized WorkerInjector getComponent() {
        if (component == null) {
            WorkerInjector.WorkerInjectorBuilder builder = componentBuilderProvider.get();
            component = builder.build();
        }
        return component;
    }

    /** Re-applies the selected locale after a configuration change. */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleManager.setLocale(this);
    }

    public Analytics getAnalytics() {
        return analyticsProvider.get();
    }

    public UtmManager getUtmManager() {
        return utmManagerProvider.get();
    }

    private void noop() {
        // do nothing
    }

    /**
     * Records the throwable in Crashlytics as a non-fatal report and does not rethrow it.
     */
    private static void logCrash(Throwable throwable) throws Throwable {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
