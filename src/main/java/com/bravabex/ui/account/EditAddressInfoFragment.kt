/*
 * Fragment that hosts the address edit form. It builds EditUserAddressViewModel through an
 * injected factory from the navigation arguments, binds it to the layout, and implements the view
 * model callbacks as toasts, dialogs and navigation. The callbacks are registered in onResume and
 * cleared in onPause, so the view model reaches this fragment only while it is resumed. Some
 * dialog buttons call back into the view model, either to delete the address or to resubmit after
 * a CIF/NIF warning. The binding is cached across view recreation and inflated again only when its
 * root still has a parent.
 */
package com.bravabex.ui.account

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
import com.bravabex.analytics.Analytics
import com.bravabex.domain.booking.AddressNotMatchException
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.account.address.EditUserAddressViewModel
import com.bravabex.ui.view.NeoDialogBuilder
import app.account.EditAddressInfoFragmentArgs
import app.account.getAddressTitle
import app.address.ui.EditUserAddressViewModelFactory
import javax.inject.Inject
import errors.ErrorMapper
import toast.Toaster
import extensions.openUrl
import ui.base.BaseLoginFragment
import app.databinding.EditAddressFragmentBinding

class EditAddressInfoFragment : BaseLoginFragment(), EditUserAddressViewModel.ViewCallbacks {
    private var binding: EditAddressFragmentBinding? = null

    lateinit var analytics: Analytics
    private lateinit var viewModel: EditUserAddressViewModel
    val navArgs by navArgs<EditAddressInfoFragmentArgs>()

    @Inject
    lateinit var viewModelFactory: EditUserAddressViewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuse the cached binding unless its root is still attached to an earlier parent
        if (binding == null || binding!!.root.parent != null) {
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself.
            binding = DataBindingUtil.inflate<EditAddressFragmentBinding>(
                inflater, R.layout.edit_address_fragment, container, false)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory ignores modelClass and always builds the model from navArgs id and
        // userAddress with true. ViewModelProvider calls it only when this fragment has no stored
        // instance, so a recreated view keeps the existing model.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.createViewModel(navArgs.id, navArgs.userAddress, true) as T
            }
        }).get(EditUserAddressViewModel::class.java).also {
            // The model is registered only if it implements LifecycleObserver. It is tied to the
            // fragment lifecycle, not the view lifecycle, and LifecycleRegistry ignores a second
            // registration of the same observer.
            if (it is LifecycleObserver) {
                lifecycle.addObserver(it)
            }
        }
        // The binding is non-null here because onCreateView always assigns it before this runs.
        binding!!.setViewModel(viewModel)
    }

    override fun onResume() {
        super.onResume()
        analytics.screen(Analytics.ScreenName.EDIT_USER_ADDRESS)
        // This pairs with onPause, so results that arrive while paused find no callbacks set.
        viewModel.setCallbacks(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setCallbacks(null)
    }

    /**
     * This shows a success toast before leaving, while showAddressSaved leaves without one.
     */
    override fun onAddressUpdated(address: UserPostalAddress) {
        Toaster.makeText(context, getString(R.string.success_address_updated), Toast.LENGTH_LONG).show()
        findNavController().navigateUp()
    }

    override fun showAddressSaved(address: UserPostalAddress) {
        findNavController().navigateUp()
    }

    /**
     * ErrorMapper turns the throwable into the dialog text, and the OK button only dismisses.
     */
    override fun onError(t: Throwable) {
        AlertDialog.Builder(requireContext())
            .setMessage(ErrorMapper.map(t))
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }

    override fun onDeleteCompleted() {
        findNavController().navigateUp()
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
            .setPositiveButton(R.string.dialog_yes) {
                    // Only the Yes button starts the deletion, because Cancel passes a null
                    // listener that just dismisses the dialog.
                    _, _ -> viewModel.deleteAddress()

            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .show()
    }


    override fun openUrl(url: String) {
        requireContext().openUrl(url)
    }

    /**
     * Continue submits again with true, and the secondary button has no action, so it only closes
     * the dialog.
     */
    override fun showCifNifMismatch() {
        NeoDialogBuilder(requireContext())
            .addTitleRes(R.string.warning_cifnif_vat_title, true)
            .addMessageRes(R.string.warning_cifnif_vat_desc)
            .addPrimaryButton(R.string.warning_cifnif_action_continue) { viewModel.validateAndSubmit(true) }
            .addSecondaryButton(R.string.warning_cifnif_action_cancel)
            .show()
    }

    /**
     * This navigates to address lookup with the address the exception holds and its proposals as
     * an array, titled from the proposals.
     */
    override fun showAddressMismatch(cifNifVat: Boolean, exception: AddressNotMatchException) {
        val action = AccountAddressDirections.Factory.goToAddressLookup(
            exception.initalAddress,
            exception.proposal.toTypedArray(),
            exception.proposal.getAddressTitle(requireContext())
        )
        findNavController().navigate(action)
    }
}
