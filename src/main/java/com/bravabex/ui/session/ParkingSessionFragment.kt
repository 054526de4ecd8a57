/*
 * Shows one parking session, identified by the sessionId navigation argument, through two view
 * models bound to the same layout. Each view model comes from an injected factory given that id
 * and is registered with the fragment lifecycle if it implements LifecycleObserver. The view
 * models reach the fragment through view and listener properties that are set only between
 * onResume and onPause. Through those callbacks the fragment inflates view stubs for a running or
 * ended session, shows dialogs and bottom sheets, navigates to follow-up screens, starts the
 * booking flow and tracks analytics events.
 */
package com.bravabex.ui.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.Analytics.ScreenName
import com.bravabex.analytics.Analytics.SegmentEvents
import com.bravabex.analytics.EventProperties
import com.segment.analytics.Properties
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.gates.connect.OpenConnectGateSpec
import com.bravabex.domain.gates.mas.OpenMasGateSpec
import com.bravabex.domain.onstreet.OnStreetZoneRules
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.session.ParkingSession
import com.bravabex.live.R
import com.bravabex.ui.account.CarFallbackAccessDialogFragment
import com.bravabex.ui.account.CarQRCodeDialogFragment
import com.bravabex.ui.booking.BookingFlowActivity
import com.bravabex.ui.session.immediate.ImmediateBookingViewModel
import com.bravabex.ui.view.NeoDialogBuilder
import app.gates.GatesBottomSheet
import app.databinding.SessionBookingBinding
import errors.ErrorMapper
import immediate.ImmediateBookingViewModelFactory
import javax.inject.Inject
import ui.base.BaseLoginFragment
import app.gates2.MasGatesBottomSheet
import app.parking.session.ParkingSessionFragmentArgs
import app.parking.session.ParkingSessionViewModelFactory

