/*
 * Shows a full-screen dialog for editing one saved postal address and passes the view model's
 * results to the screen and to an optional AddressSavedListener. The address comes in through the
 * fragment arguments set by newInstance. onViewCreated reads it, builds EditUserAddressViewModel
 * through the injected factory and binds it to the layout. The view model reports back through
 * ViewCallbacks, which are attached in onResume and cleared in onPause, so results only reach the
 * fragment while it is resumed. Saving, updating and picking an address proposal all end by
 * closing the dialog and handing the address to the listener.
 */
package com.bravabex.ui.account.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseDialogFragment
import extensions.BrowserUtils
import com.bravabex.analytics.Analytics
import com.bravabex.domain.booking.AddressNotMatchException
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.view.NeoDialogBuilder
import app.databinding.EditAddressFragmentBinding
import errors.ErrorMapper
import app.address.ui.EditUserAddressViewModelFactory
import toast.Toaster

class EditUserAddressFragment : BaseDialogFragment(),
    EditUserAddressViewModel.ViewCallbacks,
    AddressLookUpFragment2.AddressSelectionListener {

    /**
     * Held only as a plain field and never put in the arguments, so a fragment that the system
     * recreates starts with null here until setListener is called again.
     */
    private var listener: AddressSavedListener? = null
    /**
     * Both lateinit fields must be assigned before use: viewModelFactory before onViewCreated and
     * analytics before onResume. Reading either one unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analytics: Analytics
    lateinit var viewModelFactory: EditUserAddressViewModelFactory

    private lateinit var binding: EditAddressFragmentBinding
    private lateinit var viewModel: EditUserAddressViewModel

    fun setListener(listener: AddressSavedListener?) {
        this.listener = listener
    }

    interface AddressSavedListener {
        fun onAddressSaved(address: UserPostalAddress)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditAddressFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Runs only when this fragment has no EditUserAddressViewModel yet, so after a
                // configuration change the kept view model is reused and the arguments are not
                // read again. A null address argument gives addressId -1.
                return viewModelFactory.createViewModel(
                    addressId = readAddressArgument()?.id ?: -1,
                    address = readAddressArgument()
                ) as T
            }
        }).get(EditUserAddressViewModel::class.java)
        // Registers the view model for lifecycle events only when its type implements
        // LifecycleObserver.
        if (model is LifecycleObserver) {
            lifecycle.addObserver(model)
        }
        viewModel = model
        binding.viewModel = viewModel
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen. The null checks skip this when the
        // fragment has no dialog or no window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onResume() {
        super.onResume()
        analytics.screen(Analytics.ScreenName.EDIT_USER_ADDRESS)
        // Callbacks are set here and cleared in onPause, so this reference never points at a
        // paused fragment.
        viewModel.setCallbacks(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setCallbacks(null)
    }

    // ==========================================================================================
    // ViewCallbacks
    // ==========================================================================================

    override fun showAddressSaved(address: UserPostalAddress) {
        dismissDialog()
        listener?.onAddressSaved(address)
    }

    override fun openUrl(url: String) {
        BrowserUtils.openUrl(requireContext(), url)
    }

    override fun showCifNifMismatch() {
        NeoDialogBuilder(requireContext())
            .addTitleRes(R.string.warning_cifnif_vat_title, true)
            .addMessageRes(R.string.warning_cifnif_vat_desc)
            .addPrimaryButton(R.string.warning_cifnif_action_continue) {
                // Continue submits the same form again with skipCifNifVatCheck set to true. Cancel
                // only closes the warning.
                viewModel.validateAndSubmit(skipCifNifVatCheck = true)
            }
            .addSecondaryButton(R.string.warning_cifnif_action_cancel)
            .show()
    }

    override fun showAddressMismatch(shouldSave: Boolean, throwable: AddressNotMatchException) {
        // Lets the user choose between the entered address and the proposals carried in the
        // exception. A chosen address is handled by onAddressChosen below, which also closes this
        // dialog.
        val dialog = AddressLookUpFragment2.newInstance(
            shouldSave = shouldSave,
            userAddress = throwable.initalAddress,
            proposals = throwable.proposal
        )
        dialog.show(childFragmentManager, "TAG_CHALLENGE_WINDOW")
    }

    override fun onError(throwable: Throwable) {
        // The OK button has no handler, so the edit dialog stays open and the form can be
        // corrected.
        AlertDialog.Builder(requireContext())
            .setMessage(ErrorMapper.messageFor(throwable))
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }

    override fun onAddressUpdated(address: UserPostalAddress) {
        // Unlike showAddressSaved, an update first shows a long success toast, then closes the
        // dialog and notifies the listener.
        Toaster.makeToast(context, getString(R.string.success_address_updated), Toast.LENGTH_LONG).show()
        dismissDialog()
        listener?.onAddressSaved(address)
    }

    override fun onDeleteCompleted() {
        dismissDialog()
    }

    override fun onFormDismissed() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.nif_hint)
            .setMessage(R.string.nif_account_info_explanation)
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }

    override fun onDeleteRequested() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_name)
            .setMessage(getString(R.string.remove_address_question))
            .setPositiveButton(R.string.dialog_yes) { _, _ -> viewModel.deleteAddress() }
            .setNegativeButton(R.string.dialog_cancel, null)
            .show()
    }

    // ==========================================================================================
    // AddressSelectionListener
    // ==========================================================================================

    override fun onAddressChosen(userAddress: UserPostalAddress) {
        dismissDialog()
        listener?.onAddressSaved(userAddress)
    }

    fun onSelectionCancelled() {
        dismissDialog()
    }

    // ==========================================================================================
    // Private
    // ==========================================================================================

    private fun readAddressArgument(): UserPostalAddress? {
        // Returns null when newInstance was given a null address. requireArguments throws if the
        // fragment was created without arguments.
        return requireArguments().getParcelable(ADDRESS)
    }

    companion object {
        // Extra's
        private const val ADDRESS = "ADDRESS"

        /**
         * Stores the address, which may be null, under ADDRESS so that onViewCreated can read it
         * back, also after the system recreates the fragment.
         */
        fun newInstance(userAddress: UserPostalAddress?): EditUserAddressFragment {
            val fragment = EditUserAddressFragment()
            val args = Bundle().apply { putParcelable(ADDRESS, userAddress) }
            fragment.arguments = args
            return fragment
        }
    }
}
