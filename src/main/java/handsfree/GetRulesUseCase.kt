/*
 * Passes on the repository's rules Single unchanged, with no caching, mapping or error handling.
 */
package handsfree

import com.bravabex.data.handsfree.HandsFreeRepository
import io.reactivex.rxjava3.core.Single
import com.bravabex.domain.handsfree.neo.HandsFreeRules

class GetRulesUseCase(private val handsFreeRepository: HandsFreeRepository) {

    fun getRules(): Single<HandsFreeRules> {
        return handsFreeRepository.getRules()
    }

}
