/*
 * Creates a new ChangePasswordSuccessViewModel on each call, with no dependencies.
 */
package passwordflow

import com.bravabex.ui.password.ChangePasswordSuccessViewModel

class ChangePasswordSuccessViewModelFactory() {
    fun create(): ChangePasswordSuccessViewModel {
        return ChangePasswordSuccessViewModel()
    }
}
