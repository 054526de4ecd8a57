/*
 * Deletes a car by its plate number, passing the repository's Completable straight through.
 */
package account.car

import com.bravabex.data.car.CarRepository
import io.reactivex.rxjava3.core.Completable

class DeleteCarUseCase(private val carRepository: CarRepository) {
    fun deleteCar(plateNumber: String): Completable =
        carRepository.deleteCar(plateNumber = plateNumber)
}
