/*
 * Answers once whether any hands-free configuration exists, using only the first list the
 * repository stream emits.
 */
package handsfree

import com.bravabex.data.handsfree.HandsFreeRepository
import com.bravabex.domain.handsfree.neo.OnDemandConfiguration
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class IsHandsFreeActivatedUseCase(private val handsFreeRepository: HandsFreeRepository) {

    fun observeActivated(): Single<Boolean> {
        // An empty default means a stream that completes without emitting gives false, and a first
        // emission of two configurations gives true.
        return handsFreeRepository.observeHandsFreeActivation()
            .first(emptyList())
            .map(NonEmptyCheck)
    }

    private object NonEmptyCheck : Function<List<OnDemandConfiguration>, Boolean> {
        override fun apply(it: List<OnDemandConfiguration>) = it.isNotEmpty()
    }
}
