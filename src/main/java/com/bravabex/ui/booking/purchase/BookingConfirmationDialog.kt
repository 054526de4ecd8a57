/*
 * Shows a purchase confirmation dialog that the user cannot cancel. It builds a PurchasePresenter
 * from the fragment arguments and the screen size, starts the purchase when the dialog is first
 * created, and passes the presenter's outcomes to a parent fragment or activity. createInstance
 * packs the arguments, and the typed getters read them back when the factory creates the
 * presenter. While resumed, the dialog is the presenter's listener and subscribes to its order and
 * challenge subjects; onPause undoes both. A challenge result opens BookingChallengeFragment,
 * whose callbacks go back into the presenter to retry the purchase, report an error or cancel.
 */
package com.bravabex.ui.booking.purchase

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
import com.bravabex.analytics.Analytics
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.account.car.Vehicle
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.booking.OrderChallengeRequestException
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.view.NeoDialogBuilder
import app.databinding.PurchaseBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.ui.inject.BookingPurchaseFactory
import javax.inject.Inject
import io.reactivex.rxjava3.functions.Predicate
import rx.DisposableUtils
import schedulers.SchedulerProvider
import app.util.Maybe
import app.util.UserAgentProvider

class BookingConfirmationDialog : BaseDialogFragment(),
        PurchasePresenter.PurchaseListener,
        BookingChallengeFragment.ChallengeListener {

    companion object {
        private const val TAG_CHALLENGE_WINDOW = "TAG_CHALLENGE_WINDOW"

        private const val ARG_ASSET_SUMMARY = "ARG_ASSET_SUMMARY"
        private const val ARG_PROPOSAL = "ARG_PROPOSAL"
        private const val ARG_VEHICLE = "ARG_VEHICLE"
        private const val ARG_PAYMENT = "ARG_PAYMENT"
        private const val ARG_ADDRESS = "ARG_ADDRESS"
        private const val ARG_ADDRESS_DELIVERY = "ARG_ADDRESS_DELIVERY"

        /**
         * Stores all six values in the arguments bundle so they survive fragment recreation.
         * address and deliveryAddress may be null and are stored as null; the other four are later
         * asserted non-null by their getters.
         */
        fun createInstance(asset: AssetSummary, proposal: QuoteProposal,
                           vehicle: Vehicle, payment: UserPaymentSource,
                           address: UserPostalAddress?,
                           deliveryAddress: UserPostalAddress?): BookingConfirmationDialog {

            return BookingConfirmationDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ASSET_SUMMARY, asset)
                    putParcelable(ARG_PROPOSAL, proposal)
                    putParcelable(ARG_VEHICLE, vehicle)
                    putParcelable(ARG_PAYMENT, payment)
                    putParcelable(ARG_ADDRESS, address)
                    putParcelable(ARG_ADDRESS_DELIVERY, deliveryAddress)
                }
            }
        }
    }

    /**
     * Implemented by the parent fragment or the host activity and looked up again by findListener
     * for each outcome; if neither implements it, the outcome is dropped.
     */
    interface BookingConfirmationListener {
        fun onBookingCancelled()

        fun onOrderPlaced(order: ProductOrder)

        fun onBookingConfirmed()

        fun onAddressEdit(address: UserPostalAddress?)
    }


    private lateinit var binding: PurchaseBinding

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: BookingPurchaseFactory
    private lateinit var viewModel: PurchasePresenter

    /**
     * Filled in onResume and cleared in onPause, so these subscriptions exist only while the
     * dialog is resumed.
     */
    private val disposables = CompositeDisposable()


    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        // Back presses and outside taps do not close the dialog; it closes only through the
        // explicit dismiss calls in the callbacks below.
        isCancelable = false
        setCanceledOnTouchOutside(false)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_booking_confirmation, container, false)
        return binding.root
    }

    /**
     * Detaching the listener while paused keeps presenter callbacks from showing dialogs or
     * touching fragment state while the fragment is not in the foreground. The disposables
     * added in onResume are released here as well.
     */
    override fun onPause() {
        super.onPause()
        viewModel.setListener(null)
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()

        viewModel.setListener(this)

        // Each order the presenter emits is forwarded to the listener on the main thread; the
        // dialog itself is not dismissed here.
        DisposableUtils.add(disposables,
                viewModel.orderSubject
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribe { order ->
                            finalizationIsComplete(order)
                        }
        )

        // The subject carries Maybe values; empty ones are filtered out by
        // ChallengeResultPredicate, so only a present exception opens a challenge window.
        DisposableUtils.add(disposables,
                viewModel.challengeSubject
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(SchedulerProvider.mainThread())
                        .filter(ChallengeResultPredicate)
                        .subscribe {
                            // The filter has already passed only values where isPresent is true.
                            showChallengeWindow(it.value!!)
                        }
        )
    }


    override fun onStart() {
        super.onStart()
        // Full screen width, with the height following the content.
        dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The display size in pixels is used to size the challenge browser that the presenter
        // configures.
        val screenSize = Point()
        requireActivity()
                .windowManager
                .defaultDisplay
                .getSize(screenSize)

        val appContext = requireContext()
        val agentProvider: String = UserAgentProvider.withContext(appContext)

        // The dialog background inset applies on both sides of the screen
        val inset = resources.getDimension(R.dimen.appcompat_dialog_background_inset)
                .toInt()
        // The inset is subtracted once for each side: with an inset of 16 px on a 1080x1920
        // screen, 32 is taken off each dimension, giving a 1048x1888 browser.
        val insetSquared = inset * 2


        // ViewModelProvider calls create only when no PurchasePresenter is stored for this
        // fragment yet. After a configuration change, the retained presenter is returned and these
        // arguments are not read again.
        val provider = ViewModelProvider(this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return viewModelFactory.createPurchaseViewModel(
                                getAssetSummary(),
                                getProposal(),
                                getVehicle(),
                                getPaymentSource(),
                                browserScreenHeight = screenSize.y - insetSquared,
                                browserScreenWidth = screenSize.x - insetSquared,
                                browserUserAgent = agentProvider,
                                address = getAddress(),
                                deliveryAddress = getDeliveryAddress()
                        ) as T
                    }
                })

        val viewModel = provider
                .get(PurchasePresenter::class.java)

        // Registered with the lifecycle only if the presenter implements LifecycleObserver.
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel)
        }
        this.viewModel = viewModel

        binding.setViewModel(viewModel)

        // The purchase starts only on first creation; after a restore, the retained presenter
        // carries on with the existing state.
        if (savedInstanceState == null) {
            viewModel.purchase()
        }
    }


    /**
     * Warns that the order will override another one, naming the asset and the plate number. A
     * vehicle that is not a Car gives an empty plate. Going back or dismissing the warning logs a
     * cancellation and closes this dialog; continuing restarts the purchase with startInProgress
     * set to true.
     */
    override fun onOrderConflict(orderId: String, assetName: String, vehicle: Vehicle) {
        analytics.screen(Analytics.ScreenName.ORDER_OVERRIDES_WARNING)


        val carVehicle = vehicle as? Car

        val plateNumber = carVehicle?.plateNumber ?: ""


        val message = getString(
                R.string.order_overrides_warning,
                assetName,
                plateNumber
        )


        NeoDialogBuilder(requireContext())
                .addMessage(message)
                .addMessageRes(R.string.order_overrides_ask_continue,
                        strong = true)
                .addPrimaryButton(R.string.common_back) {
                    analytics.track(Analytics.SegmentEvents.ORDER_OVERRIDES_CANCELLED)
                    dismiss()
                }
                .addSecondaryButton(R.string.order_overrides_do_continue) {
                    analytics.track(Analytics.SegmentEvents.ORDER_OVERRIDES_ALLOWED)
                    viewModel.purchase(startInProgress = true)
                }
                .setOnDismiss {
                    analytics.track(Analytics.SegmentEvents.ORDER_OVERRIDES_CANCELLED)
                    dismiss()
                }
                .show()
    }


    override fun onRetryRequested() {
        dismiss()
    }

    /**
     * Hands the billing address to the listener for editing and leaves this dialog open.
     */
    override fun onInvalidNif() {
        findListener()?.onAddressEdit(getAddress())
    }

    /**
     * Reaching the session limit is reported as a confirmed booking, and then the dialog closes.
     */
    override fun onSessionLimitReached() {
        findListener()?.onBookingConfirmed()
        dismiss()
    }

    override fun onChallengeFailed(exception: Exception) {
        viewModel.onPurchaseError(exception)
    }

    /**
     * Without an order id, the purchase starts over; with one, it continues on the order created
     * before the challenge.
     */
    override fun onChallengeSucceeded(orderId: String?) {
        if (orderId == null) {
            viewModel.purchase()
        } else {
            viewModel.purchaseWithOrderId(orderId)
        }
    }


    /**
     * A cancelled challenge is reported to the presenter as a declined purchase.
     */
    override fun onChallengeCancelled() {
        viewModel.onPurchaseDeclined()
    }

    /**
     * A closed challenge window is reported to the presenter as a cancelled purchase.
     */
    override fun onChallengeClosed() {
        viewModel.onPurchaseCancelled()
    }


    override fun onQuoteExpired() {
        findListener()?.onBookingCancelled()
        dismiss()
    }

    private fun finalizationIsComplete(order: ProductOrder) {
        findListener()?.onOrderPlaced(order)
    }

    /**
     * Opens the challenge page in a child dialog. The redirect URLs come from the presenter's
     * config, so the child fragment can tell success, failure and cancellation apart.
     */
    private fun showChallengeWindow(exception: OrderChallengeRequestException) {
        val orderId = exception.orderId
        val url = exception.challengeUri

        val cancelUrl = viewModel.redirectConfig.cancelUrl
        val successUrl = viewModel.redirectConfig.successUrl
        val failureUrl = viewModel.redirectConfig.failureUrl

        BookingChallengeFragment.newInstance(
                orderId = orderId,
                challengeUri = url,
                successUrl = successUrl,
                failureUrl = failureUrl,
                cancelUrl = cancelUrl
        ).show(childFragmentManager, TAG_CHALLENGE_WINDOW)

        // Pushing an empty value replaces the handled exception, so a later subscription in
        // onResume does not reopen the same challenge if the subject replays its last value.
        viewModel.challengeSubject.onNext(Maybe.empty())
    }


    /**
     * The four required arguments are asserted with !!; a missing one throws when the presenter is
     * created.
     */
    private fun getAssetSummary(): AssetSummary {
        return requireArguments().getParcelable(ARG_ASSET_SUMMARY)!!
    }

    private fun getPaymentSource(): UserPaymentSource {
        return requireArguments().getParcelable(ARG_PAYMENT)!!
    }

    private fun getProposal(): QuoteProposal {
        return requireArguments().getParcelable(ARG_PROPOSAL)!!
    }

    private fun getVehicle(): Vehicle {
        return requireArguments().getParcelable(ARG_VEHICLE)!!
    }

    private fun getAddress(): UserPostalAddress? {
        return requireArguments().getParcelable(ARG_ADDRESS)
    }

    private fun getDeliveryAddress(): UserPostalAddress? {
        return requireArguments().getParcelable(ARG_ADDRESS_DELIVERY)
    }

    /**
     * The parent fragment is checked before the activity, so a listener parent takes precedence
     * over a listener host activity.
     */
    private fun findListener(): BookingConfirmationListener? {
        return when {
            parentFragment is BookingConfirmationListener ->
                (parentFragment as BookingConfirmationListener)
            activity is BookingConfirmationListener ->
                (activity as BookingConfirmationListener)
            else ->
                null
        }
    }


    /**
     * Passes only Maybe values that hold an exception, which keeps the empty value pushed by
     * showChallengeWindow from opening a window.
     */
    internal object ChallengeResultPredicate : Predicate<Maybe<OrderChallengeRequestException>> {
        override fun test(value: Maybe<OrderChallengeRequestException>): Boolean {
            return value.isPresent
        }
    }
}
