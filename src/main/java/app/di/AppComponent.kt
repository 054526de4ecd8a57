/*
 * Declares the Dagger component for the BravaBex application. It injects the application itself
 * and exposes ObserveUserAddressListUseCase and Analytics instances to callers. It also offers
 * member injection for four custom view types.
 */
package app.di

import com.bravabex.BravaBex
import com.bravabex.analytics.Analytics
import com.bravabex.ui.view.CMICardsSpinner
import com.bravabex.ui.view.UserAddressSelector
import com.bravabex.ui.view.UserCardsSpinner
import com.bravabex.ui.view.UserVehiclesSpinner
import dagger.android.AndroidInjector
import address.ObserveUserAddressListUseCase

interface AppComponent : AndroidInjector<BravaBex> {

    /**
     * The builder binds the BravaBex application instance into the component.
     */
    abstract class AppComponentBuilder : AndroidInjector.Builder<BravaBex>()

    /**
     * Returns the component's ObserveUserAddressListUseCase binding.
     */
    fun getDispatchingInjector(): ObserveUserAddressListUseCase

    fun getAnalytics(): Analytics

    fun injectCmiCardsSpinner(target: CMICardsSpinner)

    fun injectUserAddressSelector(target: UserAddressSelector)
    fun injectUserCardsSpinner(target: UserCardsSpinner)
    fun injectUserVehiclesSpinner(userVehiclesSpinner: UserVehiclesSpinner)
}
