/*
 * Forwards a request to resend a validation code for a login to the repository.
 */
package app.auth

import com.bravabex.data.access.NeoAccessRepository

class ValidationCodeResender(private val repository: NeoAccessRepository) {

    fun resendValidationCode(login: String) =
        repository.resendValidationCode(login)

}
