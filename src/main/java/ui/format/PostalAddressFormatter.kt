package ui.format

import com.bravabex.domain.user.model.UserPostalAddress

object PostalAddressFormatter {

    @JvmStatic
    fun formatFullAddress(address: UserPostalAddress?): String {
        // A null address yields an empty string instead of throwing.
        return address
            ?.let {
                // Fields are joined without null checks, so an absent company name or name part
                // appears as the text null.
                listOf(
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
                listOf(
                    it.street,
                    "${it.postalCode} ${it.city}",
                    it.getCountryName()
                ).joinToString("\n")
            }
            .orEmpty()
    }
}
