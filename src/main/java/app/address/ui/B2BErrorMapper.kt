package app.address.ui

import com.bravabex.domain.account.address.B2BSurfaceCheckError
import com.bravabex.live.R

object B2BErrorMapper {
    /**
     * Maps domain-level B2BSurfaceCheckError to UI string resource id; 0 means no message.
     */
    private fun mapErrorToMessageRes(e: B2BSurfaceCheckError): Int {
        // This when is exhaustive, so a new error value will not compile until it is mapped here.
        // CIFNIFNotInVAT maps to 0, meaning callers show no message.
        return when (e) {
            B2BSurfaceCheckError.VATCountryCodeMismatch,
            B2BSurfaceCheckError.VATInvalidFormat,
            B2BSurfaceCheckError.VATNotFilled,
            -> R.string.error_vat_incorrect
            B2BSurfaceCheckError.CompanyNameNotFilled,
            -> R.string.error_company_name_required
            B2BSurfaceCheckError.CIFNIFNotInVAT,
            -> 0
            B2BSurfaceCheckError.CompanyNameTooLong,
            -> R.string.field_too_long
        }
    }

    /**
     * Maps domain-level B2BSurfaceCheckError to UI string resource id; 0 means no message.
     */
    fun getErrorMessageRes(e: B2BSurfaceCheckError): Int = mapErrorToMessageRes(e)
}
