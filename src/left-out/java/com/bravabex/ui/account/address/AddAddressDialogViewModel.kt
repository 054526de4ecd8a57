/*
 * Backs an address dialog that either edits a saved postal address or builds a new one, using
 * data-bound fields seeded from the previous address. The host must set view and register the
 * model as a lifecycle observer so that onCreate wires the country and optional-field reactions.
 * onValidateForm flags every invalid field, builds an address from the inputs and starts one
 * request on the io scheduler. The result comes back on the ui scheduler to onAddSuccess,
 * onSuccess or onError, which forward it to the view while loading tracks the request.
 */
package com.bravabex.ui.account.address

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.domain.booking.AddressNotMatchException
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import observables.toBooleanObservable
import observables.toObservable
import hb.CheckAddressUseCase
import hb.SaveUserAddressUseCase
import hb.UpdateAddressUseCase
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Locale
import com.bravabex.utils.normalized
import app.ui.base.BaseViewModel
import schedulers.SchedulerProvider
import com.bravabex.domain.account.validation.nif.NifValidator

class AddAddressDialogViewModel(
    previousAddress: UserPostalAddress?,
    private val saveUserAddress: SaveUserAddressUseCase,
    private val checkAddress: CheckAddressUseCase,
    private val updateAddressUseCase: UpdateAddressUseCase
) : BaseViewModel(), LifecycleObserver {

    /**
     * Set by the host; each callback uses a safe call, so a result that arrives while this is null
     * is dropped.
     */
    var view: AddressView? = null

    private val originalAddress: UserPostalAddress? = previousAddress

    val firstName = ObservableField(previousAddress?.firstName)
    val lastName = ObservableField(previousAddress?.lastName)
    val street = ObservableField(previousAddress?.street)
    val postalCode = ObservableField(previousAddress?.postalCode)
    val city = ObservableField(previousAddress?.city)
    /**
     * With no previous address, the country defaults to the device locale's ISO 3166 two-letter
     * code.
     */
    val country = ObservableField(previousAddress?.country ?: Locale.getDefault().country)
    val nif = ObservableField(previousAddress?.nif)
    val state = ObservableField(previousAddress?.state)
    val complement = ObservableField(previousAddress?.complement)
    val alias = ObservableField(previousAddress?.alias)
    val firstNameError = ObservableInt()
    val lastNameError = ObservableInt()
    val streetError = ObservableInt()
    val postalCodeError = ObservableInt()
    val cityError = ObservableInt()
    val nifError = ObservableInt()
    val loading = ObservableBoolean(false)
    /**
     * The case-insensitive equals gives false for a null country, so a new address starts with the
     * NIF field hidden until onCreate reacts to country.
     */
    val isSpain = ObservableBoolean(previousAddress?.country.equals("es", true))
    /**
     * True only for an existing address whose id is not -1; this flag picks the update request in
     * onValidateForm.
     */
    val isEdit = ObservableBoolean(previousAddress != null && previousAddress.id != -1)
    /**
     * Chosen once at construction and not observable, so it does not change after the dialog
     * opens.
     */
    val titleRes = if (previousAddress == null) R.string.a7_button_done else R.string.modify
    /**
     * True when the previous address has a non-empty state or complement; when it becomes false,
     * onCreate clears both fields.
     */
    val addressEmpty = ObservableBoolean(
        previousAddress?.state.isNullOrEmpty().not() || previousAddress?.complement.isNullOrEmpty().not()
    )
    /**
     * Base for the copy in onValidateForm, so any field that the form does not set comes from
     * UserPostalAddress.empty() rather than from the previous address.
     */
    private var draftAddress: UserPostalAddress = UserPostalAddress.empty()

    fun onValidateForm() {
        var hasError = false
        if (firstName.get().isNullOrBlank()) {
            // ObservableInt only notifies when its value changes, so resetting to 0 first makes
            // the view re-show an error that was already set.
            firstNameError.set(0)
            firstNameError.set(R.string.a11_enter_name)
            hasError = true
        }
        if (lastName.get().isNullOrBlank()) {
            lastNameError.set(0)
            lastNameError.set(R.string.a11_enter_surname)
            hasError = true
        }
        if (postalCode.get().isNullOrBlank()) {
            postalCodeError.set(0)
            postalCodeError.set(R.string.a11_enter_postal_code)
            hasError = true
        }
        // The NIF is checked only for Spain. An empty NIF gives nif_invalid; a non-empty one that
        // NifValidator rejects, even "  ", gives nif_wrong_format.
        if (country.get().equals("es", true)) {
            nifError.set(0)
            if (nif.get().isNullOrEmpty()) {
                nifError.set(R.string.nif_invalid)
                hasError = true
            } else if (!NifValidator.isValid(nif.get())) {
                if (nif.get().isNullOrEmpty().not()) {
                    nifError.set(R.string.nif_wrong_format)
                    hasError = true
                }
            }
        }
        if (city.get().isNullOrBlank()) {
            cityError.set(0)
            cityError.set(R.string.a11_enter_city)
            hasError = true
        }
        if (street.get().isNullOrBlank()) {
            streetError.set(0)
            streetError.set(R.string.a11_enter_street)
            hasError = true
        }
        // Every check runs before this return, so all invalid fields show their errors at once.
        if (hasError) {
            return
        }
        // Text fields are normalized, while alias, complement and state are sent as typed.
        val address = draftAddress.copy(
            id = draftAddress.id,
            alias = alias.get(),
            firstName = firstName.get()?.normalized(),
            lastName = lastName.get()?.normalized(),
            street = street.get()?.normalized(),
            city = city.get()?.normalized(),
            postalCode = postalCode.get()?.normalized(),
            null, // the field after the postal code is always cleared
            country = country.get()?.normalized(),
            nif = nif.get()?.normalized(),
            complement = complement.get(),
            state = state.get()
        )
        if (isEdit.get()) {
            val id = originalAddress?.id ?: -1
            if (id == -1) { // brand new address
                // doOnSubscribe raises loading before the work starts, and doFinally lowers it on
                // success, error or disposal; addTo ties the request to disposables.
                saveUserAddress.execute(address, true)
                    .doOnSubscribe { loading.set(true) }
                    .doFinally { loading.set(false) }
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .subscribe(::onAddSuccess, ::onError)
                    .addTo(disposables)
            } else {
                // Sends the original id with the new field values, so the stored address is
                // replaced rather than duplicated.
                updateAddressUseCase.execute(id, address, true)
                    .doOnSubscribe { loading.set(true) }
                    .doFinally { loading.set(false) }
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .subscribe(::onSuccess, ::onError)
                    .addTo(disposables)
            }
        } else {
            // A new address only goes through checkAddress, and its success is shown to the view
            // as a saved address.
            checkAddress.execute(address)
                .doOnSubscribe { loading.set(true) }
                .doFinally { loading.set(false) }
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(::onSuccess, ::onError)
                .addTo(disposables)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Keeps isSpain in step with each country value, and clears the NIF when the country is
        // not Spain so that the NIF is neither validated nor submitted.
        country.toObservable()
            .subscribe {
                val spain = it.equals("es", true)
                isSpain.set(spain)
                if (spain.not()) {
                    nif.set(null)
                }
            }
            .addTo(disposables)
        // When the optional section is turned off, complement and state are cleared so that hidden
        // values are not sent.
        addressEmpty.toBooleanObservable().subscribe {
            if (it == false) {
                complement.set(null)
                state.set(null)
            }
        }.addTo(disposables)
    }

    fun close() {
        view?.dismiss()
    }

    private fun onAddSuccess(address: UserPostalAddress) {
        view?.showSaved(address)
    }

    private fun onSuccess(address: UserPostalAddress) {
        view?.showSaved(address)
    }

    /**
     * An AddressNotMatchException goes to showNotMatch with the current edit flag; every other
     * error goes to the view's generic handler.
     */
    fun onError(throwable: Throwable) {
        if (throwable is AddressNotMatchException) {
            view?.showNotMatch(isEdit.get(), throwable)
        } else {
            view?.onError(throwable)
        }
    }

    /**
     * Implemented by the dialog; every call reaches it on the ui scheduler because of observeOn.
     */
    interface AddressView {
        fun showSaved(address: UserPostalAddress)

        fun showNotMatch(edit: Boolean, e: AddressNotMatchException)

        fun dismiss()

        fun onError(throwable: Throwable)
    }
}
