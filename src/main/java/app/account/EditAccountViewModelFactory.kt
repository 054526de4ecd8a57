/*
 * Keeps the user-info use case, analytics and resource provider, and passes them in that order to
 * a new EditAccountViewModel each time create is called.
 */
package app.account

import app.profile.GetUserInfoUseCase
import com.bravabex.analytics.Analytics
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.ui.account.EditAccountViewModel

class EditAccountViewModelFactory (
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val analytics : Analytics,
    private val resourceProvider: ResourceProvider
) {

    fun create(): EditAccountViewModel {
        return EditAccountViewModel(getUserInfoUseCase, analytics, resourceProvider)
    }


}
