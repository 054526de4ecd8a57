/*
 * Loads one parking session and turns it into bindable fields and view callbacks. On ON_CREATE,
 * pending gate syncs run, the session is fetched fresh, and onSession stores it and fills every
 * field. The stored session then backs the actions (details, stop, extend, gate opening, alternate
 * access), which do nothing until a load has succeeded. The view may attach at any time, and
 * setting it replays the active or ended state; network work runs on the io scheduler and results
 * come back on the main thread.
 */
package com.bravabex.ui.session

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.data.factory.PickerRulesLoader
import app.asset.AccessOption
import app.gate.GateSpecLookup
import app.parking.session.ParkingSessionStatusItem
import app.parking.session.toAccessMethod
import app.session.sync.MasSyncCoordinator
import app.session.sync.SessionProvider
import app.ui.base.BaseViewModel
import com.bravabex.analytics.Analytics
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AccessControl
import com.bravabex.domain.gates.connect.OpenConnectGateSpec
import com.bravabex.domain.gates.mas.OpenMasGateSpec
import com.bravabex.domain.onstreet.OnStreetZoneRules
import com.bravabex.domain.session.ParkingSession
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import com.bravabex.ui.util.databinding.DiffItem
import errors.ErrorMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import schedulers.SchedulerProvider
import ui.commons.InfoActionItem
import ui.commons.TextArgsItem
import ui.format.DurationFormatter

/**
 * One parking session: its details while it runs (gates, stop, extension) or its summary once
 * over, kept up to date from the sessions repository.
 */
