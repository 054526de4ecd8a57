/*
 * Checks that a tax identifier has one of three accepted shapes after normalizing it.
 */
package validation.taxid

import java.util.Locale

object TaxIdValidator {

    private val cifPattern = Regex("^([ABCDEFGHJKLMNPQRSUVW])(\\d{7})([0-9A-J])$")
    private val dniPattern = Regex("^(\\d{8})([A-Z])$")
    private val niePattern = Regex("^([A-Z])(\\d{7})([A-Z])$")

    fun isValid(taxId: String?): Boolean {
        // A null input is rejected before normalizing.
        if (taxId == null) return false

        // Uppercases the input and drops spaces, dashes and other symbols, so "12345678-z" becomes
        // "12345678Z" and matches dniPattern.
        val taxIdClean = taxId.uppercase(Locale.ROOT)
            .filter {
                it.isLetterOrDigit()
            }

        return (cifPattern.matches(taxIdClean) || dniPattern.matches(taxIdClean) || niePattern.matches(taxIdClean))
    }
}
