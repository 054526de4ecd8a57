/*
 * Builds, from a given context, a context whose configuration carries the device's default locale.
 */
package com.bravabex.managers

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The app offers no language choice of its own: the locale applied is the device's default.
 */
object LocaleManager {

    /** Returns a context whose configuration carries the app's locale. */
    @JvmStatic
    fun setLocale(context: Context): Context {
        // Copies the configuration so the source context's resources stay unchanged;
        // createConfigurationContext then returns a new context built on the copy.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.getDefault())
        return context.createConfigurationContext(configuration)
    }
}
