package app.user

import com.bravabex.domain.user.model.Provider

/**
 * Account details with any linked sign-in providers; phone number may be absent; the first name and profile only when read from the server.
 */
data class UserInfo(
    val accountId: Long,
    val email: String,
    val phoneNumber: String?,
    val providers: List<Provider>,
    val name: String? = null,
    val profile: Profile = Profile(null, null),
) {
    /** Country of residence and tax id (NIF), as the server keeps them. */
    data class Profile(val countryCode: String?, val nif: String?)
}
