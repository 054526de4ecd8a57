/*
 * Models the hands-free screen as a closed set of states: loading, empty, an error that carries a
 * retry dialog, and content that wraps the delete popup. The error and content cases build their
 * view object once, when constructed, from the throwable or configuration and the callbacks passed
 * in. A renderer then only reads dialog or content.
 */
package com.bravabex.ui.handsfree

import com.bravabex.domain.handsfree.neo.OnDemandConfiguration
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import errors.ErrorMapper
import app.handsfree.ui.HandsFreeDeletePopup
import ui.commons.InfoActionItem

sealed interface HandsFreeState {

    object LoadingState : HandsFreeState
    object EmptyState : HandsFreeState
    /**
     * The title and message both come from ErrorMapper for the same throwable. The single action
     * is a retry button that invokes the given retry callback.
     */
    class ErrorState(t: Throwable, retry: () -> Unit) : HandsFreeState {
        val dialog = InfoActionItem(
                ErrorMapper.titleRes(t),
                ErrorMapper.messageRes(t),
                actions = listOf(
                        ActionViewModel(R.string.common_retry, retry)
                )
        )
    }

    class ContentState(
            config: OnDemandConfiguration,
            doDelete: (String) -> io.reactivex.rxjava3.core.Completable,
            onDeleted: () -> Unit,
            onRequireSwapCard: (OnDemandConfiguration) -> Unit,
            onRequireChangeVehicles: (OnDemandConfiguration, List<String>) -> Unit,
            onRequireChangeAddress: (OnDemandConfiguration, UserPostalAddress) -> Unit,
            onShowTos: () -> Unit
    ) : HandsFreeState {
        val content = HandsFreeDeletePopup(
                config,
                doDelete,
                onDeleted,
                onRequireSwapCard,
                onRequireChangeVehicles,
                onRequireChangeAddress,
                onShowTos
        )
    }
}
