/*
 * Shows the user's chosen postal address inside a card and lets the user change it. When attached
 * to a window, the view subscribes to the address list stream and, if nothing is selected yet,
 * picks the id stored in preferences or else the first address. Taps open either a selector sheet
 * or an edit sheet, and both report back through listeners that end in selectAddress. That method
 * updates the card, notifies onItemSelectedListener and stores the id. Sheet listeners are found
 * by tag and attached when the view is attached, then cleared on detach along with the
 * subscription.
 */
package com.bravabex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.card.MaterialCardView
import com.bravabex.BravaBex
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.data.account.SharedPrefsLastSelectedAddress
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.account.address.EditUserAddressFragment
import com.bravabex.ui.account.address.UserAdressViewModel
import app.databinding.UserAddressBinding
import app.theme.findFragmentManager
import app.theme.resolveThemeColor
import app.util.AddressFormatter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import schedulers.SchedulerProvider
import address.ObserveUserAddressListUseCase

class UserAddressSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.userAddressSelector,
    defStyleRes: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    init {
        // Injection is skipped in the layout editor, so the lateinit fields stay unset there;
        // onAttachedToWindow returns early in that mode for this reason.
        if (!isInEditMode) {
            (context.applicationContext as BravaBex)
                .getAppComponent()
                .injectUserAddressSelector(this)
        }

        orientation = VERTICAL

        // Must run before the rootCard and errorView initializers below, because Kotlin runs init
        // blocks and property initializers in declaration order and findViewById needs the
        // inflated layout.
        inflate(context, R.layout.view_address_selector, this)
    }

    private val rootCard: MaterialCardView = findViewById(R.id.root)
    private val errorView: TextView = findViewById(R.id.error)

    init {
        // Preview of the error state in the layout editor
        if (isInEditMode) {
            // Placed after errorView's initializer so setError can reach it.
            setError("Une erreur de test")
        }
    }

    @Inject
    lateinit var observeUserAddressListUseCase: ObserveUserAddressListUseCase

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var addressFormatter: AddressFormatter

    @Inject
    lateinit var preferences: SharedPrefsLastSelectedAddress

    @Inject
    lateinit var analytics: Analytics

    private val disposables = CompositeDisposable()
    /**
     * Checked against incoming addresses to skip repeats, and left non-null so later list
     * emissions do not override the user's choice.
     */
    private var selectedAddress: UserPostalAddress? = null

    private val addressList = mutableListOf<UserPostalAddress>()
    var onItemSelectedListener: (UserPostalAddress?) -> Unit = {}

    private fun doSelectAddress(address: UserPostalAddress?) {
        if (address == null) {
            // Show edit address dialog
            showAddAddressSheet(null)
        } else {

            // Matches by id rather than by equality. An address whose id is not in the current
            // list opens the edit sheet instead of the selector.
            val isExist = addressList.any { it.id == address.id }

            if (isExist) {
                // Show select address bottom sheet
                val bSheet = AddressSelectorSheet.newInstance(
                    addressList,
                    address
                )
                bSheet.setListener(createSheetListener())
                bSheet.show(findFragmentManager(), "__SELECT_ADDRESS_BOTTOM_SHEET")
            } else {
                // Show edit address dialog
                showAddAddressSheet(address)
            }

        }
    }

    private fun showAddAddressButton() {
        // Clears the card's current content so only the add-address layout remains inside it.
        rootCard.removeAllViewsInLayout()
        inflate(context, R.layout.view_user_address_summary_sub, rootCard)
        rootCard.findViewById<View>(R.id.button)
            .setOnClickListener {
                analytics.trackEvent(Analytics.SegmentEvents.ADDRESS_ADD)
                showAddAddressSheet(null)
            }
    }

    private fun setSelectedAddress(address: UserPostalAddress?) {
        rootCard.removeAllViewsInLayout()

        // Inflated with attachToRoot false and added explicitly below, after the view model is
        // bound.
        val binding = UserAddressBinding.inflate(LayoutInflater.from(context), rootCard, false)
        binding.userAdressViewModel = UserAdressViewModel(
            address = address,
            addressFormatter = addressFormatter,
            onClick = this::doSelectAddress,
            mode = UserAdressViewModel.Mode.SELECT
        )
        rootCard.addView(binding.root)
        // A successful selection also clears any error shown earlier.
        setError(null)
    }

    fun openAddressPicker(address: UserPostalAddress?) {

        // With no known addresses, no sheet is opened; the card switches to the add button
        // instead.
        if (addressList.isEmpty()) {
            showAddAddressButton()
        } else {
            val bSheet = AddressSelectorSheet.newInstance(
                addressList,
                address
            )
            bSheet.setListener(createSheetListener())
            bSheet.show(findFragmentManager(), "__SELECT_ADDRESS_BOTTOM_SHEET")
        }
    }

    fun selectAddress(address: UserPostalAddress?) {

        // Uses UserPostalAddress equality. Selecting the same address again neither notifies the
        // listener nor writes preferences.
        if (address == selectedAddress) {
            // Nothing to do
            return
        }

        if (address != null) {

            // The shouldSave expression below equals isExist || id != -1. Only an address that is
            // both missing from the list and has id -1 is kept out of preferences; for example, id
            // -1 with a list of ids [3, 7] is not saved.
            val isExist = addressList.any { it.id == address.id }

            // Check if should be saved on prefs
            val shouldSave = !(!isExist && address.id == -1)

            // Update pointer
            selectedAddress = address


            // Notify the listener that a new address has been selected
            onItemSelectedListener(address)

            // Update View
            setSelectedAddress(address)

            // Save address selected
            if (shouldSave) {
                // Read back in onAttachedToWindow to restore the selection when the list arrives.
                preferences.lastSelected = address.id
            }

        } else {
            // A null address only swaps the card to the add button; selectedAddress and the
            // listener are left untouched.
            showAddAddressButton()
        }
    }

    private fun createAddressSavedListener(): EditUserAddressFragment.AddressSavedListener {
        return object : EditUserAddressFragment.AddressSavedListener {
            override fun onAddressSaved(userAddress: UserPostalAddress) {
                analytics.trackEvent(
                    Analytics.SegmentEvents.ADDRESS_SELECT,
                    EventProperties.savedProperties(false)
                )
                // Goes through selectAddress, so a saved address is displayed, reported and stored
                // like any other selection.
                selectAddress(userAddress)
            }
        }
    }

    private fun showAddAddressSheet(address: UserPostalAddress?) {

        val bSheet = EditUserAddressFragment.newInstance(address)
        bSheet.setListener(createAddressSavedListener())
        // This tag is how onAttachedToWindow and onDetachedFromWindow find the sheet again.
        bSheet.show(findFragmentManager(), "__TAG_ADD_ADDRESS")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // No subscription or listener wiring in the editor, where injected fields are unset.
        if (isInEditMode) {
            showAddAddressButton()
            return
        }

        observeUserAddressListUseCase
            .observe()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(
                {

                    // The list is rebuilt from every emission, so it always mirrors the latest
                    // stream value.
                    addressList.clear()

                    if (it.isEmpty()) {
                        // Resetting here means the next non-empty emission will auto-select again.
                        selectedAddress = null
                        showAddAddressButton()
                    } else {
                        addressList.addAll(it)

                        // Auto-selection happens only when nothing is chosen yet. With
                        // lastSelected = 7 and ids [3, 7], address 7 is picked; with ids [3, 5],
                        // address 3 is picked.
                        if (selectedAddress == null) {
                            val lastSelected = preferences.lastSelected
                            val address = it.find { address ->
                                address.id == lastSelected
                            } ?: it.first()
                            // Also rewrites the stored id, which becomes the first address's id
                            // when the remembered one is gone.
                            selectAddress(address)
                        }
                    }

                }
            )
            .addTo(disposables)

        // Sheets still held by the fragment manager under these tags get fresh listeners pointing
        // at this view instance.
        val manager = findFragmentManager()

        val address = manager
            .findFragmentByTag("__SELECT_ADDRESS_BOTTOM_SHEET")
            ?.let { fragment ->
                if (fragment is AddressSelectorSheet) {
                    fragment
                } else {
                    null
                }
            }


        // The safe cast leaves the call skipped when the tag holds some other fragment type.
        address?.setListener(createSheetListener())

        val edit = manager
            .findFragmentByTag("__TAG_ADD_ADDRESS")
            ?.let { fragment ->
                if (fragment is EditUserAddressFragment) {
                    fragment
                } else {
                    null
                }
            }

        edit?.setListener(createAddressSavedListener())

    }

    private fun createSheetListener(): AddressSelectorSheet.AddressSelectionListener {
        return object :
            AddressSelectorSheet.AddressSelectionListener {
            override fun onModifyAddress(
                userAddress: UserPostalAddress
            ) {
                editAddress(userAddress)
            }

            override fun onAddressSelected(userAddress: UserPostalAddress) {
                selectAddress(userAddress)
            }

            override fun onAddAddress() {
                showAddAddressSheet(null)
            }
        }
    }

    override fun onDetachedFromWindow() {

        val manager = findFragmentManager()

        val address = manager
            .findFragmentByTag("__SELECT_ADDRESS_BOTTOM_SHEET")
            ?.let { fragment ->
                if (fragment is AddressSelectorSheet) {
                    fragment
                } else {
                    null
                }
            }
        // Dropping the listener keeps the sheet from calling back into a detached view.
        address?.setListener(null)


        val add = manager
            .findFragmentByTag("__TAG_ADD_ADDRESS")
            ?.let { fragment ->
                if (fragment is EditUserAddressFragment) {
                    fragment
                } else {
                    null
                }
            }

        add?.setListener(null)

        // clear rather than dispose keeps the composite usable when the view is attached again.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    private fun editAddress(userAddress: UserPostalAddress) {
        // Editing reuses the add sheet, prefilled with the given address.
        showAddAddressSheet(userAddress)
    }

    fun setError(text: CharSequence?) {
        if (text == null) {
            errorView.visibility = View.GONE
            // A null text also resets the card stroke to the normal control colour.
            rootCard.setStrokeColor(context.resolveThemeColor(R.attr.colorControlNormal))
        } else {
            errorView.text = text
            errorView.visibility = View.VISIBLE
            rootCard.setStrokeColor(context.resolveThemeColor(R.attr.colorError))
        }
    }

    fun getError(): CharSequence? {
        // A hidden error counts as none, even if the TextView still holds old text.
        return if (errorView.visibility == View.VISIBLE) {
            errorView.text
        } else {
            null
        }
    }

    /**
     * Read-only view of the current selection; it can be stale after selectAddress(null), which
     * leaves it unchanged.
     */
    val selectedItem: UserPostalAddress?
        get() = selectedAddress

    companion object
}
