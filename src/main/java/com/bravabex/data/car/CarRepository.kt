/*
 * Keeps the user's vehicles in three places: a cache of raw vehicles under one key, a
 * BehaviorSubject of domain cars that observers follow, and the default plate held by
 * DefaultCarRepository. Reads use the cache unless forced or empty, and otherwise call the API,
 * which also sets the first vehicle as default when none is stored. Saves and deletes drop the
 * cache so the next read refetches. They also turn known server error codes into domain exceptions
 * and patch the subject's list in place.
 */
package com.bravabex.data.car

import com.bravabex.data.cache.Cache
import com.bravabex.data.order.api.WSVehicle
import com.bravabex.data.order.toDomain
import com.bravabex.data.util.mapBravabexApiErrorCode
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.car.AccountBlackListedException
import com.bravabex.domain.car.CarAlreadyAttributedException
import com.bravabex.domain.car.CarInUseException
import com.bravabex.domain.car.CarLinkToPermitException
import com.bravabex.domain.car.CarWrongDisplayException
import com.bravabex.domain.car.CarWrongExpireTimeException
import com.bravabex.domain.car.CarWrongPlateNumberException
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.threeten.bp.ZonedDateTime
import schedulers.SchedulerProvider

class CarRepository(
    private val api: CarApi,
    private val cache: Cache<Array<WSVehicle>>,
    private val defaultCarRepository: DefaultCarRepository
) {
    /**
     * Holds the list from the last fetch, or as patched by a save or delete. cleanUserData
     * replaces it rather than clearing it, so hasValue is false again afterwards.
     */
    private var carsSubject: BehaviorSubject<List<Car>> = BehaviorSubject.create<List<Car>>()

    fun cleanUserData() {
        cache.drop(CACHE_KEY)
        carsSubject = BehaviorSubject.create()
        defaultCarRepository.remove()
    }

    /**
     * If forceToRefresh is false and a cached array exists, the result comes from the cache
     * without touching the API or the subject.
     */
    fun getUserCars(forceToRefresh: Boolean = false): Single<List<Car>> {
        val defaultPlate = defaultCarRepository.getDefaultLicensePlate()
        val cachedCars = if (!forceToRefresh) {
            cache.get(CACHE_KEY)
        } else {
            null
        }

        return if (cachedCars != null) {
            // With no stored default, the first cached vehicle's plate is passed as the default;
            // for example, cached [A, B] passes A.
            val list = cachedCars.map { car -> car.toDomain(defaultPlate ?: cachedCars.firstOrNull()?.licensePlate) }
            Single.just(list)
        } else {
            api.getCarList().doOnSuccess { carsList ->
                cache.put(CACHE_KEY, carsList.toTypedArray())
                // The default is set only when none was stored, so a chosen default survives
                // refreshes.
                if (defaultPlate == null) {
                    carsList.firstOrNull()?.licensePlate?.let {
                        defaultCarRepository.setDefaultLicensePlate(it)
                    }
                }
            }.subscribeOn(SchedulerProvider.io)
                .map { carsList ->
                    carsList.map { car ->
                        car.toDomain(defaultPlate ?: carsList.firstOrNull()?.licensePlate)
                    }
                }
                .doOnSuccess { cars -> carsSubject.onNext(cars) }
        }
    }

    fun observeCars(): Observable<List<Car>> {

        // With no list loaded yet, a forced API fetch fills the subject first, and then the
        // subject is followed. distinctUntilChanged skips emissions of an equal list.
        return if (!carsSubject.hasValue()) {
            getUserCars(true)
                .subscribeOn(SchedulerProvider.io)
                .flatMapObservable { carsSubject }.distinctUntilChanged()
        } else {
            carsSubject.distinctUntilChanged()
        }
    }

    fun addOrUpdateVehicle(
        baseLicensePlate: String,
        displayName: String,
        expiration: ZonedDateTime?
    ): Single<Car> {
        return api.createOrUpdateCar(baseLicensePlate, WSVehicleRequest(baseLicensePlate, displayName, expiration))
            .subscribeOn(SchedulerProvider.io)
            .doOnSuccess { car ->
                defaultCarRepository.setDefaultLicensePlate(car.licensePlate)
            }
            .doFinally { cache.drop(CACHE_KEY) }
            .mapBravabexApiErrorCode { _, code, _, exception ->
                when (code) {
                    "account.vehicle.wrong.plate.number" -> CarWrongPlateNumberException()
                    "account.vehicle.already.attributed" -> CarAlreadyAttributedException()
                    "account.vehicle.wrong.expiry.time" -> CarWrongExpireTimeException()
                    "account.vehicle.wrong.display.name" -> CarWrongDisplayException()
                    else -> exception
                }
            }
            .map { car -> car.toDomain(defaultCarRepository.getDefaultLicensePlate()) }
            .doOnSuccess { car ->
                carsSubject.value?.let { currentCars ->
                    // The saved vehicle is now the default one, the others lose that flag
                    val cars = currentCars
                        .filter { it.plateNumber != car.plateNumber }
                        .map { it.copy(default = false) } + car
                    // For example, with a current list of [A, B], saving B gives [A with default
                    // false, the returned B], because any entry with that plate is dropped and the
                    // returned car goes last. Nothing is emitted if no list was loaded.
                    carsSubject.onNext(cars)
                }
            }
    }

    fun deleteCar(plateNumber: String): Completable {
        return api.deleteCar(plateNumber)
            .subscribeOn(SchedulerProvider.io)
            .mapBravabexApiErrorCode { _, code, _, exception ->
                when (code) {
                    "account.locked.blacklisted" -> AccountBlackListedException()
                    "account.vehicle.link.to.permit" -> CarLinkToPermitException()
                    "account.vehicle.in.use" -> CarInUseException()
                    else -> exception
                }
            }
            .doFinally {
                cache.drop(CACHE_KEY)
                // This runs even when the call failed, and it clears the stored default if it
                // named this plate, so the next fetch makes the first vehicle the default.
                if (defaultCarRepository.getDefaultLicensePlate() == plateNumber) {
                    defaultCarRepository.remove()
                }
            }
            .doOnComplete {
                // Only a done delete leaves the list; with no loaded list, an empty list is emitted.
                val currentCars = carsSubject.value
                // If the plate is absent, carToRemove is null, no car equals null, and the list is
                // emitted again unchanged.
                val carToRemove = currentCars?.find { it.plateNumber == plateNumber }
                carsSubject.onNext(currentCars?.filter { it != carToRemove }.orEmpty())
            }
    }

    companion object {
        private const val CACHE_KEY = "vehicles_list"
    }
}
