/*
 * Dagger module that builds app-wide singletons for the data layer. These are expiring caches for
 * web service responses, the disk cache they share, the Room database with its DAOs, and private
 * SharedPreferences files. Each persistent cache gets Gson, its value class, the shared
 * DiskLruCache and its own time to live, while unpaid debts stay in an in-memory cache. Qualifier
 * annotations such as ExpiringCache or CarPrefs tell apart bindings of the same type, so every
 * injection site must carry the matching qualifier.
 */
package app.di2

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.google.gson.Gson
import com.jakewharton.disklrucache.DiskLruCache
import com.bravabex.data.account.api.WSApiGDPRAgreement
import com.bravabex.data.account.dao.QuabeVioDao
import com.bravabex.data.account.dao.AddressDao
import com.bravabex.data.cache.Cache
import com.bravabex.data.cache.InMemoryCache
import com.bravabex.data.cache.LRUPersistentCache
import com.bravabex.data.cache.TTL
import com.bravabex.data.db.BravabexDatabase
import com.bravabex.data.db.BravabexDatabaseMigrations
import com.bravabex.data.debt.api.WSUnpaidDebt
import com.bravabex.data.event.api.WSEvent
import com.bravabex.data.mas.dao.MasSpecsDao
import com.bravabex.data.onstreet.SharedPrefsOnStreetTutoManager
import com.bravabex.data.order.api.WSPagedOrderResponse
import com.bravabex.data.order.api.WSVehicle
import com.bravabex.data.order.dao.OrderDao
import com.bravabex.data.places.dao.PlacesHistoryDao
import com.bravabex.data.session.MasSessionOperationDAO
import com.bravabex.data.session.dao.LocalActiveSessionDao
import dagger.Module
import dagger.Provides
import app.data.factory.TutorialListener
import org.threeten.bp.Duration
import java.io.File
import javax.inject.Singleton

@Module
class AppModule2 {

    companion object {
        private const val BravabexDatabaseName = "BravabexDatabase"
    }

    @Provides
    @ExpiringCache
    @Singleton
    fun provideGdprAgreementCache(gson: Gson, diskLruCache: DiskLruCache)
            : Cache<WSApiGDPRAgreement> {
        // Entries are kept 7 days. This is the only cache here given an explicit name string; the
        // other persistent caches omit that argument.
        return LRUPersistentCache(
            gson,
            WSApiGDPRAgreement::class.java,
            diskLruCache,
            TTL.expiringAfter(Duration.ofDays(7)),
            "Neo_OptinCache"
        )
    }

    @Provides
    @ExpiringCache
    @Singleton
    fun provideEventsCache(gson: Gson, diskLruCache: DiskLruCache): Cache<Array<WSEvent>> {
        return LRUPersistentCache(
            gson,
            Array<WSEvent>::class.java,
            diskLruCache,
            TTL.expiringAfter(Duration.ofHours(6))
        )
    }

    @Provides
    @ExpiringCache
    @Singleton
    fun provideUnpaidDebtCache(): Cache<List<WSUnpaidDebt>> {
        // Unpaid debts get a 10-minute TTL and use neither Gson nor the DiskLruCache, so nothing
        // for them is written to the repositories directory.
        return InMemoryCache(TTL.expiringAfter(Duration.ofMinutes(10)))
    }

    @Provides
    @ExpiringCache
    @Singleton
    fun provideVehicleCache(gson: Gson, diskLruCache: DiskLruCache): Cache<Array<WSVehicle>> {
        return LRUPersistentCache(
            gson,
            Array<WSVehicle>::class.java,
            diskLruCache,
            TTL.expiringAfter(Duration.ofHours(1))
        )
    }

    @Provides
    @ExpiringCache
    @Singleton
    fun providePagedOrderResponseCache(gson: Gson, diskLruCache: DiskLruCache): Cache<WSPagedOrderResponse> {
        return LRUPersistentCache(
            gson,
            WSPagedOrderResponse::class.java,
            diskLruCache,
            TTL.expiringAfter(Duration.ofDays(1))
        )
    }

    @Provides
    @Singleton
    fun provideDiskLruCache(application: Application): DiskLruCache {
        // Every persistent cache above shares this instance, so their entries together are bounded
        // by the 1,048,576-byte limit and evict one another in least-recently-used order.
        // DiskLruCache discards existing contents when opened with a different app version, so
        // changing 3322 clears all cached responses. A failure in open throws IOException when the
        // cache is first injected.
        return DiskLruCache.open(
            File(application.cacheDir.path + "/repositories"),
            3322, // App version
            2, // Number of entries per key
            1024 * 1024L // Maximum cache size : 1 Mo
        )
    }

    @Provides
    @Singleton
    fun provideBravabexDatabase(
        context: Context): BravabexDatabase {

        // The listed migrations are applied first. When none covers the stored schema version,
        // fallbackToDestructiveMigration recreates the database and all local data in it is lost.
        return Room.databaseBuilder(context, BravabexDatabase::class.java, BravabexDatabaseName)
            .addMigrations(*BravabexDatabaseMigrations.migrations)
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    @Singleton
    fun provideActiveSessionDao(bravabexDatabase: BravabexDatabase): LocalActiveSessionDao =
        bravabexDatabase.activeSessionDAO()

    @Provides
    @Singleton
    fun provideMasSpecsDao(bravabexDatabase: BravabexDatabase): MasSpecsDao =
        bravabexDatabase.masSpecsDAO()

    @Provides
    @Singleton
    fun providePlacesHistoryDao(bravabexDatabase: BravabexDatabase): PlacesHistoryDao =
        bravabexDatabase.placesHistoryDAO()

    @Provides
    @Singleton
    fun provideAddressDao(bravabexDatabase: BravabexDatabase): AddressDao =
        bravabexDatabase.addressDAO()

    @Provides
    @Singleton
    fun provideQuabeVioDao(bravabexDatabase: BravabexDatabase): QuabeVioDao =
        bravabexDatabase.quabeVioDAO()

    @Provides
    @Singleton
    fun provideOrderDao(bravabexDatabase: BravabexDatabase): OrderDao =
        bravabexDatabase.orderDAO()


    @Provides
    @Singleton
    fun provideMasOperationDao(bravabexDatabase: BravabexDatabase): MasSessionOperationDAO =
        bravabexDatabase.masOperationDAO()

    @Provides
    @Singleton
    @LastPurchaseOnStreetPrefs
    fun provideLastPurchaseOnStreetPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("__lastPurchaseOnStreet", Context.MODE_PRIVATE)

    @Provides
    @Singleton
    @UtmPrefs
    fun provideUtmPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("__utm", Context.MODE_PRIVATE)

    @Provides
    @Singleton
    @ConfigPhonePrefs
    fun provideConfigPhonePrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("__configPhone", Context.MODE_PRIVATE)

    @Provides
    @Singleton
    @OnStreetPrefs
    fun provideOnStreetTutoManager(context: Context): TutorialListener =
        SharedPrefsOnStreetTutoManager(
            context.getSharedPreferences(
                "__onstreet",
                Context.MODE_PRIVATE
            )
        )

    @Provides
    @CarPrefs
    @Singleton
    fun provideCarPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("__car", Context.MODE_PRIVATE)

    @Provides
    @AddressPrefs
    @Singleton
    fun provideAddressPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("__address", Context.MODE_PRIVATE)

}
