/*
 * Drives a hands-free config edit screen. When the lifecycle reaches ON_CREATE it runs the
 * editor's route call for the request, and saveConfig runs its afterMigration call; both do their
 * work on the io scheduler and deliver results on main. Each run sets Loading, then either sets
 * Completed and tells the listener it succeeded, or sets an ErrorState whose buttons call the
 * listener or retry. Callbacks sent while no listener is set are dropped.
 */
package com.bravabex.ui.handsfree

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.ui.base.BaseViewModel
import com.bravabex.domain.handsfree.neo.EditHandsFreeConfigRequest
import com.bravabex.domain.handsfree.neo.HandsFreeConfigEditor
import com.bravabex.domain.handsfree.neo.HandsFreeSwapCardRequestedException
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import errors.ErrorMapper
import ui.commons.InfoActionItem
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider

class HandsFreeEditConfigViewModel(
    private val request: EditHandsFreeConfigRequest,
    private val config: HandsFreeConfigEditor,
) : BaseViewModel(),
    LifecycleObserver {

    sealed interface ViewState {
        class ErrorState(val errorState: InfoActionItem) : ViewState
        object Loading : ViewState
        object Completed : ViewState
    }

    interface Listener {
        fun onSwapCardApproved()
        fun onCancel()
        fun onSuccess()
    }

    private var listener: Listener? = null
    private val state = MutableLiveData<ViewState>()

    /**
     * Runs only if this object is registered as an observer of a lifecycle. It is also the retry
     * action, so each retry starts a new subscription to route.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        disposables() += config
            .route(request)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe { state.value = ViewState.Loading }
            .subscribe(
                { onFlowCompleted() },
                ::onError,
            )
    }

    /**
     * Uses the same completion and error handlers as onCreate, so if this fails, the retry button
     * reruns route through onCreate, not afterMigration.
     */
    fun saveConfig() {
        disposables() += config
            .afterMigration(request)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe { state.value = ViewState.Loading }
            .subscribe(
                { onFlowCompleted() },
                ::onError,
            )
    }

    private fun onFlowCompleted() {
        // Completed is posted before onSuccess is called.
        state.value = ViewState.Completed
        listener?.onSuccess()
    }

    private fun onCancel() {
        listener?.onCancel()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Returns the MutableLiveData itself, so callers can also write to it.
     */
    fun getState(): MutableLiveData<ViewState> = state

    // A requested card swap asks the user to confirm; any other failure offers a retry.
    private fun onError(it: Throwable) {
        when (it) {
            is HandsFreeSwapCardRequestedException -> {
                // The swap prompt has no retry button: approving or cancelling only calls the
                // listener, and the ErrorState stays in place.
                InfoActionItem(
                    titleRes = R.string.hands_free_swap_payment_security,
                    imageRes = R.drawable.img_warning,
                    infoRes = R.string.hands_free_swap_payment_security_desc,
                    actions = listOf(
                        ActionViewModel(
                            R.string.hands_free_security_swap_card_action,
                            ::onUserApprovedSwapCard,
                            ActionViewModel.Type.PRIMARY,
                        ),
                        ActionViewModel(
                            R.string.hands_free_security_swapcard_cancel,
                            ::onUserRejectedCardSwap,
                            ActionViewModel.Type.SECONDARY,
                        ),
                    ),
                )
            }
            else -> InfoActionItem(
                titleRes = ErrorMapper.messageRes(it),
                imageRes = ErrorMapper.iconRes(it),
                actions = listOf(
                    ActionViewModel(
                        R.string.common_retry,
                        ::onCreate,
                        ActionViewModel.Type.PRIMARY,
                    ),
                    ActionViewModel(
                        R.string.dialog_cancel,
                        ::onCancel,
                        ActionViewModel.Type.SECONDARY,
                    ),
                ),
            )
        }.also { state.value = ViewState.ErrorState(it) }
    }

    /**
     * Shares onCancel's effect but is referenced separately as the swap dialog's secondary action.
     */
    private fun onUserRejectedCardSwap() {
        listener?.onCancel()
    }

    private fun onUserApprovedSwapCard() {
        listener?.onSwapCardApproved()
    }
}
