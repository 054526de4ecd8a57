/*
 * Stateless factory that wraps the given AccessControl mode in a new
 * TutoDialogAccessControlViewModel on each call.
 */
package subscription2

import com.bravabex.domain.asset.AccessControl
import com.bravabex.ui.subscription.TutoDialogAccessControlViewModel

class TutoDialogViewModelFactory() {
  fun createViewModel(mode: AccessControl): TutoDialogAccessControlViewModel {
    return TutoDialogAccessControlViewModel(mode)
  }
}
