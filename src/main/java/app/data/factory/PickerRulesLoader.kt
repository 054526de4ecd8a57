/*
 * Loads the picker rules for extending an asset's session, optionally narrowed to one rate.
 */
package app.data.factory

import com.bravabex.data.onstreet.OnStreetRepository
import com.bravabex.domain.onstreet.OnStreetZoneRules
import io.reactivex.rxjava3.core.Single

class PickerRulesLoader(private val onStreetRepository: OnStreetRepository) {

    fun loadPickerRules(assetId: Long, rateId: String?): Single<OnStreetZoneRules> =
            onStreetRepository.getPickerRulesForExtend(assetId, rateId.orEmpty())
}
