/*
 * Exposes the repository's configuration stream and a delayed reload request.
 */
package handsfree

import com.bravabex.data.handsfree.HandsFreeRepository
import com.bravabex.domain.handsfree.neo.OnDemandConfiguration
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ObserveHandsFreeUseCase(private val handsFreeRepository: HandsFreeRepository) {

    fun observeConfigurations(): Observable<List<OnDemandConfiguration>> {
        // Drops a list that equals the one before it, so subscribers see only changes.
        return handsFreeRepository.observeHandsFreeActivation()
            .distinctUntilChanged()
    }

    // Reloads the configuration after a two-second delay
    fun reloadPeriodically(): Completable {
        // reloadConfig() is called now, but its Completable is subscribed only after the timer
        // fires, and a reload error ends this Completable.
        return Completable.timer(2, TimeUnit.SECONDS)
            .andThen(handsFreeRepository.reloadConfig())
    }
}
