/*
 * Passes a right id straight to the account repository and returns its Single of vehicle-and-right
 * entries unchanged.
 */
package app.car

import com.bravabex.data.account.AccountRepository
import com.bravabex.domain.account.car.VehicleAndRight
import io.reactivex.rxjava3.core.Single

class RightVehiclesSource(
    private val accountRepository: AccountRepository
) {
    fun vehiclesForRight(rightId: String): Single<List<VehicleAndRight>> =
        accountRepository.getVehiclesAndRights(rightId)
}
