/*
 * Drives an attempt to open a gate of the given type and reports progress, success and failure
 * through bindable fields and a success stream. ON_CREATE starts the first attempt. Each
 * subscription first resets the view to the waiting state, then either marks success or shows the
 * mapped error. Both outcomes are sent to analytics with the current attempt count, which a
 * success resets and a failure increments. Repeated failures can offer the backup code, and
 * requestBackupCode reveals it while starting a session.
 */
package com.bravabex.ui.gates.mas

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.gates.mas.GateType
import com.bravabex.domain.gates.mas.OpenMasGateSpec
import com.bravabex.live.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber
import errors.ErrorMapper
import app.ui.base.BaseViewModel
import schedulers.SchedulerProvider
import app.gate.GateOpener
import app.gate.GateSessionStarter

class OpenMasGatesViewModel(
    private val spec: OpenMasGateSpec,
    private val gateType: GateType,
    private val originatingSession: Long?,
    private val originatingOrder: String?,
    private val originatingSubscription: String?,
    enforced: Boolean,
    private val openGates: GateOpener,
    private val revealBackupCode: GateSessionStarter,
    private val analytics: Analytics
) : BaseViewModel(), LifecycleObserver {

    /**
     * Counts failures since the last success. Analytics get the value before a failure increments
     * it, so the first failure reports 0.
     */
    private var attemptCount: Int = 0

    /**
     * Null when the spec has no backup code for this gate direction, which keeps both the code
     * field and the retry offer hidden.
     */
    val accessCode: String? = when (gateType) {
        GateType.ENTRANCE -> spec.entranceBackupCode
        GateType.EXIT -> spec.exitBackupCode
    }

    val errorAnimation: ObservableField<String> = ObservableField()

    val loadingFlag: ObservableBoolean = ObservableBoolean(false)

    val messageRes: ObservableField<Int> = ObservableField()

    val errorCode: ObservableField<Int> = ObservableField()

    val showRetry: ObservableBoolean = ObservableBoolean(false)

    val showEntranceHint: ObservableBoolean = ObservableBoolean(false)

    val disclaimerRes: Int? =
        if (gateType == GateType.ENTRANCE) R.string.mas_entrance_backup_code_disclaimer else null

    /**
     * Visible from the start only when the flow is enforced and a code exists. requestBackupCode
     * later makes it visible unconditionally.
     */
    val codeFieldVisible: ObservableBoolean =
        ObservableBoolean(enforced && accessCode != null)

    val showError: ObservableBoolean = ObservableBoolean(false)

    val showCancel: ObservableBoolean = ObservableBoolean(enforced)

    private val successSubject = BehaviorSubject.createDefault(false)

    /**
     * The BehaviorSubject gives new observers the latest value at once. distinctUntilChanged stops
     * a false from showLoading followed by a false from onOpenError from being emitted twice in a
     * row.
     */
    val success: Observable<Boolean> = successSubject.distinctUntilChanged()

    private val openTrigger = PublishSubject.create<Unit>()

    val openEvents: Observable<Unit> = openTrigger

    private fun onOpenError(error: Throwable, retry: Boolean) {
        analytics.track(
            Analytics.SegmentEvents.BLUETOOTH_OPEN_FAILED,
            EventProperties.gateActionProperties(
                action = gateType,
                sessionId = spec.startedSessionId,
                assetId = spec.assetId,
                assetName = spec.parkName,
                numberOfRetry = attemptCount,
                date = System.currentTimeMillis() / 1000
            )
        )
        // Worked count: the first failure moves 0 to 1 and leaves the retry offer untouched. The
        // second failure moves 1 to 2 and reaches the check below.
        attemptCount += 1
        Timber.e(error)
        successSubject.onNext(false)
        messageRes.set(null)
        errorAnimation.set("mas_error.json")
        loadingFlag.set(false)
        errorCode.set(ErrorMapper.map(error))
        showError.set(true)
        // Cancel stays hidden after a first entrance failure, but appears after any retry failure
        // or any exit failure, and nothing here hides it again.
        if (retry || gateType == GateType.EXIT) {
            showCancel.set(true)
        }
        // After repeated failures, offer the backup code if it is not shown yet
        if (attemptCount >= 2) {
            // Once the code field is already visible this turns the offer off, so failures after
            // requestBackupCode do not offer the code again.
            showRetry.set(accessCode != null && codeFieldVisible.get().not())
            showEntranceHint.set(showRetry.get() && gateType == GateType.ENTRANCE)
        }
    }

    private fun showLoading() {
        successSubject.onNext(false)
        errorAnimation.set("mas_waiting.json")
        loadingFlag.set(true)
        messageRes.set(R.string.a7_gate_entry_loading_text)
        errorCode.set(null)
        showError.set(false)
    }

    private fun onOpenSuccess() {
        analytics.track(
            Analytics.SegmentEvents.BLUETOOTH_OPEN_SUCCESS,
            EventProperties.gateActionProperties(
                action = gateType,
                sessionId = spec.startedSessionId,
                assetId = spec.assetId,
                assetName = spec.parkName,
                numberOfRetry = attemptCount,
                date = System.currentTimeMillis() / 1000
            )
        )
        attemptCount = 0
        errorAnimation.set("mas_valid.json")
        // Leaves loadingFlag raised rather than clearing it as the error path does.
        loadingFlag.set(true)
        successSubject.onNext(true)
    }

    private fun tryOpenGates(isRetry: Boolean) {
        disposables().add(
            openGates.openGate(
                spec = spec,
                gateType = gateType,
                originatingSession = originatingSession,
                originatingOrder = originatingOrder,
                originatingSubscription = originatingSubscription
            )
                .subscribeOn(SchedulerProvider.io())
                .doOnSubscribe { showLoading() }
                .subscribe(
                    ::onOpenSuccess,
                    { error -> onOpenError(error, isRetry) }
                )
        )
    }

    fun retry() {
        // Clearing first drops any attempt or backup-code session call still subscribed, so only
        // the new attempt can update the fields.
        disposables().clear()
        tryOpenGates(isRetry = true)
    }

    fun requestBackupCode() {
        // Hides the retry offer and entrance hint because the code is about to be shown, and turns
        // on cancel for either gate type.
        showRetry.set(false)
        showEntranceHint.set(false)
        codeFieldVisible.set(true)
        showCancel.set(true)
        disposables().add(
            revealBackupCode.startSession(
                originatingSession = originatingSession,
                originatingOrder = originatingOrder,
                originatingSubscription = originatingSubscription,
                type = gateType
            )
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                    { Timber.d("User requested entrance code") },
                    Timber::e
                )
        )
    }

    /**
     * Emits on openEvents without starting an attempt itself; whatever observes openEvents decides
     * what happens next.
     */
    fun triggerOpen() {
        openTrigger.onNext(Unit)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        tryOpenGates(isRetry = false)
    }
}
