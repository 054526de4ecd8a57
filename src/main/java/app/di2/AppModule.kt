/*
 * Dagger module for app-wide services: the system location service, a price formatter,
 * WorkManager, the BravaBex application as a plain Application, and a Clock. Each provider takes
 * only what Dagger already supplies, mostly the Context.
 */
package app.di2

import android.app.Application
import android.content.Context
import android.location.LocationManager
import androidx.work.WorkManager
import com.bravabex.BravaBex
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import org.threeten.bp.Clock
import ui.format.PriceFormat
import ui.format.PriceFormatter

/**
 * Provides global application level dependencies for this Application
 */
@Module
open class AppModule {

    /**
     * The non-null cast throws if getSystemService returns null.
     */
    @Singleton
    @Provides
    fun provideLocationManager(context: Context): LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Singleton
    @Provides
    fun provideAppHelper(context: Context): PriceFormat = PriceFormatter(context)

    @Singleton
    @Provides
    fun provideWorkManager(context: Context): WorkManager = WorkManager.getInstance()

    /**
     * Unscoped, so each injection gets the same BravaBex instance, with no new object built.
     */
    @Provides
    fun provideApplication(application: BravaBex): Application = application

    /**
     * Unscoped, so each injection gets a new Clock set to the device zone at that moment.
     */
    @Provides
    fun provideSystemZone(): Clock = Clock.systemDefaultZone()
}
