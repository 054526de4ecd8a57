/*
 * A view model that loads the user's current address into bindable form fields, checks the user's
 * edits and saves them. On ON_CREATE it fills the fields from the first address the load emits and
 * keeps that address. It also watches countryCode so that NIF becomes required for Spain.
 * onSaveClicked checks each required field and sets string resource ids as errors; only when every
 * check passes does it copy the loaded address with normalized values and save it off the main
 * thread. Results and navigation go to the listener and are dropped while none is set.
 */
package com.bravabex.ui.account.customer

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.common.binding.observable.observe
import com.bravabex.domain.account.validation.nif.NifValidator
import com.bravabex.domain.user.model.UserAddress
import com.bravabex.live.R
import com.bravabex.usecase.address.GetCurrentAddressUseCase
import com.bravabex.usecase.address.SaveUserAddressUseCase
import com.bravabex.utils.Resource
import com.bravabex.utils.StringNormalizer
import app.ui.base.BaseViewModel
import schedulers.SchedulerProvider as RxSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

/**
 * ViewModel for display Edit Customer Basic Data screen
 */
class EditCustomerBasicDataViewModel @Inject constructor(
    private val getCurrentAddress: GetCurrentAddressUseCase,
    private val saveUserAddress: SaveUserAddressUseCase
) : BaseViewModel(), LifecycleObserver {

    /**
     * Every call on the listener is null-safe, so a save that finishes while no listener is set is
     * silently dropped.
     */
    private var listener: EditCustomerBasicDataCallbacks? = null
    /* Fields */
    val firstName = ObservableField<String>()
    val lastName = ObservableField<String>()
    val countryCode = ObservableField<String>()
    val nif = ObservableField<String>()
    val addressLine = ObservableField<String>()
    val phone = ObservableField<String>()
    /* Fields errors */
    val firstNameError = ObservableInt(0)
    val lastNameError = ObservableInt(0)
    val nifError = ObservableInt(0)
    val phoneError = ObservableInt(0)
    /* Other logic variables */
    val nifRequired = ObservableBoolean(false)
    val loading = ObservableBoolean(false)

    /**
     * Holds UserAddress.empty until the load completes; saving copies over this value, so
     * properties the form does not edit keep their loaded values.
     */
    private var currentAddress: UserAddress = UserAddress.empty

    private fun onCountryCodeChanged(@Suppress("UNUSED_PARAMETER") it: Any) {
        // The comparison ignores case, so "ES" also requires NIF, and a null code gives false; any
        // change of country also clears a stale NIF error.
        nifRequired.set(countryCode.get().equals("es",true))
        nifError.set(0)
    }

    private fun onEditSuccess() {
        listener?.onEditSuccess()
    }

    private fun onSaveError(it: Throwable) {
        listener?.onError(it)
    }

    private fun showLoading(it: Disposable) {
        loading.set(true)
    }

    private fun hideLoading() {
        loading.set(false)
    }

    private fun populateInitial(userAddress: Resource<UserAddress>) {
        // A Resource without data leaves both the fields and currentAddress as they were.
        userAddress.data?.also { address ->
            currentAddress = address
            firstName.set(address.firstName)
            lastName.set(address.lastName)
            countryCode.set(address.countryCode)
            nif.set(address.cifNif)
            addressLine.set(address.idCode)
            phone.set(address.phoneNumber)
        }
    }

    fun onBackClicked() {
        listener?.navigateBack()
    }

    fun onForwardClicked() {
        listener?.navigateForward()
    }

    fun onSaveClicked() {
        // Every check runs before returning, so all errors show at once; each error is first reset
        // to 0 because ObservableInt only notifies on a changed value, and this makes the same
        // message fire again.
        var hasErrors = false
        if (firstName.get().isNullOrBlank()) {
            hasErrors = true
            firstNameError.set(0)
            firstNameError.set(R.string.a11_enter_name)
        }
        if (lastName.get().isNullOrBlank()) {
            hasErrors = true
            lastNameError.set(0)
            lastNameError.set(R.string.a11_enter_surname)
        }
        // A null country code skips both NIF checks.
        countryCode.get()?.also { countryCode ->
            //verify that if user is based in Spain form it's forced to introduce NIF
            if (countryCode.equals("es",true)
                && nif.get().isNullOrEmpty()
            ) {
                hasErrors = true
                nifError.set(0)
                nifError.set(R.string.nif_invalid)
            }
            // When both NIF checks fail, the later nif_wrong_format message is the one left shown.
            if (countryCode.equals("es",true) && !NifValidator.isValid(nif.get())) {
                nifError.set(0)
                nifError.set(R.string.nif_wrong_format)
                hasErrors = true
            }
        }
        if (phone.get().isNullOrBlank()) {
            hasErrors = true
            phoneError.set(0)
            phoneError.set(R.string.a11_enter_phone)
        }
        if (hasErrors) return

        val userAddress = currentAddress.copy(
            firstName = firstName.get()?.let { StringNormalizer.normalize(it) },
            lastName = lastName.get()?.let { StringNormalizer.normalize(it) },
            countryCode = countryCode.get()?.let { StringNormalizer.normalize(it) },
            cifNif = nif.get()?.let { StringNormalizer.normalize(it) },
            idCode = StringNormalizer.normalize(addressLine.get()),
            phoneNumber = StringNormalizer.normalize(phone.get())
        )

        // doOnSubscribe raises loading and doFinally lowers it after success, error or disposal;
        // results are observed on the main thread, so listener calls happen there.
        disposables += saveUserAddress(userAddress)
            .doOnSubscribe(::showLoading)
            .doFinally(::hideLoading)
            .subscribeOn(RxSchedulers.background())
            .observeOn(RxSchedulers.mainThread())
            .subscribe(
                { onEditSuccess() },
                { onSaveError(it) }
            )
    }

    fun setListener(listener: EditCustomerBasicDataCallbacks?) {
        this.listener = listener
    }

    /**
     * Runs once the owning lifecycle reaches ON_CREATE; firstOrError takes only the first
     * emission, so later address updates cannot overwrite the user's edits.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        disposables += getCurrentAddress()
            .subscribeOn(RxSchedulers.background())
            .observeOn(RxSchedulers.mainThread())
            .firstOrError()
            .subscribe(::populateInitial)

        // Each emission from the country code field recomputes nifRequired.
        disposables += countryCode
            .observe()
            .subscribe(::onCountryCodeChanged)
    }

    interface EditCustomerBasicDataCallbacks {

        fun onEditSuccess()

        fun onError(it: Throwable)

        fun navigateBack()

        fun navigateForward()
    }
}