class ParkingSessionViewModel(
    private val sessionId: Long,
    private val getSession: SessionProvider,
    private val requestUpdate: MasSyncCoordinator,
    private val getMasSpecsUseCase: GateSpecLookup,
    private val durationFormatter: DurationFormatter,
    private val analytics: Analytics,
    private val getPickerRulesExtendUseCase: PickerRulesLoader,
    private val resourceProvider: ResourceProvider
) : BaseViewModel(), LifecycleObserver {

    /**
     * Implemented by the screen; the view model calls it from the main thread, as every
     * subscription here observes there.
     */
    interface ParkingSessionView {
        fun showSessionActive()
        fun showSessionEnded()
        fun showError(throwable: Throwable)
        fun showSessionDetails(session: ParkingSession)
        fun showStopConfirmation(session: ParkingSession)
        fun showStopUnavailable()
        fun showPinCode(pinCode: String)
        fun showZoneRules(session: ParkingSession, onStreetZoneRules: OnStreetZoneRules)
        fun showQrCode(car: Car)
        fun openCarGate(car: Car)
        fun openMasGate(spec: OpenMasGateSpec)
        fun openConnectGate(spec: OpenConnectGateSpec)
    }

    /**
     * Setting a view replays the current state from sessionActive, so a view that attaches after
     * the load still learns whether the session runs; before the first load nothing is shown.
     */
    var view: ParkingSessionView? = null
        set(value) {
            field = value
            session?.let { showState(it) }
        }

    /**
     * Last loaded session; null until the first load succeeds, and every action returns early
     * while it is null.
     */
    private var session: ParkingSession? = null

    val loading = ObservableBoolean(false)
    val errorState = ObservableField<InfoActionItem>()
    val statusMessage = ObservableField<TextArgsItem>()
    val sessionActive = ObservableBoolean(false)
    val items = ObservableArrayList<DiffItem>()

    val plate = ObservableField<String>()
    val carPlate = ObservableField<String>()
    val carDescription = ObservableField<String>()
    val gateName = ObservableField<String>()
    val orderName = ObservableField<String>()
    val orderDetail = ObservableField<String>()
    val startTime = ObservableField<String>()
    val endTime = ObservableField<String>()
    val durationLeftText = ObservableField<String>()
    val statusText = ObservableField<String>()

    val hasOnStreetDetails = ObservableBoolean(false)
    val extendable = ObservableBoolean(false)
    val showAccess = ObservableBoolean(false)
    val hasAlternateAccess = ObservableBoolean(false)
    val opening = ObservableBoolean(false)

    /**
     * Called by the lifecycle and again by the retry action; each call starts a new load added to
     * disposables.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Pending offline gate operations are sent first, so the session read back is current.
        disposables += requestUpdate.sync().onErrorComplete()
            .andThen(getSession.getSession(sessionId, forceRefresh = true))
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Cleared on subscribe so a retry hides the previous error while it loads;
                // onErrorComplete above lets a failed sync fall through to the fetch.
                errorState.set(null)
                loading.set(true)
            }
            .doOnEach { loading.set(false) }
            .subscribe(::onSession) { e ->
                loading.set(false)
                // Any fetch error becomes an error screen whose retry runs the whole load again,
                // sync included; ErrorMapper picks the title, image and message for the throwable.
                errorState.set(InfoActionItem(
                    titleRes = ErrorMapper.titleRes(e),
                    imageRes = ErrorMapper.imageRes(e),
                    infoRes = ErrorMapper.messageRes(e),
                    actions = listOf(ActionViewModel(R.string.common_retry, { onCreate() }))
                ))
            }
    }

    /**
     * Fills every bound field from one read of the clock. With now at 17:15, an end at 18:00 gives
     * active and 45 minutes left; an end at 17:00 gives ended and no remaining text; no end at all
     * counts as active.
     */
    private fun onSession(session: ParkingSession) {
        this.session = session
        val now = ZonedDateTime.now()
        val end = session.endTime
        // Only the first trunk's linked order is read; with no trunks there is no order, so no
        // on-street details, name or extension.
        val order = session.trunks.firstOrNull()?.linkedOrder
        val details = order?.onStreetDetails
        val access = session.asset.summary.accessModes
        // Computed once per load; the state does not change by itself when the end time passes.
        val active = end == null || end.isAfter(now)

        sessionActive.set(active)
        plate.set(session.car.plateNumber)
        carPlate.set(session.car.plateNumber)
        carDescription.set(session.car.displayName)
        gateName.set(session.asset.summary.assetName)
        // The rate name wins over the order name when on-street details exist.
        orderName.set(details?.rateName ?: order?.name)
        orderDetail.set(details?.zoneName)
        startTime.set(session.startTime.format(DATE_TIME))
        endTime.set(end?.format(DATE_TIME))
        durationLeftText.set(if (end != null && active) durationFormatter.formatDuration(Duration.between(now, end)) else null)
        statusText.set(resourceProvider.getString(
            if (active) R.string.session_status_in_progress else R.string.session_status_terminated))
        hasOnStreetDetails.set(details != null)
        // Extension needs both the rate's permission and a running session.
        extendable.set(details?.canExtend == true && active)
        // Both access flags stay off for on-street sessions; a car park offering MAS or Connect
        // and also QR or PIN sets both.
        showAccess.set(!session.isOnStreet && (AccessControl.MAS in access || AccessControl.CONNECT in access))
        hasAlternateAccess.set(!session.isOnStreet && (AccessControl.QR in access || AccessControl.PIN_CODE in access))
        items.clear()
        // Replaced as a whole, one status item per trunk, each given the system clock and zone.
        items.addAll(session.trunks.map { ParkingSessionStatusItem(it, Clock.systemDefaultZone(), durationFormatter) })
        showState(session)
    }

    /**
     * The parameter is unused: the state comes from sessionActive, which onSession sets before any
     * stored session exists for the view setter to replay.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun showState(session: ParkingSession) {
        if (sessionActive.get()) view?.showSessionActive() else view?.showSessionEnded()
    }

    fun openSessionDetails() {
        session?.let { view?.showSessionDetails(it) }
    }

    fun stopOnStreetParking() {
        val session = session ?: return
        // Any missing link on the way to canStop counts as not stoppable.
        if (session.trunks.firstOrNull()?.linkedOrder?.onStreetDetails?.canStop == true) {
            view?.showStopConfirmation(session)
        } else {
            view?.showStopUnavailable()
        }
    }

    fun extendOnStreetParking() {
        // Uses the session as it was when the call started, even if a reload lands meanwhile.
        val session = session ?: return
        // The session carries no rate id: the server answers the rules of the session's own rate.
        disposables += getPickerRulesExtendUseCase.loadPickerRules(session.asset.summary.assetId, null)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribe({ view?.showZoneRules(session, it) }, { view?.showError(it) })
    }

    /** Opens the gates by Bluetooth (MAS) or through the server (Connect). */
    fun openGate() {
        val session = session ?: return
        val access = session.asset.summary.accessModes
        // MAS wins when a car park lists both MAS and Connect; its spec is fetched for this
        // session, plate and asset, and opening stays true until the request ends either way.
        if (AccessControl.MAS in access) {
            disposables += getMasSpecsUseCase.getSpecsForSession(sessionId, session.car.plateNumber, session.asset.summary.assetId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { opening.set(true) }
                .doFinally { opening.set(false) }
                .subscribe({ view?.openMasGate(it) }, { view?.showError(it) })
        } else {
            // A null Connect spec opens nothing and shows no error.
            session.buildConnectGateSpec()?.let { view?.openConnectGate(it) }
        }
    }

    /** The fallback access to the car park: the vehicle's QR code, its PIN code, or both. */
    fun openAlternateAccess() {
        val session = session ?: return
        // PinCodeOption opens the car gate rather than showing a code; any other option does
        // nothing.
        when (val option = toAccessMethod(session.asset)) {
            AccessOption.PinCodeOption -> view?.openCarGate(session.car)
            is AccessOption.AccessControlOption ->
                if (option.access == AccessControl.QR) view?.showQrCode(session.car)
                else view?.showPinCode(session.car.pinCode)
            else -> {}
        }
    }

    companion object {
        /**
         * Locale-dependent medium date with short time, shared by start and end.
         */
        private val DATE_TIME = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
    }
}
