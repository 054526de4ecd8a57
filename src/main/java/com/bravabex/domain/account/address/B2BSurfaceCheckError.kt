/*
 * Company and VAT check errors, each marked blocking or not; only CIFNIFNotInVAT isn't blocking.
 */
package com.bravabex.domain.account.address

enum class B2BSurfaceCheckError(val isBlocking: Boolean) {
    VATCountryCodeMismatch(true),
    VATInvalidFormat(true),
    VATNotFilled(true),
    CompanyNameNotFilled(true),
    CompanyNameTooLong(true),
    CIFNIFNotInVAT(false)
}
