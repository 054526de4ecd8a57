/*
 * Wraps one right file as an item with no click handler. dismiss is forwarded to the callback, so
 * it does nothing until setCallback supplies one.
 */
package com.bravabex.ui.account.right

import androidx.lifecycle.ViewModel
import com.bravabex.domain.right.RightFile
import app.right.ui.RightFileItem

class RightFileViewModel(rightFile: RightFile) : ViewModel() {
    val rightFileItem: RightFileItem = RightFileItem(rightFile, null)
    private var navigator: Callback? = null

    fun dismiss() {
        navigator?.onClose()
    }

    fun setCallback(callback: Callback?) {
        this.navigator = callback
    }

    interface Callback {
        fun onClose()
    }
}
