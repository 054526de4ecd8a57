/*
 * Builds a ConfigureHandsFreeViewModel on each call, pairing the two use cases held by the factory
 * with browser screen height, width and user agent given at creation time.
 */
package app.handsfree.ui

import com.bravabex.ui.handsfree.ConfigureHandsFreeViewModel
import handsfree.CreateConfigurationUseCase
import handsfree.GetRulesUseCase

internal class ConfigureHandsFreeViewModelFactory(
        private val createHandsFreeActivationUseCase: CreateConfigurationUseCase,
        private val getRulesUseCase: GetRulesUseCase
) {

    /**
     * Each call returns a new view model, and every model built by this factory shares the same
     * two use case instances.
     */
    fun create(
            browserScreenHeight: Int,
            browserScreenWidth: Int,
            browserUserAgent: String
    ): ConfigureHandsFreeViewModel {
        return ConfigureHandsFreeViewModel(
                getRules = getRulesUseCase,
                createConfiguration = createHandsFreeActivationUseCase,
                browserScreenHeight = browserScreenHeight,
                browserScreenWidth = browserScreenWidth,
                browserUserAgent = browserUserAgent)
    }
}
