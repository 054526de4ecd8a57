/*
 * Supplies the fixed content of the activation success screen: a message, a checked icon and one
 * OK button. The button's action, onValidateClick, passes the tap on to the listener when one is
 * attached.
 */
package com.bravabex.ui.handsfree

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleObserver
import com.bravabex.live.R
import app.ui.base.BaseViewModel
import states.ActionButton
import states.SuccessState

class SuccessHandsFreeViewModel() : BaseViewModel(), LifecycleObserver {
    private var listener: Listener? = null
    /**
     * Built once per view model. The button keeps a reference to this instance's onValidateClick,
     * so a tap calls back here.
     */
    private val state =
            ObservableField(
                    SuccessState(
                            stateMessage = R.string.success_handsfree_activated,
                            icon = R.drawable.img_state_checked,
                            buttons =
                                    listOf(ActionButton(R.string.ok, ::onValidateClick))
                    )
            )

    fun getState() = state

    interface Listener {
        fun onNavigateBack()
    }

    fun onValidateClick() {
        // Does nothing while the fragment is paused, because the listener is null then.
        listener?.onNavigateBack()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }
}
