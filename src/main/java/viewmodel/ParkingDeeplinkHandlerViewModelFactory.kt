/*
 * Creates one ParkingDeeplinkHandlerViewModel per call. Every view model it builds gets the same
 * injected asset loader and login-state use case. The deep link, including null, is passed through
 * unchanged.
 */
package viewmodel

import account.factory.IsUserLoggedInUseCase
import app.asset.AssetDetailsLoader
import com.bravabex.data.deeplinks.ParkingDeeplink
import com.bravabex.ui.deeplinks.ParkingDeeplinkHandlerViewModel

/**
 * Builds the parking deep link view model around one extracted link, null when the intent had no
 * URI.
 */
class ParkingDeeplinkHandlerViewModelFactory(
    private val getAssetUseCase: AssetDetailsLoader,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
) {

    fun create(deeplink: ParkingDeeplink?) =
        ParkingDeeplinkHandlerViewModel(getAssetUseCase, isUserLoggedInUseCase, deeplink)
}
