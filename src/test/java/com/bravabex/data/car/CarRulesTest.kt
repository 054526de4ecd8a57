/*
 * Tests of CarRepository. The vehicle list is read from the backend once and then served from a
 * disk cache until a forced read. The default vehicle comes from a stored plate kept apart in
 * DefaultCarRepository. Several steps end with waitUntil because the cache and the stored default
 * are cleared in doFinally, which runs after the call's subscribers have been answered.
 */
package com.bravabex.data.car

import android.net.ConnectivityManager
import com.bravabex.AppTest
import com.bravabex.domain.car.CarAlreadyAttributedException
import com.bravabex.domain.car.CarInUseException
import com.bravabex.live.R
import errors.ErrorMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The vehicle list's rules: disk cache until a forced refresh, the stored default after a save or a delete, refusals, offline errors. */
class CarRulesTest : AppTest() {

    /** The repository as the app's graph holds it, for a signed-in account. */
    private fun repository(): CarRepository {
        signedIn()
        return provided("carRepositoryProvider")
    }

    /**
     * Plate numbers of the list, read from the server when force is true.
     */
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
        // Reads the private defaultCarRepository field by reflection, so renaming that field
        // breaks this test.
        val stored = cars.javaClass.getDeclaredField("defaultCarRepository").apply { isAccessible = true }.get(cars) as DefaultCarRepository
        stored.setDefaultLicensePlate("EF-456-GH")
        // The stored plate decides the default flag, not the order of the list.
        assertEquals("EF-456-GH", cars.getUserCars().blockingGet().single { it.default }.plateNumber)
        cars.deleteCar("EF-456-GH").blockingAwait()
        // The stored default is dropped once the call has ended (doFinally, after its subscribers).
        waitUntil { stored.getDefaultLicensePlate() == null }
        // With the stored default gone, the first vehicle left becomes the default.
        assertEquals("AB-123-CD", cars.getUserCars().blockingGet().single { it.default }.plateNumber)
    }

    @Test
    fun offlineRequestsFailAsNoNetworkWithoutReachingTheServer() {
        val cars = repository()
        // A null active network is what the app reads as offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val error = cars.getUserCars(true).materialize().blockingGet().error
        assertEquals(R.string.error_no_network, ErrorMapper.messageRes(error))
        // No vehicle request was logged, so the network check comes before any call.
        assertTrue(backend.requestLog().none { it.contains("account/vehicle") })
    }

    /** A saved vehicle becomes the default one for the observers (the others lose the flag) and in the next read, which reads the server again. */
    @Test
    fun aSavedVehicleBecomesTheDefaultOne() {
        val cars = repository()
        val seen = cars.observeCars().test()
        waitUntil { seen.values().isNotEmpty() }
        // The observers get the new default as soon as the save answers, before the cache is
        // dropped.
        cars.addOrUpdateVehicle("GH-789-IJ", "Kangoo", null).blockingGet()
        assertEquals(listOf("GH-789-IJ"), seen.values().last().filter { it.default }.map { it.plateNumber })
        // The cache is dropped once the call has ended (doFinally, after its subscribers).
        waitUntil { cars.plates() == listOf("AB-123-CD", "EF-456-GH", "GH-789-IJ") }
        assertEquals("GH-789-IJ", cars.getUserCars().blockingGet().single { it.default }.plateNumber)
    }

    /** Refusals: a plate held by another account; a vehicle of an upcoming order, which stays in the observed list. */
    @Test
    fun refusedChangesLeaveTheListAsItWas() {
        val cars = repository()
        // The backend holds this plate on another account.
        assertTrue(cars.addOrUpdateVehicle("GH-789-JK", "308", null).materialize().blockingGet().error is CarAlreadyAttributedException)
        val seen = cars.observeCars().test()
        waitUntil { seen.values().isNotEmpty() }
        // The delete is refused because the vehicle belongs to an upcoming seeded order.
        assertTrue(cars.deleteCar("AB-123-CD").materialize<Unit>().blockingGet().error is CarInUseException)
        cars.getUserCars(true).blockingGet()
        // Every list the observer got, including the one after the forced read, still holds the
        // refused vehicle.
        assertTrue(seen.values().all { list -> list.any { it.plateNumber == "AB-123-CD" } })
    }
}
