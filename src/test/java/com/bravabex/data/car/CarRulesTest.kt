package com.bravabex.data.car

import android.net.ConnectivityManager
import com.bravabex.AppTest
import com.bravabex.live.R
import errors.ErrorMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The vehicle list's rules (issue 3): disk cache until a forced refresh, the stored default after a delete, offline errors. */
class CarRulesTest : AppTest() {

    /** The repository as the app's graph holds it, for a signed-in account. */
    private fun repository(): CarRepository {
        signedIn()
        return provided("carRepositoryProvider")
    }

    private fun CarRepository.plates(force: Boolean = false) = getUserCars(force).blockingGet().map { it.plateNumber }

    @Test
    fun theCachedListIsServedUntilARefreshIsForced() {
        val cars = repository()
        assertEquals(listOf("AB-123-CD", "EF-456-GH"), cars.plates())
        backend.defaultAccount().vehicles.remove("EF-456-GH")
        assertEquals(listOf("AB-123-CD", "EF-456-GH"), cars.plates())
        assertEquals(listOf("AB-123-CD"), cars.plates(force = true))
    }

    @Test
    fun deletingTheDefaultVehicleMakesTheFirstOneLeftTheDefault() {
        val cars = repository()
        cars.plates()
        val stored = cars.javaClass.getDeclaredField("defaultCarRepository").apply { isAccessible = true }.get(cars) as DefaultCarRepository
        stored.setDefaultLicensePlate("EF-456-GH")
        assertEquals("EF-456-GH", cars.getUserCars().blockingGet().single { it.default }.plateNumber)
        cars.deleteCar("EF-456-GH").blockingAwait()
        // The stored default is dropped once the call has ended (doFinally, after its subscribers).
        waitUntil { stored.getDefaultLicensePlate() == null }
        assertEquals("AB-123-CD", cars.getUserCars().blockingGet().single { it.default }.plateNumber)
    }

    @Test
    fun offlineRequestsFailAsNoNetworkWithoutReachingTheServer() {
        val cars = repository()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val error = cars.getUserCars(true).materialize().blockingGet().error
        assertEquals(R.string.error_no_network, ErrorMapper.messageRes(error))
        assertTrue(backend.requestLog().none { it.contains("account/vehicle") })
    }
}
