package com.bravabex.ui.account.address

import validation.AddressSurfaceValidator
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.Analytics.SegmentEvents.ADDRESS_DELETE
import com.bravabex.analytics.Analytics.SegmentEvents.ADDRESS_FORM_SUBMIT
import com.bravabex.analytics.Analytics.SegmentEvents.PROFESSIONNAL_CHECKBOX
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.account.address.B2BSurfaceCheckError
import com.bravabex.domain.booking.AddressNotMatchException
import com.bravabex.domain.tos.LegalFiles
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import validation.taxid.TaxIdValidator
import app.address.ui.FieldValidators.trimmed
import app.address.ui.FieldValidators.validateField
import binding.toObservable
import binding.onChanged
import io.reactivex.rxjava3.kotlin.plusAssign
import app.util.normalize
import app.ui.base.BaseViewModel
import legal.LegalUrlBuilder
import useraddress.CheckUserAddressUseCase
import useraddress.DeleteAddressUseCase
import useraddress.GetAddressByIdUseCase
import useraddress.SaveUserAddressUseCase
import useraddress.UpdateAddressUseCase
import schedulers.SchedulerProvider
import java.util.Locale

/**
 * ViewModel of the address form.
 *
 * It doesn't know about the Fragment lifecycle; it talks to the view only
 * through a [ViewCallbacks] implementation set with [setCallbacks].
 */
