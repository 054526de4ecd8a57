/*
 * Runs two independent checks, one on the VAT number and one on the company name, and returns
 * their errors as a set, empty when both pass.
 */
package validation

import com.bravabex.domain.account.address.B2BSurfaceCheckError

/**
 * Checks the company part of an address before it is sent: the VAT number (country prefix
 * followed by 2 to 13 letters or digits), the company name, and whether the CIF/NIF appears in
 * the VAT number (a warning only).
 */
object AddressSurfaceValidator {
    private const val COMPANY_NAME_MAX_LENGTH = 100
    private val VAT_FORMAT = Regex("[A-Z]{2}[0-9A-Z]{2,13}")

    fun errorsOf(countryCode: String, vat: String?, companyName: String?, cifNif: String?): Set<B2BSurfaceCheckError> {
        val errors = mutableSetOf<B2BSurfaceCheckError>()
        // Spaces are removed and letters upper-cased first, so "ab 12 34" is read as AB1234; a
        // null VAT becomes empty.
        val vatNumber = vat?.replace(" ", "")?.uppercase().orEmpty()
        // Only the first failing VAT check is reported. An empty number never also gets a format
        // error, and the country and CIF/NIF checks run only on a well-formed number.
        when {
            vatNumber.isEmpty() -> errors += B2BSurfaceCheckError.VATNotFilled
            !VAT_FORMAT.matches(vatNumber) -> errors += B2BSurfaceCheckError.VATInvalidFormat
            !vatNumber.startsWith(countryCode.uppercase()) -> errors += B2BSurfaceCheckError.VATCountryCodeMismatch
            // The CIF/NIF is trimmed and upper-cased and may appear anywhere in the VAT number; a
            // blank one skips the check.
            !cifNif.isNullOrBlank() && !vatNumber.contains(cifNif.trim().uppercase()) ->
                errors += B2BSurfaceCheckError.CIFNIFNotInVAT
        }
        when {
            companyName.isNullOrBlank() -> errors += B2BSurfaceCheckError.CompanyNameNotFilled
            // The limit counts the trimmed name, so 100 characters pass and 101 fail.
            companyName.trim().length > COMPANY_NAME_MAX_LENGTH -> errors += B2BSurfaceCheckError.CompanyNameTooLong
        }
        return errors
    }

    /**
     * Gives the same result as errorsOf, under a second name.
     */
    fun validate(countryCode: String, vat: String?, companyName: String?, cifNif: String?) =
        errorsOf(countryCode, vat, companyName, cifNif)
}
