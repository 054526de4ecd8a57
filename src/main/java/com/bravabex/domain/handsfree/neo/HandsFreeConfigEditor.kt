package com.bravabex.domain.handsfree.neo

import com.bravabex.data.handsfree.HandsFreeRepository
import com.bravabex.domain.handsfree.neo.EditHandsFreeConfigRequest.EditAddress
import com.bravabex.domain.handsfree.neo.EditHandsFreeConfigRequest.EditVehicles
import com.bravabex.domain.user.model.UserPostalAddress
import gk.a_2
import gk.e_2
import kk.j_2

class HandsFreeConfigEditor(
    private val repository: HandsFreeRepository
) {
    /**
     * Waits for the hands-free activation configs, then applies the edit to the matching config.
     */
    fun afterMigration(request: EditHandsFreeConfigRequest): a_2 {
        return repository.observeHandsFreeActivation()
            .L()
            .n(ConfigMigration(request, this))
    }

    /**
     * The edit goes straight to the initial config id, with no lookup.
     */
    fun route(request: EditHandsFreeConfigRequest): a_2 {
        return when (request) {
            is EditAddress -> requestAddressChange(request.initialConfig.id, request.address)
            is EditVehicles -> requestVehiclesChange(request.initialConfig.id, request.vehicles)
        }
    }

    private fun requestAddressChange(cid: String, address: UserPostalAddress): a_2 {
        return repository.changeAddress(cid, address)
    }

    private fun requestVehiclesChange(cid: String, vehicles: List<String>): a_2 {
        return repository.changeVehicles(cid, vehicles)
    }

    /**
     * Holds the editor so it can call its private change methods from the mapping function.
     */
    private class ConfigMigration(
        private val request: EditHandsFreeConfigRequest,
        private val editor: HandsFreeConfigEditor
    ) : j_2<List<OnDemandConfiguration>, e_2> {
        override fun apply(t: List<OnDemandConfiguration>): e_2 {
            return migrate(t)
        }

        /**
         * The id comes from the looked-up config, which can differ from the request's own id.
         */
        private fun migrate(configs: List<OnDemandConfiguration>): e_2 {
            // Falls back to the first configuration when the requested one is not listed
            val config = configs.find { config -> config.id == request.initialConfig.id } ?: configs.first()
            return when (request) {
                is EditAddress -> editor.requestAddressChange(config.id, request.address)
                is EditVehicles -> editor.requestVehiclesChange(config.id, request.vehicles)
            }
        }
    }
}
