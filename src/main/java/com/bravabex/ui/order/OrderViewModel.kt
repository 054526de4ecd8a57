/*
 * Downloads the invoice PDF for one order off the main thread and passes the local file path to a
 * PdfDownloadListener. It also exposes observable loading and error values for data binding. The
 * listener and pendingPdf are shared state: a path that arrives while no listener is set is held
 * and replayed by setListener.
 */
package com.bravabex.ui.order

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.factory.InvoiceDownloader
import app.ui.base.BaseViewModel
import com.bravabex.domain.order.ProductOrder
import logging.Logger
import errors.ErrorMapper
import schedulers.SchedulerProvider

class OrderViewModel(private val order: ProductOrder,
                     private val downloadInvoiceUseCase: InvoiceDownloader) : BaseViewModel() {
    val loading: ObservableBoolean = ObservableBoolean(false)
    /**
     * Zero is the cleared value; each new download resets it to 0, and a failure sets the mapped
     * code.
     */
    val errorCode: ObservableInt = ObservableInt(0)
    private var listener: PdfDownloadListener? = null
    /**
     * Holds one path only; a later delivery made without a listener replaces the earlier one.
     */
    private var pendingPdf: String? = null

    interface PdfDownloadListener {
        fun showPdf(path: String)

        fun onCancel()
    }

    fun onDownloadPdf() {
        // The work runs on the io scheduler and results arrive on the main thread. loading is true
        // from subscription until success or error, and errors are logged before onDownloadFailed
        // records them.
        disposables.add(this.downloadInvoiceUseCase.downloadInvoice(order.id, order.start)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .doOnSubscribe { loading.set(true); errorCode.set(0) }
                .doFinally { loading.set(false) }
                .doOnError { Logger.error(it) }
                .subscribe(this::deliverPdf, this::onDownloadFailed))
    }

    private fun deliverPdf(localPdfLocation: String) {
        // With no listener set (paused view) the path is kept until one is set.
        val current = this.listener
        if (current != null) current.showPdf(localPdfLocation) else this.pendingPdf = localPdfLocation
    }

    private fun onDownloadFailed(error: Throwable) {
        this.errorCode.set(ErrorMapper.map(error))
    }

    fun setListener(listener: PdfDownloadListener?) {
        this.listener = listener
        val pending = this.pendingPdf
        // pendingPdf is cleared before showPdf is called, so the same path is never delivered
        // twice, even if showPdf sets a listener again.
        if (listener != null && pending != null) {
            this.pendingPdf = null
            listener.showPdf(pending)
        }
    }

    fun cancel() {
        // With no listener set, the cancel request is dropped rather than held like a pending
        // path.
        this.listener?.onCancel()
    }
}
