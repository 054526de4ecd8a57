/*
 * Ties the application to its Dagger component. Subclasses supply the component, onCreate injects
 * through it, and the injected AndroidInjector is handed to dagger.android callers.
 */
package base

import android.app.Application
import app.di.AppComponent
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Application base: the app component injects the application in onCreate, before the subclass
 * runs its own setup, and the injector it sets serves the activities, fragments and services
 * that inject themselves (dagger.android).
 */
abstract class BaseApplication : Application(), HasAndroidInjector {

    /**
     * Set by the inject call in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var androidInjector: AndroidInjector<Any>

    abstract fun getAppComponent(): AppComponent

    /** The component that injects the application, under the name screens ask for it by. */
    fun applicationInjector(): AppComponent = getAppComponent()

    override fun onCreate() {
        super.onCreate()
        // The component must implement AndroidInjector, or the cast throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        (getAppComponent() as AndroidInjector<BaseApplication>).inject(this)
    }

    /**
     * Returns the field filled in onCreate, so it can only be used after onCreate.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
