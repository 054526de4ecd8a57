/*
 * Builds a HandsFreeEditConfigViewModel for a given edit request, passing every model the single
 * HandsFreeConfigEditor held by the factory.
 */
package app.handsfree.ui

import com.bravabex.domain.handsfree.neo.EditHandsFreeConfigRequest
import com.bravabex.domain.handsfree.neo.HandsFreeConfigEditor
import com.bravabex.ui.handsfree.HandsFreeEditConfigViewModel

class HandsFreeEditConfigViewModelFactory(
        private val changeVehicles: HandsFreeConfigEditor
) {

    fun create(editRequest: EditHandsFreeConfigRequest): HandsFreeEditConfigViewModel {
        return HandsFreeEditConfigViewModel(editRequest, changeVehicles)
    }
}