class ParkingSessionFragment : BaseLoginFragment(), ParkingSessionViewModel.ParkingSessionView,
    ImmediateBookingViewModel.ProposalListener {

    @Inject
    lateinit var getParkingVM: ParkingSessionViewModelFactory

    @Inject
    lateinit var getImmediateBookingVM: ImmediateBookingViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    /**
     * Assigned in onCreateView. onViewCreated and every view callback read it, and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SessionBookingBinding
    private lateinit var sessionViewModel: ParkingSessionViewModel
    private lateinit var immediateBookingViewModel: ImmediateBookingViewModel

    private val navArgs by navArgs<ParkingSessionFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_parking_session,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The anonymous factory ignores modelClass and always builds the session view model for
        // navArgs.sessionId. ViewModelProvider calls it only when this fragment's store has no
        // instance yet, so a recreated view reuses the existing one.
        sessionViewModel = ViewModelProvider( this, object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return getParkingVM.create(navArgs.sessionId) as T
            }
            }).get(ParkingSessionViewModel::class.java)
            .apply {
                // This registers with the fragment's lifecycle and not the view's, so the view
                // model's lifecycle callbacks follow the fragment.
                if (this is LifecycleObserver) {
                    lifecycle.addObserver(this)
                }
            }

        // Same pattern as above, with the same session id, for the proposals shown under a running
        // session.
        immediateBookingViewModel = ViewModelProvider( this, object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return getImmediateBookingVM.create(navArgs.sessionId) as T
            }
        }).get(ImmediateBookingViewModel::class.java)
            .apply {
                if (this is LifecycleObserver) {
                    lifecycle.addObserver(this)
                }
            }

        binding.setParkingSessionViewModel(sessionViewModel)
        binding.setImmediateBookingViewModel(immediateBookingViewModel)
    }

    /**
     * Detaching both callbacks here means nothing calls into the fragment while it is not resumed,
     * and onResume attaches them again.
     */
    override fun onPause() {
        super.onPause()
        sessionViewModel.view = null
        immediateBookingViewModel.listener = null
    }

    override fun onResume() {
        super.onResume()
        // Attached before the screen event, on every resume, so returning from a dialog or another
        // screen records the screen again.
        sessionViewModel.view = this
        immediateBookingViewModel.listener = this
        analytics.screen(ScreenName.ACTIVE_PARKING_SESSION)
    }

    /**
     * The isInflated check keeps repeated calls from inflating the stub twice. After inflation the
     * binding's viewStub is null, which is why the safe call is used.
     */
    override fun showSessionActive() {
        val viewStub = binding.immediateBookingStub.viewStub
        if (!binding.immediateBookingStub.isInflated) {
            viewStub?.inflate()
        }
    }

    override fun showSessionEnded() {
        val viewStub = binding.parkingSessionStub.viewStub
        if (!binding.parkingSessionStub.isInflated) {
            viewStub?.inflate()
        }
        // A session that ends while the screen is open leaves the running content inflated: hidden.
        binding.immediateBookingStub.root?.visibility = View.GONE
    }

    /**
     * A modal dialog whose message resource ErrorMapper chooses. Its OK handler is empty.
     */
    override fun showError(throwable: Throwable) {
        NeoDialogBuilder(requireContext())
            .setIcon(R.drawable.img_warning_strong)
            .addMessageRes(ErrorMapper.toMessageRes(throwable))
            .addButtonRes(R.string.dialog_ok) {}
            .show2()
    }

    /**
     * On-street sessions go to the problem report form instead of the session troubleshooting,
     * although both paths track the same report event.
     */
    override fun showSessionDetails(session: ParkingSession) {
        // Tracked before the branch, so both destinations record the same event.
        analytics.track(SegmentEvents.REPORT_A_PROBLEM)
        if (session.isOnStreet) {
            findNavController().navigate(SessionDirections.goToFreeForm())
        } else {
            findNavController().navigate(SessionDirections.troubleShootHub(session))
        }
    }

    override fun showStopConfirmation(session: ParkingSession) {
        findNavController().navigate(SessionDirections.stopSession(session))
    }

    /**
     * A fixed message, unlike showError, for a session that cannot be stopped.
     */
    override fun showStopUnavailable() {
        NeoDialogBuilder(requireContext())
            .setIcon(R.drawable.img_warning_strong)
            .addMessageRes(R.string.cant_stop_session)
            .addPrimaryButton(R.string.dialog_ok)
            .show2()
    }

    /**
     * The resource text comes first and the pin follows as emphasised text.
     */
    override fun showPinCode(pinCode: String) {
        NeoDialogBuilder(requireContext())
            .addMessageRes(R.string.order_pin_code)
            .addMessage(pinCode, strong = true)
            .addPrimaryButton(R.string.dialog_ok)
            .show2()
    }

    override fun showZoneRules(
        session: ParkingSession,
        onStreetZoneRules: OnStreetZoneRules
    ) {
        // Carries both the session and its zone rules to the extension screen.
        findNavController().navigate(
            SessionDirections.extendOnStreetSession(
                session,
                onStreetZoneRules
            )
        )
    }

    override fun showQrCode(car: Car) {
        CarQRCodeDialogFragment.newInstance(car)
            .show(childFragmentManager, null)
    }

    override fun openCarGate(car: Car) {
        CarFallbackAccessDialogFragment.newInstance(car)
            .show(childFragmentManager, null)
    }

    /**
     * The event is tagged with the active session screen so it can be told apart from other entry
     * points. The sheet also gets the session id it was opened from.
     */
    override fun openMasGate(spec: OpenMasGateSpec) {
        analytics.track(
            SegmentEvents.ALREADY_PARK, EventProperties.screenProperties(
                ScreenName.ACTIVE_PARKING_SESSION
            )
        )
        MasGatesBottomSheet.newInstance(
            spec, originatingSessionId = navArgs.sessionId)
            .show(childFragmentManager, null)
    }

    override fun openConnectGate(spec: OpenConnectGateSpec) {
        GatesBottomSheet.newInstance(spec)
            .show(childFragmentManager, null)
    }

    /**
     * A count of 0 or less records nothing. A count of 3 records the immediate booking screen with
     * numberOfProposals set to 3.
     */
    override fun onProposalCount(count: Int) {
        if (count > 0) {
            analytics.screen(
                ScreenName.IMMEDIATE_BOOKING,
                Properties().putValue("numberOfProposals", count)
            )
        }
    }

    /**
     * Starts the booking flow as a separate activity and leaves this screen in place underneath
     * it.
     */
    override fun onBookProposal(
        assetSummary: AssetSummary,
        proposal: QuoteProposal,
        selectedVehicle: Car
    ) {
        analytics.track(SegmentEvents.IMMEDIATE_BOOKING_QUOTE_CLICKED)
        startActivity(
            BookingFlowActivity.createConfigureIntent(
                requireContext(),
                assetSummary,
                proposal,
                selectedVehicle
            )
        )
    }
}
