/*
 * Injects an activity's or a service's fields through dagger-android; call it before any injected
 * field is read.
 */
package initialization

import android.app.Activity
import android.app.Service
import dagger.android.AndroidInjection

/**
 * Fills an activity's or a service's injected fields from the application's injector.
 */
object AppInitializer {

    @JvmStatic
    fun initialize(activity: Activity) = AndroidInjection.inject(activity)

    @JvmStatic
    fun initialize(service: Service) = AndroidInjection.inject(service)
}
