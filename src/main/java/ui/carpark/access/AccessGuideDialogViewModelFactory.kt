/*
 * Builds an AccessGuideDialogViewModel from three nullable guidance texts, passing them through in
 * the same order.
 */
package ui.carpark.access

import com.bravabex.ui.carpark.AccessGuideDialogViewModel

class AccessGuideDialogViewModelFactory {
    fun create(whereToGo: String?, whereToRetrieve: String?, whereToPark: String?) =
        AccessGuideDialogViewModel(whereToGo, whereToRetrieve, whereToPark)
}
