/*
 * Holds a ResourceProvider so callers can build an OpeningHoursFragmentViewModel from an
 * OpeningHours value alone, passing both straight to its constructor.
 */
package ui.carpark.access

import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.asset.OpeningHours
import com.bravabex.ui.carpark.OpeningHoursFragmentViewModel

class OpeningHoursViewModelFactory constructor(private val resourceProvider: ResourceProvider) {
    fun create(hours: OpeningHours): OpeningHoursFragmentViewModel {
        return OpeningHoursFragmentViewModel(hours, resourceProvider)
    }

}
