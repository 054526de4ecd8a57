/*
 * Shows a non-cancelable delete-account dialog that starts the deletion as soon as its view is
 * created. On success it records analytics, dismisses itself and restarts the login flow at
 * sign-in in a fresh task. On failure it records analytics and shows a follow-up dialog that
 * either closes or retries. Subscriptions live in a local CompositeDisposable that is cleared in
 * onDestroy.
 */
package com.bravabex.ui.account

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseDialogFragment
import com.bravabex.analytics.Analytics
import com.bravabex.data.account.AccountServicePendingException
import com.bravabex.live.R
import com.bravabex.ui.login.LoginFlowActivity
import com.bravabex.ui.login.LoginState
import deleteaccount.DeleteAccountUseCase
import errors.ErrorMapper
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.kotlin.plusAssign

class DeleteAccountDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var deleteAccountUseCase: DeleteAccountUseCase

    @Inject
    lateinit var analytics: Analytics

    /**
     * Holds in-flight deletion subscriptions. Clearing it in onDestroy disposes them, so results
     * are not delivered to a destroyed fragment.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    private fun deleteAccount() {
        // The use case is invoked as a function, and its stream completes without a value. Each
        // retry adds a new subscription to the container.
        disposables.plusAssign(deleteAccountUseCase()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(::onAccountDeleted, ::onError)
        )
    }

    private fun onAccountDeleted() {
        analytics.track(Analytics.SegmentEvents.DELETE_ACCOUNT_SUCCEED)
        dismiss()
        // NEW_TASK combined with CLEAR_TASK starts the login activity in a fresh task and removes
        // the existing task's activities, so back navigation cannot return to them.
        startActivity(
            LoginFlowActivity.newIntent(requireContext(), LoginState.SIGN_IN)
                .addFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    private fun onError(e: Throwable) {
        analytics.track(Analytics.SegmentEvents.DELETE_ACCOUNT_FAIL)
        // A pending-service error gets no retry option; its only button dismisses the dialog.
        if (e is AccountServicePendingException) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.account_delete_failure)
                .setMessage(R.string.account_delete_error_pending_service)
                .setPositiveButton(R.string.dialog_ok) { _, _ -> dismiss() }
                .show()
        } else {
            // Any other error offers a retry, which calls deleteAccount again, and a cancel
            // button, which dismisses.
            com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.account_delete_failure)
                .setMessage(ErrorMapper.messageRes(e))
                .setPositiveButton(R.string.common_retry) { _, _ -> deleteAccount() }
                .setNegativeButton(R.string.dialog_cancel) { _, _ -> dismiss() }
                .show()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_delete_account, container, false)

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the subscriptions but leaves the container usable.
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // The dialog spans the full width and takes only the height its content needs.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With back-press cancelling also disabled, the dialog closes only through the dismiss
        // calls in this class. The deletion starts as soon as the view exists.
        isCancelable = false
        deleteAccount()
    }
}
