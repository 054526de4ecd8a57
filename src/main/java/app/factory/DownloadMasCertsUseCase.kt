package app.factory

import com.bravabex.data.mas.MasSpecsRepository
import com.bravabex.data.order.OrderRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Downloads MAS certificates for all MAS-enabled orders.
 * Filters the incoming orders for MAS access control and passes them to the repository.
 */
class DownloadMasCertsUseCase(
    private val orderRepository: OrderRepository,
    private val masSpecsRepository: MasSpecsRepository
) {
    fun downloadMasCertificates(): Completable {
        // Each emitted list of incoming orders is filtered to MAS orders before the certificate
        // download; an empty result is still passed on.
        return orderRepository.downloadIncomingOrders()
            .map(MasOrdersMapper)
            .flatMapCompletable { masOrders -> masSpecsRepository.downloadMASCertsForOrders(masOrders) }
    }
}
