/*
 * Loads the conditions summary for a right identified by a string id, returning RightRepository's
 * Single as is.
 */
package right.file

import com.bravabex.data.right.RightRepository
import com.bravabex.domain.right.RightConditionsSummary
import io.reactivex.rxjava3.core.Single

class RightConditionsLoader(
    private val rightRepository: RightRepository
) {

    fun loadConditionsSummary(rightId: String): Single<RightConditionsSummary> {
        return rightRepository.getRightConditionsSummary(rightId)
    }
}
