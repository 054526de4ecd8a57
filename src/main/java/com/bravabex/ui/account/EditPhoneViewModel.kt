/*
 * Drives editing or removing the user's phone number. submit and deletePhone each run a use case
 * call on a background scheduler, deliver on the main thread, toggle their own loading flag for
 * the whole call, log errors and report the outcome to the Listener. openPolicy builds the policy
 * URL and hands it to the Listener to show.
 */
package com.bravabex.ui.account

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleObserver
import com.bravabex.domain.tos.LegalFiles
import legal.LegalUrlBuilder
import logging.Logger
import phone.SavePhoneUseCase
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider
import app.ui.base.BaseViewModel

class EditPhoneViewModel(
    currentPhone: String?,
    private val editUseCase: SavePhoneUseCase,
    private var loadFileUseCase: LegalUrlBuilder
) : BaseViewModel(), LifecycleObserver {

    interface Listener {
        fun showPolicy(url: String)
        fun onFinished()
        fun onError(e: Throwable)
    }

    /**
     * A null phone starts as an empty string.
     */
    val phone = ObservableField(currentPhone.orEmpty())
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun submit() {
        // Returns without saving unless submitEnabled is true; it starts false.
        if (!submitEnabled.get()) return
        // The subscription is kept in disposables; doFinally clears the loading flag on success,
        // error or disposal, and the success callback takes no value, so the save only signals
        // completion.
        disposables += editUseCase.save(phone.get())
            .subscribeOn(SchedulerProvider.background())
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe { submitLoading.set(true) }
            .doFinally { submitLoading.set(false) }
            .doOnError { Logger.error(it) }
            .subscribe(::onSuccess, ::onError)
    }

    /**
     * Unlike submit there is no enabled check, so each call starts a new delete.
     */
    fun deletePhone() {
        disposables += editUseCase.delete().subscribeOn(SchedulerProvider.background())
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe { deleteLoading.set(true) }
            .doFinally { deleteLoading.set(false) }
            .doOnError { Logger.error(it) }
            .subscribe(::onSuccess, ::onError)
    }

    fun openPolicy() {
        val url = loadFileUseCase.buildUrl(LegalFiles.POLITICS)
        listener?.showPolicy(url)
    }

    /**
     * With no listener attached the result is dropped.
     */
    private fun onSuccess() {
        listener?.onFinished()
    }

    private fun onError(e: Throwable) {
        listener?.onError(e)
    }

    val submitLoading = ObservableBoolean(false)

    val deleteLoading = ObservableBoolean(false)

    /**
     * Fixed from the constructor value and does not follow later edits to phone.
     */
    val hasPhone: Boolean = !currentPhone.isNullOrEmpty()

    val submitEnabled = ObservableBoolean(false)
}
