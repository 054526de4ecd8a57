/*
 * Shows one registered payment source given through navigation arguments and lets the user delete
 * it. The view model is built from args.card and args.isUniqueCard and holds this fragment as its
 * Listener only while resumed. Deletion runs in steps: the view model asks for
 * showDeleteConfirmation, the positive button calls proceedToDeleteCard, and onCardDeleted leaves
 * the screen with navigateUp; failures come back through showErrorDialog.
 */
package com.bravabex.ui.account.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import app.databinding.AccountWalletPaymentSourceBinding
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import com.bravabex.live.R
import wallet.AccountWalletPaymentSourceFragmentArgs
import wallet.AccountWalletPaymentSourceViewModelFactory
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import javax.inject.Inject

class AccountWalletPaymentSourceFragment : BaseFragment(),
    AccountWalletPaymentSourceViewModel.Listener {
    /**
     * navArgs reads the fragment's arguments lazily, at the first access inside the factory during
     * onViewCreated.
     */
    private val args: AccountWalletPaymentSourceFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: AccountWalletPaymentSourceViewModelFactory

    private lateinit var binding: AccountWalletPaymentSourceBinding
    private lateinit var viewModel: AccountWalletPaymentSourceViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = DataBindingUtil
        .inflate<AccountWalletPaymentSourceBinding>(
            inflater,
            R.layout.fragment_wallet_payment_source,
            container,
            false
        )
        .also { binding = it }
        .root

    override fun onResume() {
        super.onResume()

        viewModel.setListener(this)
    }

    override fun onPause() {
        super.onPause()

        viewModel.setListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                // Runs only when no view model is stored for this fragment, so args are read once
                // per stored instance; modelClass is ignored.
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    viewModelFactory.createViewModel(args.card, args.isUniqueCard) as T
            }
        )[AccountWalletPaymentSourceViewModel::class.java]
        (viewModel as? LifecycleObserver)?.let { lifecycle.addObserver(it) }
        binding.viewModel = viewModel
    }

    /**
     * Shows only the message, with an OK button that just closes the alert.
     */
    override fun showErrorDialog(errorResId: Int, title: Int) {
        AlertDialogBuilder(requireContext())
            .setMessage(errorResId)
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }

    override fun showDeleteConfirmation(
        paymentSource: UserRegisteredPaymentSource,
        isDefaultCard: Boolean
    ) {
        // isDefaultCard picks which message the alert shows; the negative button has no handler
        // and only closes it, leaving the card in place.
        AlertDialogBuilder(requireContext())
            .setTitle(R.string.a13_delete_card_title)
            .setMessage(
                if (isDefaultCard)
                    R.string.a11_delete_card_last_dialog_message
                else
                    R.string.a13_delete_card_message
            )
            .setPositiveButton(R.string.a13_delete_card_button) { _, _ -> confirmDelete() }
            .setNegativeButton(R.string.dialog_cancel, null)
            .show()
    }

    private fun confirmDelete() {
        viewModel.proceedToDeleteCard()
    }

    override fun onCardDeleted() {
        // Goes back one destination in the navigation graph, leaving the deleted card's screen.
        NavHostFragment.findNavController(this).navigateUp()
    }
}
