/*
 * Holds the state of an invoice dispute form as data-binding observables: a required description,
 * an optional attachment with a size limit, and a loading flag. The view reports picked or removed
 * attachments. submit checks the description and the attachment size, then sends the dispute with
 * the order id. Outcomes, and the request to open the picker, go out through the listener, which
 * drops them while it is null.
 */
package com.bravabex.ui.support.forms

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleObserver
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.order.ProductOrder
import com.bravabex.live.R
import com.bravabex.ui.support.Attachment
import errors.ErrorMapper
import schedulers.SchedulerProvider
import support.InvoiceDisputeUseCase
import io.reactivex.rxjava3.kotlin.plusAssign
import app.ui.base.BaseViewModel

class InvoiceDisputeFormViewModel(
    private val order: ProductOrder,
    private val invoiceDisputeUseCase: InvoiceDisputeUseCase,
    private val resourceProvider: ResourceProvider
) : BaseViewModel(), LifecycleObserver {

    var callback: Listener? = null

    val description = ObservableField<String>()

    val loading = ObservableBoolean(false)

    val errorMessage = ObservableField<Int>()
    val attachmentIcon = ObservableField<Int>()
    /**
     * Starts with the placeholder text so the view shows it before any attachment is picked;
     * onAttachmentRemoved restores it.
     */
    val attachmentName = ObservableField<String>(resourceProvider.getString(R.string.attachment_placeholder))
    val fileTooBig = ObservableBoolean(false)
    val hasAttachment = ObservableBoolean(false)

    private var attachment: Attachment? = null

    /**
     * The limit is strictly greater than 20, so a file with sizeMb 20 passes and one with 21 is
     * flagged with the warning icon. A null attachment counts as size 0 and gets the tick icon.
     */
    fun onAttachmentSelected(attachment: Attachment?) {
        this.attachment = attachment
        hasAttachment.set(true)
        attachmentName.set(attachment?.name)
        fileTooBig.set((attachment?.sizeMb ?: 0L) > 20L)

        if (fileTooBig.get())
            attachmentIcon.set(R.drawable.ic_red_warning)
        else if (!fileTooBig.get())
            attachmentIcon.set(R.drawable.ic_tick_success)
    }

    /**
     * Resets every attachment field to its initial state, with icon 0 in place of a drawable id.
     */
    fun onAttachmentRemoved() {
        this.attachment = null
        hasAttachment.set(false)
        attachmentName.set(resourceProvider.getString(R.string.attachment_placeholder))
        fileTooBig.set(false)
        attachmentIcon.set(0)
    }

    /**
     * ErrorMapper turns the throwable into a string resource id for the error dialog.
     */
    fun notifyError(t: Throwable) {
        callback?.showError(ErrorMapper.toMessageRes(t))
    }

    fun notifySuccess() {
        callback?.onSuccess()
    }

    fun submit() {
        // Checking stops at the first failure: an empty description sets the inline error, an
        // oversized file shows a dialog, and in both cases nothing is sent.
        val description = description.get()
        if (description.isNullOrEmpty()) {
            errorMessage.set(R.string.field_required)
            return
        }

        if (fileTooBig.get()) {
            callback?.showError(R.string.file_too_big)
            return
        }

        // attachment is null when none was picked. loading stays true from subscription until the
        // request completes, fails or is disposed.
        compositeDisposable.plusAssign(invoiceDisputeUseCase
                .submitOwnerInvoiceDispute(order.id, description, attachment)
                .doOnSubscribe { loading.set(true) }
                .doFinally { loading.set(false) }
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.main())
                .subscribe(::notifySuccess, ::notifyError)
        )
    }

    fun pickAttachment() {
        callback?.openAttachmentPicker()
    }

    interface Listener {
        fun showError(messageRes: Int)

        fun onSuccess()

        fun openAttachmentPicker()
    }
}
