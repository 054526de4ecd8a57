/*
 * Streams the selection offered for repeating the last on-street purchase, recomputed whenever the
 * last purchase or the car list changes.
 */
package app.factory

import com.bravabex.data.car.CarRepository
import com.bravabex.data.order.dao.OnStreetRepeatPurchaseRepository
import io.reactivex.rxjava3.core.Observable
import onstreet.purchase.PurchaseSelection

class RepeatPurchaseUseCase(
    private val onStreetRepeatPurchaseRepository: OnStreetRepeatPurchaseRepository,
    private val carRepository: CarRepository
) {
    fun observeRepeatPurchase(): Observable<PurchaseSelection> {
        // combineLatest emits nothing until both sources have emitted at least once.
        return Observable.combineLatest(
            onStreetRepeatPurchaseRepository.observeLastPurchase(),
            carRepository.observeCars(),
            RepeatPurchaseCombiner
        )
    }
}
