/*
 * Holds five injected dependencies and builds one FreeFormViewModel per call from the three
 * navigation values that FreeFormFragmentArgs carries. Every view model created by one factory
 * receives the same dependency references.
 */
package app.subscription

import account.factory.GetEmailUseCase
import legal.LegalUrlBuilder
import support.SendFreeFormUseCase
import app.car.CarListSource
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.support.SupportTopicType
import com.bravabex.ui.support.forms.FreeFormViewModel

class FreeFormViewModelFactory(
    private val getEmailUseCase: GetEmailUseCase,
    private val sendFreeFormUseCase: SendFreeFormUseCase,
    private val observeUserVehiclesUseCase: CarListSource,
    private val loadFileUseCase: LegalUrlBuilder,
    private val resourceProvider: ResourceProvider,
) {
    /**
     * Arguments are passed positionally: the navigation values (order, context, fromInvoice) come
     * first, then the dependencies, so the order must match FreeFormViewModel's constructor
     * exactly.
     */
    fun create(order: ProductOrder?, context: SupportTopicType, fromInvoice: Boolean): FreeFormViewModel =
        FreeFormViewModel(
            order,
            context,
            fromInvoice,
            getEmailUseCase,
            sendFreeFormUseCase,
            observeUserVehiclesUseCase,
            loadFileUseCase,
            resourceProvider
        )
}
