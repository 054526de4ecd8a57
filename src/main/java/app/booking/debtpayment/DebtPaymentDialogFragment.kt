/*
 * Runs a debt payment inside a dialog that the user cannot dismiss, and reports how it ended to a
 * DebtPaymentListener found on the parent fragment or the activity. On its first view creation it
 * builds a DebtPaymentViewModel, binds it to the layout and starts the payment. The view model
 * reports back only while the fragment is resumed, because the fragment attaches itself as
 * listener in onResume and detaches in onPause. A 3DS challenge opens a child
 * BookingChallengeFragment. If the challenge succeeds, payment is retried; if it fails, the error
 * goes back to the view model; if it is cancelled or closed, the dialog is dismissed.
 */
package app.booking.debtpayment

import android.app.Dialog
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseDialogFragment
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.booking.OrderChallengeRequestException
import com.bravabex.domain.debt.DebtOrder
import com.bravabex.domain.debt.UnpaidDebt
import com.bravabex.live.R
import com.bravabex.ui.booking.purchase.BookingChallengeFragment
import app.databinding.ActionPanelBinding
import app.util.UserAgentProvider
import javax.inject.Inject

class DebtPaymentDialogFragment : BaseDialogFragment(), DebtPaymentViewModel.DebtPaymentCallbacks, BookingChallengeFragment.ChallengeListener {

    interface DebtPaymentListener {
        fun onDebtPaid(debtOrder: DebtOrder?, unpaidDebt: UnpaidDebt)
        fun onRetry()
    }

    companion object {
        private const val TAG_CHALLENGE_WINDOW = "TAG_CHALLENGE_WINDOW"
        private const val ARG_PAYMENT_SOURCE = "ARG_PAYMENT_SOURCE"
        private const val ARG_DEBT = "ARG_DEBT"

        fun newInstance(
                debt: UnpaidDebt,
                paymentSource: UserPaymentSource?
        ): DebtPaymentDialogFragment {
            return DebtPaymentDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PAYMENT_SOURCE, paymentSource)
                    putParcelable(ARG_DEBT, debt)
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: PayDebtViewModelFactory

    /**
     * Read from the arguments on every access. It throws if newInstance stored a null payment
     * source, even though newInstance accepts one.
     */
    private val paymentSource: UserPaymentSource
        get() = requireArguments().getParcelable(ARG_PAYMENT_SOURCE)!!

    private val debt: UnpaidDebt
        get() = requireArguments().getParcelable(ARG_DEBT)!!

    /**
     * Assigned in onViewCreated. onPause and onResume assume it is already set.
     */
    private lateinit var viewModel: DebtPaymentViewModel

    private lateinit var binding: ActionPanelBinding

    /**
     * Turning off both back-press cancel and outside-touch cancel means only a payment outcome, a
     * cancel or a challenge ending can close the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * The dialog_debt_payment layout is inflated into an ActionPanelBinding, which onViewCreated
     * later hands the view model.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_debt_payment,
                container,
                false
        )
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
    }

    /**
     * The window exists by onStart, so the dialog is stretched to full width here while its height
     * follows the content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The raw screen size in pixels becomes the browser size sent with a 3DS challenge.
        val screenSize = Point()
        requireActivity().windowManager.defaultDisplay.getSize(screenSize)

        val context = requireContext()
        val userAgent = UserAgentProvider.getUserAgent(context)

        // Account for theme dialog inset too
        val offset = resources.getDimension(R.dimen.appcompat_dialog_background_inset).toInt() * 2

        // The anonymous factory ignores modelClass and always builds through viewModelFactory,
        // hence the unchecked cast. Height and width each lose twice the dialog inset: for a
        // 1080x2340 screen with a 16px inset, the offset is 32, so the view model gets height 2308
        // and width 1048.
        val viewModelProvider = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(
                        debt,
                        paymentSource,
                        screenSize.y - offset,
                        screenSize.x - offset,
                        userAgent
                ) as T
            }
        })

        val localViewModel = viewModelProvider.get(DebtPaymentViewModel::class.java)
        // The view model is registered for lifecycle events only if it implements
        // LifecycleObserver.
        if (localViewModel is LifecycleObserver) {
            lifecycle.addObserver(localViewModel)
        }

        viewModel = localViewModel

        binding.setItem(viewModel)

        // Payment starts only on first creation, so recreating the fragment does not send a second
        // payment request.
        if (savedInstanceState == null) {
            viewModel.onProceedToPay()
        }
    }

    /**
     * The listener is told first and the dialog is then dismissed. If no listener is found, the
     * dialog is only dismissed.
     */
    override fun onDebtPaid(debtOrder: DebtOrder, unpaidDebt: UnpaidDebt) {
        val listener = findListener()
        listener?.onDebtPaid(debtOrder, unpaidDebt)
        dismiss()
    }

    /**
     * A null debtOrder tells the listener that the debt was already settled and no new order was
     * made.
     */
    override fun onAlreadyPaid(unpaidDebt: UnpaidDebt) {
        val listener = findListener()
        listener?.onDebtPaid(null, unpaidDebt)
        dismiss()
    }

    override fun onTimeout() {
        val listener = findListener()
        listener?.onRetry()
        dismiss()
    }

    /**
     * The challenge uses the same redirect URLs the view model sent with the payment, and it is
     * shown in childFragmentManager.
     */
    override fun onChallenge(challenge: OrderChallengeRequestException) {
        BookingChallengeFragment.newInstance(
                orderId = challenge.orderId,
                challengeUri = challenge.challengeUri,
                successUrl = viewModel.browserConfig.successUrl,
                failureUrl = viewModel.browserConfig.failureUrl,
                cancelUrl = viewModel.browserConfig.cancelUrl
        ).show(childFragmentManager, TAG_CHALLENGE_WINDOW)
    }

    /**
     * Looks at the parent fragment first and falls back to the activity. Returns null if neither
     * implements the interface.
     */
    private fun findListener(): DebtPaymentListener? { // Search up our Fragment heirarchy
        var listener: DebtPaymentListener? = parentFragment as? DebtPaymentListener
        if (listener == null) { // If that didn't work, search up the activity, just in case
            listener = activity as? DebtPaymentListener
        }
        return listener
    }

    /**
     * The challenge result is ignored; payment is simply requested again.
     */
    override fun onChallengeSucceeded(result: String?) {
        viewModel.onProceedToPay()
    }

    override fun onChallengeCancelled() {
        dismiss()
    }

    /**
     * Sending the failure through onError lets it become a new challenge, an already-paid result,
     * a timeout or an error code.
     */
    override fun onChallengeFailed(exception: Exception) {
        viewModel.onError(exception)
    }

    /**
     * Called when the view model's cancel() runs.
     */
    override fun onCancel() {
        dismiss()
    }

    override fun onChallengeClosed() {
        dismiss()
    }

}
