/*
 * Shows a full-screen dialog that offers corrected proposals for a postal address and hands the
 * confirmed address back to whoever hosts it. newInstance packs the address, the save flag and the
 * proposals into arguments, and the getters re-read them on each access. onViewCreated builds the
 * AddressLookUpViewModel from those arguments through the injected factory. The fragment registers
 * as the view model's listener only between onResume and onPause. While registered, it receives
 * showProposal, onAddressSaved and onError. A saved address goes to the parent fragment, or else
 * the activity, whichever implements AddressSelectionListener.
 */
package com.bravabex.ui.account.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.address.ui.AddressLookUpViewModelFactory
import app.databinding.AddressLookUpBinding
import base.BaseDialogFragment
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.view.NeoDialogBuilder
import errors.ErrorMapper
import javax.inject.Inject

class AddressLookUpFragment2 : BaseDialogFragment(), AddressLookUpViewModel.Listener {

    companion object {

        private const val ADDRESS = "ADDRESS"
        private const val SAVE = "SAVE"
        private const val PROPOSALS = "PROPOSALS"

        /**
         * Arguments go in a Bundle so they survive fragment recreation, and the proposals list is
         * copied into an ArrayList because putParcelableArrayList takes that type.
         */
        fun newInstance(
            shouldSave: Boolean,
            userAddress: UserPostalAddress,
            proposals: List<UserPostalAddress>
        ): AddressLookUpFragment2 {
            val f = AddressLookUpFragment2()
            val bundle = Bundle()
            bundle.putBoolean(SAVE, shouldSave)
            bundle.putParcelable(ADDRESS, userAddress)
            bundle.putParcelableArrayList(PROPOSALS, ArrayList(proposals))
            f.arguments = bundle
            return f
        }
    }

    @Inject
    lateinit var viewModelFactory: AddressLookUpViewModelFactory


    /**
     * Read fresh from arguments on every access, and requireArguments throws if the fragment was
     * created without them.
     */
    private val address: UserPostalAddress get() = requireArguments().getParcelable<UserPostalAddress>(ADDRESS) as UserPostalAddress

    private val shouldSave: Boolean get() = requireArguments().getBoolean(SAVE)

    @Inject
    lateinit var analytics: Analytics

    private val proposals: List<UserPostalAddress>
        get() = (requireArguments().getParcelableArrayList<UserPostalAddress>(PROPOSALS) as List<UserPostalAddress>)

    private lateinit var viewModel: AddressLookUpViewModel

    private lateinit var binding: AddressLookUpBinding

    /**
     * Called by the view model: the primary button resumes the view model's flow, and the
     * secondary button tracks the fix event and closes this dialog.
     */
    override fun showProposal(proposal: String) {

        val context = requireContext()

        val dialog = NeoDialogBuilder(context)
            .setIcon(R.drawable.img_warning)
            .addTextRes(R.string.address_wrong_title)
            .addMessage(proposal, true)
            .addTextRes(R.string.confirm_my_address_warning)
            .addPrimaryButton(R.string.validate_address) {
                viewModel.continueFlow()
            }
            .addSecondaryButton(R.string.modify_address) {

                onFixAddressClicked()
            }
        dialog.show()
    }

    fun onFixAddressClicked() {
        analytics.track(Analytics.SegmentEvents.ADDRESS_PROPOSAL_FIX)
        dismiss()
    }

    /**
     * When neither the parent fragment nor the activity implements AddressSelectionListener, the
     * saved address goes nowhere.
     */
    override fun onAddressSaved(address: UserPostalAddress) {
        parentListener?.onAddressChosen(address)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Re-inflate when there is no binding yet or its root is still attached elsewhere
        if (!this::binding.isInitialized || binding.root.parent != null) {
            // attachToRoot is false because the fragment machinery attaches the returned root
            // itself.
            binding = DataBindingUtil.inflate<AddressLookUpBinding>(
                    inflater,
                    R.layout.fragment_address_lookup,
                    container,
                    false
                )
        }
        return binding.root
    }

    override fun onError(throwable: Throwable) {
        AlertDialog.Builder(requireContext())
            .setMessage(ErrorMapper.toMessage(throwable))
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }

    /**
     * Clearing the listener stops the view model from opening dialogs while the fragment is not in
     * the foreground, and onResume sets it again.
     */
    override fun onPause() {
        super.onPause()
        viewModel.listener = null
    }

    override fun onResume() {
        super.onResume()
        // The screen event is sent on every resume, carrying properties built from the proposals.
        analytics.screen(Analytics.ScreenName.ADDRESS_PROPOSAL, EventProperties.proposalCountProperties(proposals))
        viewModel.listener = this

    }

    override fun onStart() {
        super.onStart()

        // Done in onStart because the dialog window exists by then, and it stretches the dialog to
        // fill the screen.
        dialog?.window?.setLayout(
            /* width = */ ViewGroup.LayoutParams.MATCH_PARENT,
            /* height = */ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory ignores modelClass and always returns what the injected factory builds, cast
        // to T, so it only fits AddressLookUpViewModel.
        val vMF = object: ViewModelProvider.Factory{
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactory.createViewModel(shouldSave, address, proposals) as T
            }

        }

        // The provider is scoped to this fragment, so the factory runs only when no model is
        // retained yet, and a retained model keeps the arguments it was built with.
        val model = ViewModelProvider(this, vMF)[AddressLookUpViewModel::class.java]

        // Observer registration depends on whether the model implements LifecycleObserver.
        if (model is LifecycleObserver) {
            lifecycle.addObserver(model)
        }
        viewModel = model
        binding.viewModel = viewModel
    }

    /**
     * Checks the parent fragment first, then the hosting activity, and returns the first that
     * implements AddressSelectionListener, or null if neither does.
     */
    val parentListener: AddressSelectionListener?
        get() {

            var listener: Any? = parentFragment

            if (listener == null || listener !is AddressSelectionListener) {
                listener = this.activity
                if (listener == null || listener !is AddressSelectionListener) {
                    return null
                }
            }
            return listener
        }

    interface AddressSelectionListener {

        fun onAddressChosen(address: UserPostalAddress)
    }
}
