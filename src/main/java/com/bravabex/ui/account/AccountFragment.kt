/*
 * Shows the account screen by inflating a data-bound layout and obtaining an AccountViewModel. It
 * implements the view model's Listener, turning each callback into an activity launch, a browser
 * URL or the logout dialog. Clicks flow from the binding into the view model, which reaches this
 * fragment only while it is resumed, because onResume attaches it as listener and onPause detaches
 * it. The view model is also registered as a lifecycle observer so it can load data on resume.
 * Logout goes through a confirmation dialog, then the view model's logout call, then a restart of
 * the login flow with the task cleared.
 */
package com.bravabex.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth.LogoutAction
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.Analytics.ScreenName
import com.bravabex.analytics.Analytics.SegmentEvents
import com.bravabex.domain.debt.UnpaidDebt
import com.bravabex.live.R
import com.bravabex.ui.account.address.AddressListFlowActivity
import com.bravabex.ui.account.right.RightManagementActivity
import com.bravabex.ui.account.wallet.WalletFlowActivity
import com.bravabex.ui.car.CarActivity
import com.bravabex.ui.consents.ConsentsActivity
import com.bravabex.ui.debt.DebtActivity
import com.bravabex.ui.expensereport.ExpenseReportActivity
import com.bravabex.ui.handsfree.HandsFreeFlowActivity
import com.bravabex.ui.legacy.A23HelpActivity
import com.bravabex.ui.legacy.AboutActivity
import com.bravabex.ui.login.LoginFlowActivity
import com.bravabex.ui.login.LoginState
import com.bravabex.ui.promo.PromoCodesActivity
import com.bravabex.ui.referral.ReferralActivity
import com.bravabex.ui.tos.TosActivity
import app.databinding.AccountDetailBindingBase
import app.account.AccountViewModelFactory
import base.BaseFragment
import extensions.BrowserUtils
import javax.inject.Inject

class AccountFragment : BaseFragment(), AccountViewModel.Listener {
    @Inject
    lateinit var logoutUseCase: LogoutAction

    @Inject
    lateinit var viewModelFactory: AccountViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    private lateinit var viewModel: AccountViewModel

    private lateinit var binding: AccountDetailBindingBase

    /**
     * Starts the logout request without waiting for it to complete and moves to sign-in
     * immediately; the analytics event in navigateToSignIn is sent regardless of the request's
     * outcome.
     */
    private fun logout() {
        viewModel.logout()

        navigateToSignIn()
    }

    private fun navigateToSignIn() {
        analytics.track(SegmentEvents.LOGOUT_SUCCEED)
        requireContext().let {
            // CLEAR_TASK with NEW_TASK empties the current task, so pressing back from sign-in
            // cannot return to the account screen.
            startActivity(LoginFlowActivity.newIntent(it, LoginState.SIGN_IN)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * Reached through onLogoutClicked on the view model; only the positive button logs out, and
     * the negative one just dismisses.
     */
    override fun showLogoutDialog() {
        com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.a11_log_out_dialog_title)
            .setMessage(R.string.a11_log_out_from_bravabex)
            .setPositiveButton(R.string.dialog_yes) { _, _ -> logout() }
            .setNegativeButton(R.string.add_default_dialog_no, null)
            .show()
    }

    override fun openDebt(debt: UnpaidDebt) {
        startActivity(DebtActivity.createDebtIntent(requireContext(), debt))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.account_base, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The logout item is routed through the view model rather than opening the dialog
        // directly; the superclass result is still returned for every item.
        if (item.itemId == R.id.logout) {
            viewModel.onLogoutClicked()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Clearing the listener keeps view model callbacks from starting activities or dialogs while
     * the fragment is not in the foreground; clicks in that state are dropped by the view model's
     * null-safe calls.
     */
    override fun onPause() {
        super.onPause()
        viewModel.listener = null
    }

    override fun onResume() {
        super.onResume()
        analytics.screen(ScreenName.MY_ACCOUNT)
        viewModel.listener = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        // ViewModelProvider calls this only when no AccountViewModel exists yet for this fragment,
        // so the injected factory builds a single instance that survives configuration changes;
        // the unchecked cast relies on AccountViewModel being the only class requested.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create() as T
            }
        }

        // Registering the view model on the fragment lifecycle is what triggers its ON_RESUME
        // loading; it is created here, before onResume first reads it.
        viewModel = ViewModelProvider(this, factory).get(AccountViewModel::class.java).also {
            if (it is LifecycleObserver) {
                lifecycle.addObserver(it)
            }
        }

        // binding was assigned in onCreateView, which runs before onViewCreated.
        binding.setViewModel(viewModel)


        // Optional menu entries, only present in layouts that declare these tags
        view.findViewWithTag<AppCompatButton>("AB_TESTING_MENU")?.setOnClickListener {
            // The target class is looked up by name only when the button is clicked, so these
            // screens need no compile-time reference here.
            startActivity(Intent(
                requireContext(),
                Class.forName("com.bravabex.config.CustomABTestingActivity"))
            )
        }

        view.findViewWithTag<AppCompatButton>("HTTP_LOGS_MENU")?.setOnClickListener {
            startActivity(Intent(
                requireContext(),
                Class.forName("com.bravabex.data.httplogging.HttpLoggingActivity"))
            )
        }

        view.findViewWithTag<AppCompatButton>("DESIGN_MENU")?.setOnClickListener {
            startActivity(Intent(
                requireContext(),
                Class.forName("com.bravabex.ui.DesignActivity"))
            )
        }
    }

    override fun openTos() {
        startActivity(TosActivity.createDefaultIntent(requireContext()))
    }

    override fun openReferral() {
        startActivity(ReferralActivity.newIntent(requireContext()))
    }

    override fun openAbout() {
        startActivity(AboutActivity.createIntent(requireContext()))
    }

    override fun openExpenseReport() {
        startActivity(ExpenseReportActivity.newIntent(requireContext()))
    }

    override fun openHandsFree(hasHandsFree: Boolean) {
        startActivity(HandsFreeFlowActivity.createIntent(requireContext()))
    }

    override fun openDebtPayment() {
        startActivity(DebtActivity.createShowRecentsIntent(requireContext()))
    }

    override fun openRightManagement() {
        startActivity(RightManagementActivity.createIntent(requireContext()))
    }

    override fun openAddressList() {
        startActivity(AddressListFlowActivity.createIntent(requireContext()))
    }

    override fun openFaq() {
        // The FAQ address comes from a string resource and opens through BrowserUtils rather than
        // through an activity in this app.
        BrowserUtils.openUrl(requireContext(), getString(R.string.bravabex_faq))
    }

    override fun openWallet() {
        startActivity(WalletFlowActivity.createIntent(requireContext()))
    }

    override fun openA23Help() {
        startActivity(A23HelpActivity.createIntent(requireContext()))
    }

    override fun openPromoCodes() {
        startActivity(PromoCodesActivity.newIntent(requireContext()))
    }

    override fun openAccountFlow() {
        startActivity(AccountFlowActivity.createIntent(requireContext()))
    }

    override fun openConsents() {
        startActivity(ConsentsActivity.newIntent(requireContext()))
    }

    override fun openCar() {
        startActivity(CarActivity.createIntent(requireContext()))
    }
}
