/*
 * Runs the zip download for a fixed list of invoice ids and exposes its state to data binding.
 * loading is true from subscription until the call ends either way, and errorMessage is reset to 0
 * at each start and set to the mapped error id on failure. The work runs on the io scheduler and
 * results arrive on the ui scheduler, where a successful path goes to the callback.
 */
package com.bravabex.ui.expensereport

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.ui.base.BaseViewModel
import errors.ErrorMapper
import expensereport.DownloadZipInvoicesUseCase
import logging.Logger
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider

class ExpenseReportViewModel2(
    private val listInvoiceIds: ArrayList<String>,
    private val downloadZipInvoicesUseCase: DownloadZipInvoicesUseCase
) :
    BaseViewModel() {
    val loading = ObservableBoolean(false)

    val errorMessage = ObservableInt(0)

    /**
     * While null, a finished download's path is dropped; the dialog sets it on resume and clears
     * it on destroy.
     */
    var callback: Callback? = null

    fun onDownloadZip() {
        val disposable = downloadZipInvoicesUseCase.downloadInvoicesZip(listInvoiceIds)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .doOnSubscribe {
                loading.set(true)
                errorMessage.set(0)
            }
            .doFinally { loading.set(false) }
            .doOnError { Logger.error(it) }
            .subscribe(::notifyDownloaded, ::onDownloadFailed)
        disposables += disposable
    }

    private fun notifyDownloaded(path: String) {
        // A dialog paused when the result arrives holds it until it resumes.
        callback?.onDownloaded(path)
    }

    private fun onDownloadFailed(e: Throwable) {
        errorMessage.set(ErrorMapper.map(e))
    }

    fun cancel() {
        callback?.onCancel()
    }

    interface Callback {
        fun onDownloaded(path: String)
        fun onCancel()
    }
}
