/*
 * Exposes the car repository's stream of car lists unchanged, so subscribers see each list the
 * repository emits.
 */
package app.car

import com.bravabex.data.car.CarRepository
import com.bravabex.domain.account.car.Car
import io.reactivex.rxjava3.core.Observable

class CarListSource(
    private val accountVehiclesRepository: CarRepository
) {
    fun observeCarList(): Observable<List<Car>> = accountVehiclesRepository.observeCars()
}
