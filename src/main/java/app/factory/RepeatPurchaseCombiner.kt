/*
 * Merges the last purchase selection with the current car list, keeping the selection's other
 * values but putting in a car that is still present.
 */
package app.factory

import com.bravabex.domain.account.car.Car
import io.reactivex.rxjava3.functions.BiFunction
import onstreet.purchase.PurchaseSelection

internal object RepeatPurchaseCombiner : BiFunction<PurchaseSelection, List<Car>, PurchaseSelection> {
    override fun apply(lastPurchaseSelection: PurchaseSelection, allCars: List<Car>): PurchaseSelection {
        val lastPurchaseVehicle = PurchaseSelection.NoSelection.run { lastPurchaseSelection.carOf() }

        // Prefers the car whose ID matches the last purchase's vehicle, and falls back to the
        // first car flagged default.
        val matchingCar = allCars.firstOrNull { it.carId == lastPurchaseVehicle?.carId }
            ?: allCars.firstOrNull { it.default }

        // A selection that is neither long-rate nor short-rate, or a case with no usable car,
        // yields NoSelection.
        return when {
            matchingCar == null -> PurchaseSelection.NoSelection

            lastPurchaseSelection is PurchaseSelection.LongRateSelection ->
                lastPurchaseSelection.copy(
                    vehicle = matchingCar
                )

            lastPurchaseSelection is PurchaseSelection.ShortRateSelection ->
                lastPurchaseSelection.copy(
                    vehicle = matchingCar
                )

            else -> PurchaseSelection.NoSelection
        }
    }
}
