/*
 * Creates a new rights list view model on each call and hands it the rights loader given at
 * construction.
 */
package app.right.ui

import androidx.annotation.CheckResult
import com.bravabex.ui.account.right.RightListViewModel
import right.file.UserRightsLoader

class RightListViewModelFactory(
    private val getAccountRightsUseCase: UserRightsLoader
) {

    @CheckResult
    fun createViewModel(): RightListViewModel = RightListViewModel(
        getAccountRights = getAccountRightsUseCase
    )

}
