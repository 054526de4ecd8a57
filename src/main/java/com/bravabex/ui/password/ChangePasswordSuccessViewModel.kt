/*
 * Supplies the success screen's content and passes the close action on to whichever listener is
 * attached. The message is set when ON_CREATE arrives, and its single action calls onCloseFlow,
 * which does nothing while no listener is set.
 */
package com.bravabex.ui.password

import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import ui.commons.InfoActionItem
import app.ui.base.BaseViewModel

class ChangePasswordSuccessViewModel : BaseViewModel(), LifecycleObserver {

    interface CloseListener {
        fun onClose()
    }

    /**
     * Set by the fragment in onResume and cleared to null in onPause.
     */
    private var listener: CloseListener? = null

    val message = ObservableField<InfoActionItem>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        message.set(InfoActionItem(
            titleRes = R.string.password_change_success,
            imageRes = R.drawable.img_state_checked,
            actions = listOf(
                ActionViewModel(
                    R.string.password_goback_home,
                    this::onCloseFlow
                )
            )
        ))
    }

    fun onCloseFlow() {
        listener?.onClose()
    }

    fun setListener(listener: CloseListener?) {
        this.listener = listener
    }

}
