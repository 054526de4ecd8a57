/*
 * Builds a PersonnalCardListViewModel wired to the GetCmiCards use case given at construction,
 * creating a new instance on every call.
 */
package account.card

import com.bravabex.ui.account.personnalcard.PersonnalCardListViewModel
import payment.card.GetCmiCards

class CardListViewModelFactory(
    private val getPersonnalCardListUseCase: GetCmiCards
) {
    fun createViewModel(): PersonnalCardListViewModel {
        return PersonnalCardListViewModel(
            getPersonnalCardListUseCase = getPersonnalCardListUseCase
        )
    }
}
