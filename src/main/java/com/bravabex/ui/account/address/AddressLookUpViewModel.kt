package com.bravabex.ui.account.address

import ui.format.PostalAddressFormatter
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.utils.AddressHighlightDiffStyle
import app.util.AddressFormatter
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider
import usecases.SaveUserAddressUseCase
import usecases.UpdateAddressUseCase
import app.ui.base.BaseViewModel

class AddressLookUpViewModel(
    private val userAddress: UserPostalAddress,
    private val proposals: List<UserPostalAddress>,
    private val shouldSaveAddress: Boolean,
    private val saveUserAddressUseCase: SaveUserAddressUseCase,
    private val updateAddressUseCase: UpdateAddressUseCase,
    private val resourcesProvider: ResourceProvider,
    private val addressFormatter: AddressFormatter,
    private val analytics: Analytics
) : BaseViewModel(), LifecycleObserver {

    val loadingState = ObservableBoolean(false)
    /**
     * Computed once at construction, since proposals never change for this view model.
     */
    private val hasNoProposals = proposals.isEmpty()
    val isWithoutProposals
        get() = hasNoProposals
    val explanationResId = if (proposals.isEmpty()) {
        R.string.verify_address_explanation_without_proposal
    }else {
        R.string.verify_address_explanation_proposal
    }
    val buttonText: String =  if (proposals.isEmpty()) {
        resourcesProvider.getString(R.string.login_tos_confirm)
    } else {
        resourcesProvider.getString(R.string.a7_button_done)
    }

    /**
     * The user's own address, shown with differences from the first proposal marked as errors;
     * with no proposals there is nothing to compare against.
     */
    val originalAddressItem = SelectableAddressViewModel(
        address = userAddress,
        selectedListener = ::onAddressSelected,
        resourcesProvider = resourcesProvider,
        addressFormatter = addressFormatter,
        highlightDiffStyle = AddressHighlightDiffStyle.HIGHLIGHT_ERROR,
        diffAddress = proposals.firstOrNull()
    )

    /**
     * One item per proposal, each highlighting what it corrects relative to the user's address.
     */
    val selectableAddresses = proposals.map {
        SelectableAddressViewModel(
            address = it,
            selectedListener = ::onAddressSelected,
            resourcesProvider = resourcesProvider,
            addressFormatter = addressFormatter,
            highlightDiffStyle = AddressHighlightDiffStyle.HIGHLIGHT_CORRECTIONS,
            diffAddress = userAddress
        )
    }
    private var selectedAddress: SelectableAddressViewModel? = null
    var listener: Listener? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        selectDefaultAddress()
    }

    /**
     * With proposals the first one is preselected; otherwise the user's own address is, so a
     * selection always exists after ON_CREATE.
     */
    private fun selectDefaultAddress() {
        if (proposals.isNotEmpty()) {
            selectableAddresses.first().select()
        } else {
            originalAddressItem.select()
        }
    }

    /**
     * Keeps a single selection: the previous item is deselected unless the same item is selected
     * again.
     */
    fun onAddressSelected(address: SelectableAddressViewModel) {
        if (address != selectedAddress) {
            selectedAddress?.deselect()
        }
        selectedAddress = address
    }

    fun handleError(throwable: Throwable) {
        listener?.onError(throwable)
    }

    fun handleSaved(userAddress: UserPostalAddress) {
        listener?.onAddressSaved(userAddress)
    }

    fun onConfirmClicked() {
        selectedAddress?.let { item ->
            analytics.trackEvent(
                event = Analytics.SegmentEvents.ADDRESS_SELECTED,
                properties = EventProperties.typeSelectedProperties(isOriginal = item.address == userAddress)
            )
            // Confirming the unchanged address when no proposal exists asks the user through the
            // listener before saving; in every other case the flow continues directly.
            if (item == originalAddressItem && proposals.isEmpty()) {
                listener?.showProposal(proposal = PostalAddressFormatter.formatShortAddress(originalAddressItem.address))
            } else {
                continueFlow()
            }
        }
    }

    private fun hideLoadingAfterSave(viewModel: AddressLookUpViewModel) {
        viewModel.loadingState.set(false)
    }

    private fun hideLoadingAfterUpdate(viewModel: AddressLookUpViewModel) {
        viewModel.loadingState.set(false)
    }

    /**
     * Does nothing until an address is selected. When saving is off, the selected address is
     * handed straight to the listener without any request.
     */
    fun continueFlow() {
        selectedAddress?.let {
            if (shouldSaveAddress) {
                // Adding to compositeDisposable ties the request to the view model's lifetime so
                // it can be disposed with it.
                compositeDisposable += (
                    if (userAddress.addressId == -1) {
                        saveUserAddressUseCase.saveAddress(it.address, changedInUserProfile = false)
                            .doOnSubscribe { loadingState.set(true) }
                            .doOnTerminate { hideLoadingAfterSave(this) }
                    } else {
                        updateAddressUseCase.updateAddress(
                            addressId = userAddress.addressId,
                            userPostalAddress = it.address,
                            changedInUserProfile = false
                        )
                            .doOnSubscribe { loadingState.set(true) }
                            .doOnTerminate { hideLoadingAfterUpdate(this) }
                    })
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribe(::handleSaved, ::handleError)
            } else {
                listener?.onAddressSaved(it.address)
            }
        }
    }

    interface Listener {
        fun showProposal(proposal: String)
        fun onAddressSaved(address: UserPostalAddress)
        fun onError(throwable: Throwable)
    }
}