class EditUserAddressViewModel(
        private val addressId: Int,
        private val _initialAddress: UserPostalAddress?,
        private val forceSave: Boolean,
        allowDelete: Boolean,
        private val getCurrentAddressById: GetAddressByIdUseCase,
        private val saveUserAddress: SaveUserAddressUseCase,
        private val checkUserAddress: CheckUserAddressUseCase,
        private val deleteAddressUseCase: DeleteAddressUseCase,
        private val updateAddress: UpdateAddressUseCase,
        private val loadFileUseCase: LegalUrlBuilder,
        private val checkVAT: AddressSurfaceValidator,
        private val analytics: Analytics,
) : BaseViewModel(), LifecycleObserver {

    /** Callbacks implemented by the view. */
    interface ViewCallbacks {
        fun onFormDismissed()
        fun onDeleteRequested()
        fun showAddressSaved(userPostalAddress: UserPostalAddress)
        fun showCifNifMismatch()
        fun showAddressMismatch(
                forceValidation: Boolean,
                error: AddressNotMatchException
        )

        fun openUrl(url: String)
        fun onAddressUpdated(userPostalAddress: UserPostalAddress)
        fun onDeleteCompleted()
        fun onError(error: Throwable)
    }

    /** True when editing an existing address or when saving is forced. */
    val isEditing = addressId != -1 || forceSave

    val name = ObservableField<String>()
    val surname = ObservableField<String>()
    val street = ObservableField<String>()
    val postalCode = ObservableField<String?>()
    val city = ObservableField<String?>()
    /**
     * Defaults to the device's two-letter ISO country code, the same form as the "es" check in
     * validateAndSubmit and a loaded address.
     */
    val country = ObservableField<String?>(Locale.getDefault().country)
    val nif = ObservableField<String?>()
    val companyName = ObservableField<String?>()
    val vatNumber = ObservableField<String?>()
    val complement = ObservableField<String?>()

    // Error <field>, to show error message inline with the input.
    val nameError = ObservableInt(0)
    val surnameError = ObservableInt(0)
    val streetError = ObservableInt(0)
    val postalCodeError = ObservableInt(0)
    val cityError = ObservableInt(0)
    val nifError = ObservableInt(0)
    val companyNameError = ObservableInt(0)
    val vatError = ObservableInt(0)
    val complementError = ObservableInt(0)

    val isSubmitting = ObservableBoolean(false)
    val isDeleting = ObservableBoolean(false)
    /**
     * Deleting needs an existing address (id -1 means new) and permission from the caller.
     */
    val canDelete = addressId != -1 && allowDelete
    val isProfessional = ObservableBoolean(false)

    /** Label resource: modify for an existing address, done otherwise. */
    val titleResId =
            when {
                // -1 means a new address, so forceSave has no effect on this label.
                addressId != -1 -> R.string.modify
                else -> R.string.a7_button_done
            }

    /** Professional checkbox state; every change is tracked. */
    val isProfessionalCheckbox =
            ObservableBoolean(_initialAddress?.isCompany ?: false).onChanged { isChecked ->
                analytics.track(
                        event = PROFESSIONNAL_CHECKBOX,
                        properties = EventProperties.activatedProperties(isChecked)
                )
            }

    /**
     * When set, a new address is saved directly instead of being checked first,
     * and the complement is validated.
     */
    val forceValidation = ObservableBoolean(false)

    /** Address the form was populated from. */
    private var currentAddress: UserPostalAddress = UserPostalAddress.EMPTY

    /** View callbacks, set by [setCallbacks]. */
    private var callbacks: ViewCallbacks? = null

    /**
     * Validate company-related identifiers (VAT, company name, CIF/NIF).
     * Sets the corresponding error ObservableInt fields in-place.
     * Returns the vatNumber, the companyName and the found errors
     * (nulls and no errors if the professional checkbox is unchecked).
     */
    private fun validateCompanyIdentifiers(
            countryCode: String,
            cifNifValue: String?,
            skipCifNifVatCheck: Boolean
    ): Triple<String?, String?, Set<B2BSurfaceCheckError>> {
        vatError.set(0)
        companyNameError.set(0)

        // Errors are cleared before this check, so unchecking the box also removes VAT and company
        // name messages left from an earlier submit.
        if (!isProfessionalCheckbox.get()) {
            return Triple(null, null, emptySet())
        }

        val vat = vatNumber.get()
        val comp = companyName.get()

        // All errors are applied in turn; when several hit the same field, the last one in the set
        // wins.
        val validationErrors = checkVAT.validate(countryCode, vat, comp, cifNifValue)
        for (error in validationErrors) {
            when (error) {
                B2BSurfaceCheckError.VATCountryCodeMismatch ->
                        vatError.set(R.string.error_vat_countrycode_match)
                B2BSurfaceCheckError.VATInvalidFormat ->
                        vatError.set(R.string.error_vat_incorrect)
                B2BSurfaceCheckError.VATNotFilled -> vatError.set(R.string.error_vat_required)
                B2BSurfaceCheckError.CompanyNameNotFilled ->
                        companyNameError.set(R.string.error_company_name_required)
                B2BSurfaceCheckError.CompanyNameTooLong ->
                        companyNameError.set(R.string.field_too_long)
                // Marks both fields with the same warning, but only on the first pass; with
                // skipCifNifVatCheck the mismatch no longer shows.
                B2BSurfaceCheckError.CIFNIFNotInVAT -> {
                    if (!skipCifNifVatCheck) {
                        nifError.set(R.string.warning_cifnif_nomatch)
                        vatError.set(R.string.warning_cifnif_nomatch)
                    }
                }
                else -> {}
            }
        }

        // Returns the raw field values, not trimmed; trimming is done by the caller.
        return Triple(vat, comp, validationErrors)
    }

    /**
     * Notifies the view that an existing address was updated.
     */
    fun onAddressUpdated(address: UserPostalAddress) = callbacks?.onAddressUpdated(address) ?: Unit

    fun onDeleteClick() {
        analytics.track(
                event = ADDRESS_DELETE,
                properties = EventProperties.methodProperties("button")
        )
        // Only asks the view; nothing is deleted until deleteAddress is called.
        callbacks?.onDeleteRequested()
    }

    private fun notifyAddressReady(addr: UserPostalAddress) =
            callbacks?.showAddressSaved(addr)

    fun navigateBack() {
        callbacks?.onFormDismissed()
    }

    fun onSuccess() {
        callbacks?.onDeleteCompleted()
    }

    fun onSaveClick() {
        validateAndSubmit()
    }

    /**
     * Sets the view callbacks.
     */
    fun setCallbacks(viewCallbacks: ViewCallbacks?) {
        this.callbacks = viewCallbacks
    }

    fun deleteAddress() {
        // Success is forwarded to the view through onSuccess, failures through handleError.
        disposables += deleteAddressUseCase.execute(addressId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.main())
                .doOnSubscribe { isDeleting.set(true) }
                .doFinally { isDeleting.set(false) }
                .subscribe(::onSuccess, ::handleError)
    }

    fun openPrivacyPolicy() {
        // The URL is built for LegalFiles.POLITICS and opened by the view.
        callbacks?.openUrl(loadFileUseCase.buildUrl(LegalFiles.POLITICS))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // An existing address is loaded asynchronously; otherwise _initialAddress, if given, fills
        // the form at once.
        if (addressId != -1) {
            disposables += getCurrentAddressById(addressId)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.main())
                    .subscribe(::populateInitial) { error -> callbacks?.onError(error) }
        } else if (null != _initialAddress) {
            // If we have an initial address let's use it to populate the fields.
            populateInitial(_initialAddress)
        }

        // Adapt professional mode based on if Spain is checked or not.
        disposables += country.toObservable()
                .subscribe { countryCode: String ->
                    isProfessional.set(countryCode.equals("es", ignoreCase = true))
                }
    }

    /**
     * Validates the form, then saves, checks or updates the address.
     */
    @JvmOverloads
    fun validateAndSubmit(skipCifNifVatCheck: Boolean = false) {
        // Always validate those fields
        var hasRequiredFieldsEmpty =
                validateField(
                        false,
                        name,
                        nameError,
                        100,
                        R.string.a11_enter_name
                )
        hasRequiredFieldsEmpty =
                validateField(
                        hasRequiredFieldsEmpty,
                        surname,
                        surnameError,
                        100,
                        R.string.a11_enter_surname
                )
        hasRequiredFieldsEmpty =
                validateField(
                        hasRequiredFieldsEmpty,
                        postalCode,
                        postalCodeError,
                        20,
                        R.string.a11_enter_postal_code
                )
        hasRequiredFieldsEmpty =
                validateField(
                        hasRequiredFieldsEmpty,
                        city,
                        cityError,
                        40,
                        R.string.a11_enter_city
                )

        // Always validate street.
        hasRequiredFieldsEmpty =
                validateField(
                        hasRequiredFieldsEmpty,
                        street,
                        streetError,
                        200,
                        R.string.a11_enter_street
                )

        // Only validate complement if we are editing or forcing address save.
        val shouldValidateComplement =
                forceValidation.get() || isEditing || forceSave
        // A blank complement is never validated, so leaving it empty never blocks the form.
        if (shouldValidateComplement && !complement.get().isNullOrBlank()) {
            hasRequiredFieldsEmpty =
                    validateField(
                            hasRequiredFieldsEmpty,
                            complement,
                            complementError,
                            200,
                            0
                    )
        }

        // May be null after populateInitial copies a null countryCode; orEmpty is used below for
        // the B2B check.
        val countryCode = country.get()

        // Validate NIF if ES.
        if (countryCode.equals("es", ignoreCase = true)) {
            // Reset here because the NIF error is only set inside this branch; for other countries
            // it keeps its last value.
            nifError.set(0)

            // An empty NIF is mandatory for Spain and gets nif_invalid, not the format message.
            if (nif.get().isNullOrEmpty()) {
                nifError.set(R.string.nif_invalid)
                hasRequiredFieldsEmpty = true
            } else if (!TaxIdValidator.isValid(nif.get())) {
                // Always false here, since the empty case was handled above; this branch always
                // sets nif_wrong_format.
                if (nif.get().isNullOrEmpty()) {
                    // Ignore, it has been set above that the nif is mandator
                } else {
                    nifError.set(R.string.nif_wrong_format)
                    hasRequiredFieldsEmpty = true
                }
            }
        }

        // Normalized NIF, only when [isProfessional] is set.
        val cifNifValue = if (isProfessional.get()) nif.get()?.normalize() else null

        // Validate company identifiers (VAT, company name, CIF/NIF).
        val (cleanedVatNumber, cleanedCompanyName, checkingErrors) =
                validateCompanyIdentifiers(countryCode.orEmpty(), cifNifValue, skipCifNifVatCheck)

        // Field errors and blocking B2B errors are all set before returning, so every invalid
        // input shows its message at once.
        if (checkingErrors.any { it.isBlocking } || hasRequiredFieldsEmpty) {
            // Some form fields are empty or contain an error of blocking severity.
            return
        }

        // Reached only when no error is blocking, so CIFNIFNotInVAT by itself never blocks here;
        // the user confirms, and calling validateAndSubmit(true) then skips this step.
        if (B2BSurfaceCheckError.CIFNIFNotInVAT in checkingErrors && !skipCifNifVatCheck) {
            // Let the user confirm the CIF/NIF mismatch.
            callbacks?.showCifNifMismatch()
            return
        }

        // The complement is only saved when editing or forcing the save.
        val validatedComplement = if (shouldValidateComplement) complement.get().trimmed() else null
        // Every text field is normalized and trimmed; state is always cleared, and vat and
        // companyName are null when the professional checkbox is unchecked.
        var oldAddress =
                currentAddress.copy(
                        addressName = validatedComplement,
                        firstName = name.get()?.normalize().trimmed(),
                        lastName = surname.get()?.normalize().trimmed(),
                        street = street.get()?.normalize().trimmed(),
                        city = city.get()?.normalize().trimmed(),
                        postalCode = postalCode.get()?.normalize().trimmed(),
                        state = null,
                        countryCode = countryCode?.normalize().trimmed(),
                        nif = cifNifValue.trimmed(),
                        vat = cleanedVatNumber.trimmed(),
                        companyName = cleanedCompanyName.trimmed(),
                )

        // Track form submission.
        analytics.track(
                event = ADDRESS_FORM_SUBMIT,
                properties =
                EventProperties.formCheckProperties(
                        !cleanedVatNumber.isNullOrEmpty(),
                        !cleanedCompanyName.isNullOrEmpty(),
                        isProfessionalCheckbox.get()
                )
        )

        // A new address (id -1) is saved directly only when forceValidation or forceSave is set;
        // otherwise it is only checked, and a mismatch comes back through handleError as
        // AddressNotMatchException.
        val singleToExecute = when {
            addressId == -1 && (forceValidation.get() || forceSave) ->
                saveUserAddress.execute(oldAddress, true)
            addressId == -1 ->
                checkUserAddress.execute(oldAddress)
            else ->
                updateAddress.execute(addressId, oldAddress, true)
        }
        // The flag is raised in doOnSubscribe and cleared in doFinally, so it drops back to false
        // on success, on error and on disposal alike.
        disposables += singleToExecute.doOnSubscribe { isSubmitting.set(true) }
                .doFinally { isSubmitting.set(false) }
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.main())
                .subscribe(
                        { addr ->
                            if (addressId == -1) notifyAddressReady(addr) else onAddressUpdated(addr)
                        },
                        ::handleError
                )
    }

    /**
     * Shows an address mismatch, or forwards any other error to the view.
     */
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is AddressNotMatchException -> {
                // A local that shadows the property; the view receives isEditing or the current
                // forceValidation flag.
                val forceValidation = isEditing || this.forceValidation.get()
                callbacks?.showAddressMismatch(forceValidation, throwable)
            }
            else -> callbacks?.onError(throwable)
        }
    }

    /**
     * Fills the form from the given address.
     */
    private fun populateInitial(address: UserPostalAddress) {
        // Kept so that a save copies over any fields the form does not show.
        currentAddress = address
        complement.set(address.addressName)
        name.set(address.firstName)
        surname.set(address.lastName)
        street.set(address.street)
        postalCode.set(address.postalCode)
        city.set(address.city)
        // Setting the country also updates isProfessional through the subscription made in
        // onCreate.
        country.set(address.countryCode)
        nif.set(address.nif)

        // Check the box when a VAT number or a company name is stored.
        if (!address.vat.isNullOrEmpty() || !address.companyName.isNullOrBlank()) {
            // Set before vatNumber and companyName so both are filled once the box is checked; the
            // checkbox change is also tracked in analytics.
            isProfessionalCheckbox.set(true)
        }

        vatNumber.set(address.vat)
        companyName.set(address.companyName)
    }
}
