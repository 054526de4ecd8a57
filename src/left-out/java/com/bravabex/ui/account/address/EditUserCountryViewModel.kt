/*
 * Backs a screen for editing the user's country, tax id and name, built from bindable fields that
 * a layout reads and writes. When the ON_CREATE lifecycle event reaches it, it loads the current
 * address once, fills the fields from it, and starts watching the country code so that isSpain and
 * the error fields follow it. onSubmit checks the fields only when the country is "es", writing
 * string resource ids into the error fields, and otherwise sends an updated copy of the loaded
 * address to the update use case on the io scheduler. Results, cancel and country-picker requests
 * go to the Navigator, and calls made while it is null are dropped.
 */
package com.bravabex.ui.account.address

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.domain.account.validation.nif.NifValidator
import com.bravabex.domain.user.model.UserAddress
import com.bravabex.core.usecase.GetCurrentAddressUseCase
import com.bravabex.core.usecase.UpdateCountryAndUserIdUseCase
import com.bravabex.common.binding.rx.observe
import com.bravabex.live.R
import com.bravabex.utils.Resource
import app.ui.base.BaseViewModel
import schedulers.SchedulerProvider as RxSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class EditUserCountryViewModel(private val getCurrentAddress: GetCurrentAddressUseCase,
                               private val updateCountryAndUserIdUseCase: UpdateCountryAndUserIdUseCase)
    : BaseViewModel(), LifecycleObserver {

    // Public
    val countryCode : ObservableField<String?> = ObservableField()
    val cifNif : ObservableField<String?> = ObservableField()
    val idCode : ObservableField<String?> = ObservableField()
    val firstName : ObservableField<String?> = ObservableField()
    val lastName : ObservableField<String?> = ObservableField()
    /**
     * Each error field holds a string resource id, with 0 meaning no error; onSubmit sets them and
     * every country change clears them.
     */
    val cifNifError = ObservableInt(0)
    val firstNameError = ObservableInt(0)
    val lastNameError = ObservableInt(0)
    val loading = ObservableBoolean(false)

    // Private
    private var navigator : Navigator? = null
    /**
     * Replaced by the loaded address; onSubmit copies it, so street, postal code, city and phone
     * number pass through unchanged.
     */
    private var currentAddress = UserAddress.EMPTY

    // Observables
    val isSpain = ObservableBoolean(false)

    fun setNavigator(navigator: Navigator?) {
        this.navigator = navigator
    }

    /**
     * Recomputes isSpain from the field and clears all three errors, so messages from the previous
     * country do not remain on screen.
     */
    private fun onCountryCodeChanged(countryCode: String) {
        isSpain.set(this.countryCode.get().equals("es", true))
        cifNifError.set(0)
        firstNameError.set(0)
        lastNameError.set(0)
    }

    private fun onEditSuccess() {
        navigator?.onEditSuccess()
    }

    private fun onError(e: Throwable) {
        navigator?.onError(e)
    }

    /**
     * Takes the Disposable so it can be passed directly as the doOnSubscribe callback.
     */
    private fun showLoading(d: Disposable) {
        loading.set(true)
    }

    private fun hideLoading() {
        loading.set(false)
    }

    /**
     * A resource with null data leaves the fields and currentAddress as they were.
     */
    private fun populateInitial(userAddress: Resource<UserAddress>) {
        userAddress.data?.let {
            currentAddress = it
            countryCode.set(it.countryCode)
            cifNif.set(it.cifNif)
            idCode.set(it.idCode)
            firstName.set(it.firstName)
            lastName.set(it.lastName)
        }
    }

// --------------------------------------------------------------------------------------- //
// ---------------------------------- EVENT HANDLING ------------------------------------ //
// --------------------------------------------------------------------------------------- //

    fun onCancel() {
        navigator?.close()
    }

    fun onContinue() {
        navigator?.showCountryPicker()
    }

    fun onSubmit() {
        val countryCode = countryCode.get()
        var shouldReturn = false

        // The comparison ignores case, so "ES" counts as Spain, while a null code never matches.
        if (countryCode.equals("es", true)) {
            if (cifNif.get().isNullOrEmpty()) {
                // ObservableInt only notifies when its value changes, so writing 0 first makes
                // bound views react even if the same message id is set again.
                cifNifError.set(0)
                cifNifError.set(R.string.nif_invalid)
                shouldReturn = true
            }
        }

        if (countryCode.equals("es", true)) {
            // Set after the empty check, so if both checks fail, this message replaces
            // nif_invalid.
            if (!NifValidator.isNifValid(cifNif.get())) {
                cifNifError.set(0)
                cifNifError.set(R.string.nif_wrong_format)
                shouldReturn = true
            }

            if (firstName.get().isNullOrBlank()) {
                firstNameError.set(0)
                firstNameError.set(R.string.a11_enter_name)
                shouldReturn = true
            }

            if (lastName.get().isNullOrBlank()) {
                lastNameError.set(0)
                lastNameError.set(R.string.a11_enter_surname)
                // A blank last name ends onSubmit here, before the shouldReturn check and the
                // update.
                return
            }
        }

        // Outside Spain no check runs, so the update always proceeds.
        if (shouldReturn) return

        val address = currentAddress.copy(firstName = firstName.get(), lastName = lastName.get(), countryCode = countryCode, cifNif = cifNif.get(), idCode = idCode.get())

        // doFinally clears loading on success, error or disposal; onEditSuccess and onError run on
        // the main thread.
        disposables.add(updateCountryAndUserIdUseCase.execute(address)
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .subscribeOn(RxSchedulers.ioScheduler)
                .observeOn(RxSchedulers.mainThreadScheduler)
                .subscribe(this::onEditSuccess, this::onError))
    }

// --------------------------------------------------------------------------------------- //
// --------------------------------- LIFECYCLE METHODS ---------------------------------- //
// --------------------------------------------------------------------------------------- //

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // firstElement takes only the first emission, so later address changes do not overwrite
        // the user's edits.
        disposables.add(getCurrentAddress()
                .subscribeOn(RxSchedulers.ioScheduler)
                .observeOn(RxSchedulers.mainThreadScheduler)
                .firstElement()
                .subscribe(this::populateInitial))

        // Each change to countryCode, including the one made by populateInitial, goes through
        // onCountryCodeChanged.
        disposables.add(countryCode.observe()
                .subscribe(this::onCountryCodeChanged))
    }
    interface Navigator {
        fun close()
        fun showCountryPicker()
        fun onEditSuccess()
        fun onError(throwable: Throwable)
    }

}
