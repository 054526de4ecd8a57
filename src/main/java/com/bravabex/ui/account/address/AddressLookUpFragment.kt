/*
 * Shows the result of an address check: the user's entered address and any corrected proposals
 * from the navigation arguments, bound to an AddressLookUpViewModel built from those arguments.
 * The fragment is the view model's Listener only between onResume and onPause, so proposal
 * dialogs, error dialogs and save results appear only while it is in the foreground. A successful
 * save pops back to the address list, and choosing to modify pops back one step. onResume and the
 * listener callbacks rely on the view model that onViewCreated creates.
 */
package com.bravabex.ui.account.address

import app.address.ui.AddressLookUpFragmentArgs
import app.address.ui.AddressLookUpViewModelFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.AddressLookUpBinding
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.view.NeoDialogBuilder
import errors.ErrorMapper
import base.BaseFragment
import toast.Toaster

class AddressLookUpFragment : BaseFragment(), AddressLookUpViewModel.Listener {

    lateinit var analytics: Analytics
    lateinit var viewModelFactory: AddressLookUpViewModelFactory

    private val navArgs by navArgs<AddressLookUpFragmentArgs>()
    private lateinit var binding: AddressLookUpBinding
    private lateinit var viewModel: AddressLookUpViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate again when the previous root view is still attached to a parent
        if (!this::binding.isInitialized || binding.root.parent != null) {
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself.
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_address_lookup,
                container,
                false
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider calls the anonymous factory only when this fragment has no cached
        // AddressLookUpViewModel yet. Later calls return the existing instance, so the navigation
        // arguments are read once per view model.
        viewModel = ViewModelProvider(this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        @Suppress("UNCHECKED_CAST")
                        return viewModelFactory.createViewModel(
                            shouldSaveAddress = true,
                            address = navArgs.userAddress,
                            proposals = navArgs.proposals.toList()
                        ) as T
                    }
                }
        ).get(AddressLookUpViewModel::class.java)
        // Registering the view model lets its ON_CREATE handler run. An observer added after the
        // fragment is already created is brought up to the current state, so the default address
        // still gets selected.
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        binding.viewModel = viewModel
    }

    /**
     * Tracks the fix event and returns to the previous screen so the user can edit the address.
     */
    fun onModifyAddressClicked() {
        analytics.trackEvent(
            event = Analytics.SegmentEvents.ADDRESS_PROPOSAL_FIX
        )
        findNavController()
            .popBackStack()
    }

    override fun showProposal(proposal: String) {
        NeoDialogBuilder(requireContext())
            .setIcon(R.drawable.img_warning)
            .addMessageRes(R.string.address_wrong_title)
            .addMessage(proposal, strong = true)
            .addMessageRes(R.string.confirm_my_address_warning)
            .addPrimaryButton(R.string.validate_address) {
                // Confirming the shown address goes on to save it as it is.
                viewModel.continueFlow()
            }
            .addSecondaryButton(R.string.modify_address) {
                onModifyAddressClicked()
            }
            .show()
    }

    override fun onError(throwable: Throwable) {
        AlertDialog.Builder(requireContext())
                .setMessage(ErrorMapper.getErrorMessage(throwable))
                .setPositiveButton(R.string.dialog_ok, null)
                .show()
    }

    override fun onResume() {
        super.onResume()
        analytics.screen(
            screenName = Analytics.ScreenName.ADDRESS_PROPOSAL,
            properties = EventProperties.proposalCountProperties(navArgs.proposals.toList())
        )
        // The listener is cleared again in onPause. View model callbacks that fire while the
        // fragment is paused meet a null listener and are dropped.
        viewModel.listener = this
    }

    override fun onPause() {
        super.onPause()
        viewModel.listener = null
    }

    override fun onAddressSaved(address: UserPostalAddress) {
        Toaster.makeText(
            context,
            getString(R.string.address_saved_success),
            Toast.LENGTH_LONG
        ).show()
        // Removes everything above addressListFragment from the back stack; false keeps the list
        // itself on the stack.
        findNavController().popBackStack(
            R.id.addressListFragment,
            false
        )
    }

    companion object
}
