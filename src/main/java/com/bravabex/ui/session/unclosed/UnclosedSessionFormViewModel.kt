/*
 * Backs the form a user fills in about a parking session left open. Through data-bound fields they
 * pick a reason, an exit time and a comment, and the reason alone decides whether a time and a
 * comment are required and which intro text shows. onConfirmForm checks the time against the
 * session start and the current clock and reports failures through the navigator. It then sends
 * everything with the close requester. Request progress goes to loading, success to submitting and
 * failures to errors.
 */
package com.bravabex.ui.session.unclosed

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.ui.base.BaseViewModel
import binding.map
import com.bravabex.domain.session.ParkingSession
import com.bravabex.domain.session.unclosed.UnclosedReason
import com.bravabex.live.R
import support2.SessionCloseRequester
import io.reactivex.rxjava3.core.Observable
import rx.ErrorSubject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import io.reactivex.rxjava3.kotlin.plusAssign

class UnclosedSessionFormViewModel(
        session: ParkingSession,
        private val sendUnclosedSessionFormUseCase: SessionCloseRequester
) : BaseViewModel() {
    /**
     * Starts false and turns true once a close request succeeds; as a BehaviorSubject it replays
     * its latest value to each new observer.
     */
    private val submittingSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(false)
    val submitting: Observable<Boolean> = submittingSubject
    private val errorSubject = ErrorSubject<Throwable>()
    val errors: Observable<Throwable> = errorSubject
    val selectedTime = ObservableField<LocalDateTime>()
    private val session = session
    val sessionStartTime = session.startTime.toLocalDateTime()
    /**
     * Captured once, when the view model is built; the confirm check below reads the clock again
     * instead.
     */
    val currentTime = LocalDateTime.now()
    val comment = ObservableField<String>()
    val reasons = UnclosedReason.values().toList()
    val selectedReason = ObservableField<UnclosedReason>()
    val commentRequired = selectedReason.map(CommentRequiredMapper)
    val timeRequired = selectedReason.map(TimeRequiredMapper)
    val loading = ObservableBoolean(false)

    private var navigator: FormNavigator? = null

    private fun onError(e: Throwable) {
        timber.log.Timber.e(e)

        errorSubject.onNext(e)
    }

    fun onConfirmForm() {
        val time = selectedTime.get()
        val reason = selectedReason.get() ?: return

        // The exit time may neither precede the session start nor lie in the future.
        if (timeRequired.get() == true) {
            if (time == null) {
                return
            }

            // Example: with a start of 10:00, a chosen 09:30 stops here and shows a message, while
            // a chosen 10:00 passes because equal times are not earlier.
            if (time < session.startTime.toLocalDateTime()) {
                navigator?.showTimeBeforeSession(time, session.startTime)
                return
            }

            if (time > LocalDateTime.now()) {
                navigator?.showTimeInFuture(time)
                return
            }
        }

        // Here time may still be null when the reason needs none. loading is true from
        // subscription until the request ends, whether it succeeds or fails.
        disposables.plusAssign(sendUnclosedSessionFormUseCase.requestSessionClose(session, time, reason, comment.get())
                        .doOnSubscribe { loading.set(true) }
                        .doFinally { loading.set(false) }
                        .subscribe(::onFormSent, ::onError)
        )
    }

    /**
     * Anything that is not an UnclosedReason, null included, maps to an empty string.
     */
    fun getReasonText(reason: Any?, context: Context): String {
        if (reason !is UnclosedReason) {
            return ""
        }

        return when (reason) {
            UnclosedReason.NORMAL_EXIT -> context.getString(R.string.unclosed_session_reason_normal_exit)
            UnclosedReason.BARRIER_WAS_OPENED_AT_EXIT -> context.getString(R.string.unclosed_session_reason_barrier_opened)
            UnclosedReason.OPERATOR_OPENED_THE_BARRIER -> context.getString(R.string.unclosed_session_reason_operator_opened)
            UnclosedReason.DID_NOT_ENTER_THIS_PARKING -> context.getString(R.string.unclosed_session_reason_did_not_enter)
            UnclosedReason.OTHER -> context.getString(R.string.unclosed_session_reason_other)
        }
    }

    private fun onFormSent() {
        submittingSubject.onNext(true)
    }

    val introText = selectedReason.map(IntroTextMapper)


    fun setNavigator(navigator: FormNavigator?) {
        this.navigator = navigator
    }

    interface FormNavigator {
        fun showTimeInFuture(selectedTime: LocalDateTime)
        fun showTimeBeforeSession(selectedTime: LocalDateTime, time: ZonedDateTime)
    }
}
