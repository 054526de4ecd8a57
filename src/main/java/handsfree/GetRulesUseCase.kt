package handsfree

import com.bravabex.data.handsfree.HandsFreeRepository
import com.bravabex.domain.handsfree.neo.HandsFreeRules
import gk.Single

class GetRulesUseCase(private val handsFreeRepository: HandsFreeRepository) {

    /**
     * Passes the repository's rules through unchanged, with no caching here.
     */
    fun getRules(): Single<HandsFreeRules> {
        return handsFreeRepository.getRules()
    }

}
