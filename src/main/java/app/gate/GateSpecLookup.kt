package app.gate

import app.util.Maybe
import com.bravabex.data.mas.MasSpecsRepository
import com.bravabex.data.order.OrderRepository
import com.bravabex.domain.gates.mas.OpenMasGateSpec
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.order.ProductType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.threeten.bp.ZonedDateTime
import java.util.EnumSet

class GateSpecLookup(
  private val masSpecsRepository: MasSpecsRepository,
  private val orderRepository: OrderRepository,
) {
  /**
   * Looks up offline incoming orders of both subscription kinds and picks the one that applies to
   * this asset at the given moment.
   */
  private fun findOrderAt(assetId: Long, now: ZonedDateTime): Single<Maybe<ProductOrder>> {
    return orderRepository
        .getOfflineIncomingOrders(EnumSet.of(ProductType.SUBSCRIPTION, ProductType.MOTO_SUBSCRIPTION))
        .map(ActiveOrderPicker(assetId, now))
  }

  fun getSpecsForOrder(orderId: String, plateNumber: String, assetId: Long): Single<OpenMasGateSpec> {
    return masSpecsRepository.getMasSpecsForOrder(orderId, plateNumber, assetId)
  }

  fun getSpecsForSession(
    sessionId: Long,
    plateNumber: String,
    assetId: Long,
  ): Single<OpenMasGateSpec> {
    return masSpecsRepository.getMasSpecsForSession(sessionId, plateNumber, assetId)
  }

  fun getForSubscription(
    id: String,
    plateNumber: String,
    assetId: Long,
  ): Single<OpenMasGateSpec> {
    // The time is read once, so every order is compared against the same instant.
    val now = ZonedDateTime.now()
    return findOrderAt(assetId, now)
        .flatMap {
          val order = it.value
          val orderSpecs = order?.run {
            val vehicleNumber = vehicle.plateNumber
            // Only the first asset of the order is used, so an order with no assets would throw
            // here.
            val assetType = assets.first().asset.id
            getSpecsForOrder(orderId, vehicleNumber, assetType)
          }

          // Falls back to the subscription's own specs when no order matched the asset.
          orderSpecs
              ?: masSpecsRepository.getMasSpecsForSubscription(id, plateNumber, assetId)
        }
  }

  private class ActiveOrderPicker(
    private val assetId: Long,
    private val now: ZonedDateTime,
  ) : Function<List<ProductOrder>, Maybe<ProductOrder>> {
    override fun apply(offlineOrders: List<ProductOrder>) = pickActiveOrder(offlineOrders)

    fun pickActiveOrder(offlineOrders: List<ProductOrder>): Maybe<ProductOrder> {
      val assetOrders = offlineOrders
          .filter { order -> order.assets.any { assetId == it.asset.id } }
      // An order valid now wins; both bounds are inclusive. Otherwise the asset order with the
      // latest validUntil is chosen, and Maybe is empty only when no order covers the asset.
      val chosen = assetOrders
          .firstOrNull { now <= it.validUntil && now >= it.validFrom }
          ?: assetOrders.maxByOrNull(ProductOrder::validUntil)

      return Maybe(chosen)
    }
  }
}
