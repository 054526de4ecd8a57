/*
 * Tests of OrderRepository and the use cases and purchase flow built on it, against orders seeded
 * in the backend for the default account. They cover the cached first orders page and the uncached
 * later pages, and the offline page built from stored incoming orders. They also cover the sync
 * status kept through WorkManager's unique work. Last, they check how cancel and purchase refusals
 * map to the app's exceptions. Seeded orders are found by asset id, so the tests rely on assets
 * 1001 and 1002 being seeded.
 */
package com.bravabex.data.order

import android.net.ConnectivityManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.factory.CancelOrderUseCase
import app.factory.OrderSyncManager
import app.factory.OrdersUseCase
import app.order.purchase.OrderPurchaseFlow
import com.bravabex.AppTest
import com.bravabex.data.car.CarRepository
import com.bravabex.data.quote.QuoteRepository
import com.bravabex.domain.account.card.ManualPaymentSource
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.booking.OrderChallengeRequestException
import com.bravabex.domain.booking.PurchasedFailedWithUnknownReasonException
import com.bravabex.domain.booking.QuoteExpiredException
import com.bravabex.domain.order.OrderStatus
import com.bravabex.domain.order.OrderSyncStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import payment.card.Payment3DSChallengeParams
import retrofit2.HttpException
import java.io.IOException

/** The rules the purchases rest on: the paged orders cache, the offline fallback, sync scheduling, cancel and purchase errors. */
class OrderRulesTest : AppTest() {

    private fun repository(): OrderRepository {
        signedIn()
        return provided("orderRepositoryProvider")
    }

    /**
     * Finds the seeded order with this asset id; single throws if none or several match.
     */
    private fun seeded(assetId: Long) = backend.ordersOf(DEFAULT_EMAIL).single { it.assetId == assetId }
    /**
     * A getter, so each use looks the order up again and sees the backend's current state.
     */
    private val upcoming get() = seeded(1002)
    /**
     * The first element of the first emitted sync status pair.
     */
    private fun OrderRepository.status() = observeSyncStatus().blockingFirst().first

    @Test
    fun theFirstPagesAreCachedUntilAReloadIsForcedAndLaterPagesAreNot() {
        val orders = repository()
        fun status(force: Boolean = false) =
            orders.getUserOrders(0, 10, forceOnline = force).blockingGet().items.single { it.orderId == upcoming.id }.status
        assertEquals(OrderStatus.ISSUED, status())
        // Changed on the backend only, so the cached page still says ISSUED.
        upcoming.status = "CANCELLED"
        assertEquals(OrderStatus.ISSUED, status())
        assertEquals(OrderStatus.CANCELLED, status(force = true))
        // The forced answer replaced the cached page.
        assertEquals(OrderStatus.CANCELLED, status())
        // Page 3 with a page size of 1 is asked for twice.
        repeat(2) { orders.getUserOrders(3, 1).blockingGet() }
        // Both requests reached the server, so page 3 is never served from the cache.
        assertEquals(2, backend.requestLog().count { it.startsWith("GET order?") && it.contains("page=3") })
    }

    @Test
    fun offlineTheFirstPageShowsEveryStoredIncomingOrderAndLaterPagesFail() {
        // Seven incoming orders: two pages of the sync's six.
        repeat(6) { backend.parkOnStreet(DEFAULT_EMAIL, "AB-123-CD", "PAR-R8-VISITOR", java.time.Duration.ofHours(1)) }
        // Ids of every order that has not ended yet, seeded or added.
        val incoming = backend.ordersOf(DEFAULT_EMAIL).filter { it.end.isAfter(backend.now()) }.map { it.id }.toSet()
        val orders = repository()
        // Stores the incoming orders while still online.
        orders.downloadIncomingOrders().blockingGet()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val useCase = OrdersUseCase(orders)
        val first = useCase.loadOrdersPage(0, 10).blockingGet()
        // The page is built from storage and holds all seven, and the online failure travels with
        // it instead of failing the call.
        assertEquals(7 to incoming, first.page.items.size to first.page.items.map { it.orderId }.toSet())
        assertTrue(first.onlineException is IOException)
        // Later pages have no stored fallback, so they fail with the network error.
        assertTrue(useCase.loadOrdersPage(1, 10).materialize().blockingGet().error is IOException)
    }

