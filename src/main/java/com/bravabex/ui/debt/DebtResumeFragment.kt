/*
 * Shows the summary of one unpaid debt, which comes from the navigation args, and starts its
 * payment. The fragment is the view model's listener only while resumed, so a pay tap reaches
 * `onPayDebt` only then. `onPayDebt` logs the click and opens the payment dialog. The dialog's
 * `onDebtPaid` callback moves on to the success screen. A card saved in the add-card dialog is
 * placed into the view model's registered source, which the next pay tap uses.
 */
package com.bravabex.ui.debt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import app.databinding.DebtResumeBinding
import app.debt.DebtResumeFragmentArgs
import app.debt.DebtResumeViewModelFactory
import app.booking.debtpayment.DebtPaymentDialogFragment
import app.payment.addcard.AddPaymentCardDialog
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import com.bravabex.domain.debt.DebtOrder
import com.bravabex.domain.debt.UnpaidDebt
import com.bravabex.live.R
import com.bravabex.ui.view.NeoDialogBuilder
import base.BaseFragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject

class DebtResumeFragment : BaseFragment(), DebtResumeViewModel.PayDebtListener, AddPaymentCardDialog.PaymentListener, DebtPaymentDialogFragment.DebtPaymentListener {
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: DebtResumeViewModelFactory

    private lateinit var binding: DebtResumeBinding
    private lateinit var viewModel: DebtResumeViewModel
    private val args: DebtResumeFragmentArgs by navArgs()

    /**
     * The view model calls this only from the branch of `onPayClicked` where the chosen source is
     * non-null and is not a TOTAL_GR registered card.
     */
    override fun onPayDebt(debt: UnpaidDebt, source: UserPaymentSource?) {
        analytics.track(
            Analytics.SegmentEvents.PAY_DEBT_CLICKED,
            EventProperties.debtPaymentProperties(debt, source)
        )

        // The dialog is held by this fragment's child fragment manager, so it is removed together
        // with this fragment.
        DebtPaymentDialogFragment.newInstance(debt, source).show(
            childFragmentManager,
            "PAY DEBT"
        )
    }

    override fun onDebtPaid(order: DebtOrder?, unpaidDebt: UnpaidDebt) {
        val action = DebtResumeDirections.toDebtSuccess(
            order,
            unpaidDebt
        )
        // Popping `debtResume` inclusively takes the paid debt's resume screen off the back stack,
        // so Back from the success screen does not return to it.
        findNavController().navigate(action, NavOptions.Builder().setPopUpTo(R.id.debtResume, true).build())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuse the existing binding unless its root is still attached to a parent
        if (!::binding.isInitialized || binding.root.parent != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_debt_resume, container, false)
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // The view model can outlive this fragment's view. Dropping the reference keeps pay taps
        // from reaching a paused fragment and keeps the model from holding onto it.
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()

        viewModel.setListener(this)

        // The screen is reported on every resume, not only on first display.
        analytics.screen(Analytics.ScreenName.PAY_DEBT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory ignores `modelClass` and always builds from `args.debt`. `ViewModelProvider`
        // keeps one instance per fragment, so `create` runs only when none is stored. A recreated
        // view therefore keeps the chosen card and any error.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val viewModel = viewModelFactory.create(args.debt)
                return viewModel as T
            }
        }).get(DebtResumeViewModel::class.java)

        // `DebtResumeViewModel` implements `LifecycleObserver`, so this check passes and the model
        // observes the fragment's lifecycle.
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }

        // This must run after the view model is assigned so that the layout's expressions bind to
        // it.
        binding.setViewModel(viewModel)
    }

    /**
     * Shows a warning with a single close button whose action is empty, so the dialog simply
     * dismisses.
     */
    override fun onRetry() {
        NeoDialogBuilder(requireContext())
            .setIcon(R.drawable.img_warning)
            .addMessageRes(R.string.debt_being_process)
            .addPrimaryButton(R.string.common_close_button) {}
            .show()
    }

    override fun onCardSaved(paymentSource: UserRegisteredPaymentSource) {
        // This source is used by `onPayClicked` only while `isRegisteredCard` is true.
        viewModel.registeredSource.set(paymentSource)
    }

    override fun onPaymentClosed() {}
}
