/*
 * Forwards the repository's Observable unchanged, so when it emits and on which thread are up to
 * the repository.
 */
package usecase

import com.bravabex.data.neopro.NeoProRepository
import com.bravabex.domain.neopro.NeoProConfiguration
import io.reactivex.rxjava3.core.Observable
import java.util.Optional

/** The user's NeoPro configuration, empty when the user has none; follows subscribe and unsubscribe. */
class ObserveNeoProUseCase(private val neoProRepository: NeoProRepository) {

    fun execute(): Observable<Optional<NeoProConfiguration>> = neoProRepository.observeNeoProOwnedConfiguration()
}
