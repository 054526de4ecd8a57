/*
 * Loads the user's address list and exposes it through observable fields for data binding.
 * addresses holds one row view model per address. screenState holds an error or empty-state panel
 * and is null while loading or while rows are shown. isLoading drives the progress indicator. The
 * load runs on the io scheduler and delivers on main, and rows and panel buttons call back through
 * navigator, which the fragment attaches only while resumed.
 */
package com.bravabex.ui.account.address

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import errors.ErrorMapper
import app.util.AddressFormatter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider
import ui.commons.InfoActionItem
import address.ObserveUserAddressListUseCase
import app.ui.base.BaseViewModel

class AddressListViewModel(
    private val observeUserAddressListUseCase: ObserveUserAddressListUseCase,
    private val resourceProvider: ResourceProvider,
    private val addressFormatter: AddressFormatter
) : BaseViewModel(), LifecycleObserver {
    /**
     * While this is null, edit and add requests are silently dropped.
     */
    var navigator: Navigator? = null

    val addresses = ObservableArrayList<UserAdressViewModel>()

    val screenState = ObservableField<InfoActionItem>()

    val isLoading = ObservableBoolean(false)

    private var addressesDisposable: Disposable? = null

    /**
     * This runs on every resume and each run replaces the previous subscription in compositeDisposable.
     * Retry calls it directly too. The earlier subscription is disposed first.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        addressesDisposable?.let { compositeDisposable.remove(it) }
        // doOnSubscribe shows the loader and clears any panel. doOnNext hides it on the first
        // emission, so a stream that keeps emitting does not leave it spinning. doFinally hides it
        // on error, completion or disposal.
        val disposable =
            observeUserAddressListUseCase
                .execute()
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .doOnNext { isLoading.set(false) }
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.main())
                .subscribe(
                    ::showAddresses,
                    ::showError
                )
        // Kept separately so the next call can remove just this subscription without clearing the
        // others in compositeDisposable.
        addressesDisposable = disposable
        compositeDisposable += disposable
    }

    private fun showError(throwable: Throwable) {
        // Errors show a panel whose title and image come from ErrorMapper and whose Retry button
        // resubscribes via onResume; any rows already in addresses are left in place.
        screenState.set(
            InfoActionItem(
                titleRes = ErrorMapper.titleRes(throwable),
                imageRes = ErrorMapper.imageRes(throwable),
                actions = listOf(
                    ActionViewModel(
                        text = R.string.common_retry,
                        onClick = ::onResume
                    )
                )
            )
        )
    }

    private fun showAddresses(list: List<UserPostalAddress>) {
        // Each emission rebuilds the rows from scratch, so an emission of 3 addresses after one of
        // 5 leaves exactly 3 rows.
        addresses.clear()
        screenState.set(null)
        // An empty result shows a panel whose Add button leads to the add screen instead of rows.
        if(list.isEmpty()){
            screenState.set(
                InfoActionItem(
                    titleRes = R.string.empty_state_address ,
                    imageRes = R.drawable.empty_state_purchase,
                    actions = listOf(
                        ActionViewModel(
                            text = R.string.add_address,
                            onClick = ::onAddNewAddress
                        )
                    )
                )
            )
        }else{
            addresses.addAll(
                list.map {
                    // Every row is in EDIT mode, and tapping it sends its address to
                    // onEditAddress.
                    UserAdressViewModel(
                        address = it,
                        addressFormatter = addressFormatter,
                        onClick = ::onEditAddress,
                        mode = UserAdressViewModel.Mode.EDIT,
                        dropDownLayoutRes = R.layout.view_user_address_list_item,
                        dropDownBRId = 11
                    )
                }

            )
        }
    }

    private fun onEditAddress(address: UserPostalAddress) {
        navigator?.navigateToEditAddress(address)
    }

    private fun onAddNewAddress() {
        navigator?.navigateToAddAddress()

    }

    private fun hideLoading() {
        isLoading.set(false)
    }

    private fun showLoading() {
        isLoading.set(true)
        screenState.set(null)
    }


    /**
     * Implemented by the hosting fragment, which performs the actual navigation.
     */
    interface Navigator {
        fun navigateToEditAddress(address: UserPostalAddress)
        fun navigateToAddAddress()
    }

}
