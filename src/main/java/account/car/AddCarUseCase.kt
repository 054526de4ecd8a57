/*
 * Adds or updates a car through the repository. A null display name is sent as an empty string,
 * and a local expiration time is pinned to the device's default time zone.
 */
package account.car

import com.bravabex.data.car.CarRepository
import com.bravabex.domain.account.car.Car
import io.reactivex.rxjava3.core.Single
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class AddCarUseCase(private val carRepository: CarRepository) {
    fun addOrUpdateCar(
        basePlateNumber: String,
        displayName: String?,
        expiration: LocalDateTime?
    ): Single<Car> = carRepository.addOrUpdateVehicle(
        baseLicensePlate = basePlateNumber,
        displayName = displayName ?: "",
        expiration = expiration?.atZone(ZoneId.systemDefault())
    )
}
