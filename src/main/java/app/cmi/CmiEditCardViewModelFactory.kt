package app.cmi

import com.bravabex.domain.account.card.CMICard
import com.bravabex.ui.account.cmi.CMIEditCardViewModel
import legal.LegalUrlBuilder
import payment.card.AddCmiCard
import payment.card.RemoveCmiCard

class CmiEditCardViewModelFactory(
    private val updatePersonnalCardUseCase: AddCmiCard,
    private val removePersonnalCardUseCase: RemoveCmiCard,
    private val loadFileUseCase: LegalUrlBuilder,
) {
    /**
     * Builds a fresh edit view model around the given card (null to add one) each time, passing on the factory's
     * shared use cases.
     */
    fun createViewModel(initialCard: CMICard?): CMIEditCardViewModel =
        CMIEditCardViewModel(
            updatePersonnalCardUseCase,
            removePersonnalCardUseCase,
            loadFileUseCase,
            initialCard,
        )
}
