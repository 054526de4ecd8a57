/*
 * Exposes the repository's stream of car lists unchanged, for callers that react to each list.
 */
package account.car

import com.bravabex.data.car.CarRepository
import com.bravabex.domain.account.car.Car
import io.reactivex.rxjava3.core.Observable

class ObserveCarsUseCase(private val carRepository: CarRepository) {
    fun observeCars(): Observable<List<Car>> = carRepository.observeCars()
}
