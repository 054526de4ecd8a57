/*
 * Builds newline-separated address blocks from a nullable user address, returning an empty string
 * when the address is null.
 */
package ui.format

import com.bravabex.domain.user.model.UserPostalAddress

object PostalAddressFormatter {

    @JvmStatic
    fun formatFullAddress(address: UserPostalAddress?): String {
        return address
            ?.let {
                // An absent company name (a private person's address) leaves no line.
                listOfNotNull(
                    it.companyName,
                    "${it.firstName} ${it.lastName}",
                    it.street,
                    "${it.postalCode} ${it.city}"
                ).joinToString("\n")
            }
            .orEmpty()
    }

    @JvmStatic
    fun formatShortAddress(address: UserPostalAddress?): String {
        return address
            ?.let {
                // Unlike the full form, this drops the company and personal name and adds the
                // country name as the last line.
                listOf(
                    it.street,
                    "${it.postalCode} ${it.city}",
                    it.getCountryName()
                ).joinToString("\n")
            }
            .orEmpty()
    }
}