    @Test
    fun aSyncIsAskedAgainWithinTenMinutesOnlyWhenForced() {
        val orders = repository()
        orders.requestSync()
        // State of the single unique work named INCOMING_ORDERS_REFRESH, or null when none is
        // enqueued.
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("INCOMING_ORDERS_REFRESH").get().singleOrNull()?.state }
        waitUntil { work() == WorkInfo.State.SUCCEEDED && orders.status() == OrderSyncStatus.SYNCED }
        // A second request right after a sync is skipped, and the status stays SYNCED.
        orders.requestSync()
        assertEquals(OrderSyncStatus.SYNCED, orders.status())
        // Through OrderSyncManager the request is forced, which sets the status to NEEDS_REFRESH.
        OrderSyncManager(orders).requestSync()
        assertEquals(OrderSyncStatus.NEEDS_REFRESH, orders.status())
    }

    @Test
    fun aCancelReachesTheOrdersObserversAndARefusedOneSchedulesNothing() {
        val orders = repository()
        val seen = mutableListOf<OrderStatus>()
        // Collects every status the order's observer emits.
        val watching = orders.observeOrder(upcoming.id).subscribe { seen += it.status }
        waitUntil { seen == listOf(OrderStatus.ISSUED) }
        // The order of asset 1001 cannot be cancelled, and the backend answers 403.
        val refused = CancelOrderUseCase(orders).cancelOrder(seeded(1001).id).materialize<Unit>().blockingGet().error
        assertEquals(403, (refused as HttpException).code())
        // The refused cancel scheduled no sync, so the status is unchanged.
        assertEquals(OrderSyncStatus.SYNCED, orders.status())
        CancelOrderUseCase(orders).cancelOrder(upcoming.id).blockingAwait()
        waitUntil { seen.last() == OrderStatus.CANCELLED }
        watching.dispose()
    }

    /**
     * Fixed 3DS challenge parameters shared by both purchase tests.
     */
    private val challenge = Payment3DSChallengeParams("https://ok", "https://ko", "https://cancel", 640, 360, "test")

    /**
     * A quote for product SUB-1002-CAR for tomorrow.
     */
    private fun quote() = provided<QuoteRepository>("onStreetQuoteRepositoryProvider").getQuoteForProduct("SUB-1002-CAR", LocalDate.now().plusDays(1)).blockingGet()
    private fun car() = provided<CarRepository>("carRepositoryProvider").getUserCars().blockingGet().first()

    @Test
    fun purchaseRefusalsComeBackAsTheAppsOwnErrors() {
        val orders = repository()
        val quote = quote()
        fun buy(quoteId: String) = orders.purchaseOrder(quote.start, quote.end, ManualPaymentSource(PaymentMode.CREDIT_CARD), quoteId, car(),
            null, challenge, null, false, null).materialize().blockingGet().error
        // An unknown quote id comes back as QuoteExpiredException.
        assertTrue(buy("Q-unknown") is QuoteExpiredException)
        // A card not yet registered: the server answers 402 with the bank page to open.
        val bank = buy(quote.id) as OrderChallengeRequestException
        // The challenge URI is the completion URL of the order the backend just created.
        assertEquals(backend.ordersOf(DEFAULT_EMAIL).last().completionUrl, bank.challengeUri.toString())
    }

    @Test
    fun aPendingPurchaseThatTheBankRefusesFails() {
        val flow = OrderPurchaseFlow(repository(), provided("utmManagerProvider"))
        val seeded = backend.ordersOf(DEFAULT_EMAIL).map { it.id }
        // An SDD mandate purchase; the flow keeps waiting while the order is PENDING.
        val result = flow.purchaseAndWait(quote(), car(), ManualPaymentSource(PaymentMode.SDD_MANDATE), challenge, null, false, null).test()
        // The one order this purchase created: the only id not among the seeded ones.
        val order = { backend.ordersOf(DEFAULT_EMAIL).singleOrNull { it.id !in seeded } }
        waitUntil { order()?.status == "PENDING" }
        // The backend fails the pending order's payment, and the flow must then end with an error.
        assertTrue(backend.failPayment(order()!!.id))
        // Waits up to 20 seconds for the flow to terminate.
        assertTrue(result.await(20, java.util.concurrent.TimeUnit.SECONDS))
        result.assertError(PurchasedFailedWithUnknownReasonException::class.java)
    }
}
