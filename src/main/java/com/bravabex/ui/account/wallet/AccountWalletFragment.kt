/*
 * Backs the wallet screen: it inflates the data-bound layout, gets AccountWalletViewModel from its
 * factory, adds it as a lifecycle observer when it implements LifecycleObserver, and serves as its
 * Navigator while resumed. Each Navigator call ends here as a dialog in the child fragment
 * manager, a navigation action, or a new activity. CMI dialogs get a CardActionListener that opens
 * links in a browser and dismisses the dialog when its flow finishes.
 */
package com.bravabex.ui.account.wallet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import base.BaseFragment
import app.databinding.AccountWalletBinding
import app.payment.addcard.AddPaymentCardDialog
import com.bravabex.domain.account.card.CMICard
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import com.bravabex.live.R
import com.bravabex.ui.account.cmi.CMIEditCardFragment
import com.bravabex.ui.handsfree.HandsFreeFlowActivity
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.order.listing.OrderPage
import wallet.AccountWalletViewModelFactory
import extensions.BrowserUtils
import javax.inject.Inject

class AccountWalletFragment : BaseFragment(), AccountWalletViewModel.Navigator {
    @Inject
    lateinit var viewModelFactory: AccountWalletViewModelFactory

    private lateinit var viewModel: AccountWalletViewModel

    private lateinit var binding: AccountWalletBinding

    /**
     * binding is stored before root is returned because onViewCreated later writes the view model
     * into it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil
        .inflate<AccountWalletBinding>(
            inflater,
            R.layout.fragment_wallet,
            container,
            false
        )
        .also { binding = it }
        .root

    override fun onResume() {
        super.onResume()

        // viewModel is set in onViewCreated, which runs before this; Navigator calls made while
        // paused reach no one, since onPause clears the listener.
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
                // The factory ignores modelClass and always builds AccountWalletViewModel;
                // ViewModelProvider calls it only when none is stored for this fragment, so the
                // same instance survives recreation.
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    viewModelFactory.createViewModel() as T
            }
        )[AccountWalletViewModel::class.java]
        (viewModel as? LifecycleObserver)?.let { lifecycle.addObserver(it) }

        binding.viewModel = viewModel
    }

    override fun openAddCardFlow() {
        AddPaymentCardDialog.newInstance().show(childFragmentManager, null)
    }

    override fun showCardOptions(
        userPaymentSource: UserRegisteredPaymentSource,
        isDefaultCard: Boolean
    ) {
        // The payment source and its default flag travel as arguments of the navigation action.
        NavHostFragment.findNavController(this).navigate(
            GotoCardDirections
                .create(
                    userPaymentSource,
                    isDefaultCard
                )
        )
    }

    override fun openAddCmi() {
        showCmiDialog(null)
    }

    override fun showCmiOptions(cmiCard: CMICard) {
        showCmiDialog(cmiCard)
    }

    override fun openCmiManagement() {
        // CLEAR_TASK together with NEW_TASK removes the current task's activities and starts
        // HomeActivity on the subscriptions page as the root of a fresh task, so back does not
        // return here.
        startActivity(
            HomeActivity
                .createMyPurchaseIntent(
                    requireContext(),
                    OrderPage.SUBSCRIPTIONS
                )
                .addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK
                )
        )
    }

    override fun openCardManagement() {
        startActivity(
            HandsFreeFlowActivity.createIntent(requireContext())
        )
    }

    /**
     * card is null when called from openAddCmi and the chosen card when called from
     * showCmiOptions.
     */
    private fun showCmiDialog(card: CMICard?) {
        val dialog = CMIEditCardFragment.newInstance(card)
        // The listener keeps both the dialog, so it can dismiss it, and this fragment, so it can
        // supply a Context for opening URLs.
        dialog.coordinator = CardActionListener(
            cmiFragment = dialog,
            fragment = this
        )
        dialog.show(childFragmentManager, "")
    }

    private class CardActionListener(
        private val cmiFragment: CMIEditCardFragment,
        private val fragment: AccountWalletFragment
    ) : CMIEditCardFragment.CMIEditCardCoordinator {

        override fun openUrl(url: String) {
            BrowserUtils.openUrl(fragment.requireContext(), url)
        }

        override fun onFlowFinished() {
            cmiFragment.dismiss()
        }
    }
}
