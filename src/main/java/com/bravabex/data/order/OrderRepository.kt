/*
 * Loads, caches and converts parking product orders, and drives their background refresh. Paged
 * order lists come from OrderApi, and pages 0 to 2 are kept in the in-memory Cache. Incoming
 * orders are downloaded page by page and stored in the DAO as raw JSON, so they can be rebuilt
 * offline with the same mapping as live responses. The shared syncStatus subject ties the parts
 * together: downloadIncomingOrders reports progress into it, doScheduleOrderSynchro pushes
 * NEEDS_REFRESH and enqueues the unique worker, requestSync refuses to schedule while a sync is
 * running, and passive order observers refetch on each refresh request. Purchases and payment
 * changes turn HTTP 402 and 409 bodies and API error codes into domain exceptions.
 */
package com.bravabex.data.order

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.google.gson.Gson
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.data.account.toWS
import com.bravabex.data.cache.Cache
import com.bravabex.data.order.api.OrderApi
import com.bravabex.data.order.api.WSAutoExtendRequest
import com.bravabex.data.order.api.WSChangePaymentMethodRequest
import com.bravabex.data.order.api.WSCompletionChallenge
import com.bravabex.data.order.api.WSConflictOverrides
import com.bravabex.data.order.api.WSOrderResponse
import com.bravabex.data.order.api.WSPagedOrderResponse
import com.bravabex.data.order.api.WSPurchasePaymentBlock
import com.bravabex.data.order.api.WSPurchaseRequest
import com.bravabex.data.order.dao.DBOrder
import com.bravabex.data.order.dao.OrderDao
import com.bravabex.data.util.__OOPNGO_API_ERRORS_PARSER
import com.bravabex.data.util.mapBravabexApiErrorCode
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.account.car.Vehicle
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import com.bravabex.domain.booking.AccountDataIsMissingException
import com.bravabex.domain.booking.ExtendSessionNotPossibleException
import com.bravabex.domain.booking.InvalidNifFormat
import com.bravabex.domain.booking.InventoryExhaustedException
import com.bravabex.domain.booking.NoMoreFreeSessionException
import com.bravabex.domain.booking.OfferNoMoreAvailableException
import com.bravabex.domain.booking.OrderChallengeRequestException
import com.bravabex.domain.booking.OrderConflictOverridesException
import com.bravabex.domain.booking.PaymentCardIssueException
import com.bravabex.domain.booking.PaymentCardNotAllowedException
import com.bravabex.domain.booking.QuoteExpiredException
import com.bravabex.domain.booking.ReservationImpossibleWithDebtException
import com.bravabex.domain.booking.ReservationTooEarlyException
import com.bravabex.domain.booking.ReservationTooLongException
import com.bravabex.domain.booking.ReservationTooShortException
import com.bravabex.domain.booking.VehicleAlreadyParkedException
import com.bravabex.domain.order.OrderSyncStatus
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.service.workers.IncomingOrdersSynchroWorker
import app.tracking.UtmParameters
import app.util.tryOrNull as safe
import payment.card.Payment3DSChallengeParams
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import logging.Logger
import paging.Page
import okio.buffer
import okio.sink
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import retrofit2.HttpException
import schedulers.SchedulerProvider
import java.io.File
import java.util.EnumSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.thread
import com.bravabex.data.commons.api.toDomain
import com.bravabex.data.commons.api.toDomainCardType
import com.bravabex.data.commons.api.toDomainPaymentMode
import com.bravabex.data.order.api.WSBrowserChallengeConfiguration
import com.bravabex.data.order.api.WSCancellationPolicy
import com.bravabex.data.order.api.WSChosenPaymentInstallment
import com.bravabex.data.order.api.WSOfferSummary
import com.bravabex.data.order.api.WSOrderAppliedRight
import com.bravabex.data.order.api.WSPricingDetails
import com.bravabex.data.order.api.WSRecurringPaymentCard
import com.bravabex.data.order.api.WSRecurringPaymentSDD
import com.bravabex.data.order.api.WSSubscriptionDetails
import com.bravabex.data.order.api.WSSubscriptionRef
import com.bravabex.data.order.api.WSVehicle
import com.bravabex.data.quote.toDomainOfferType
import com.bravabex.data.quote.toDomainRecurringPrice
import com.bravabex.data.quote.api.WSPrice
import com.bravabex.data.right.toDomainRightType
import com.bravabex.domain.account.card.KeepSamePaymentMethod
import com.bravabex.domain.account.card.ManualPaymentSource
import com.bravabex.domain.account.card.ManualPaymentSourceWithInstallment
import com.bravabex.domain.account.card.MonthlyPayment
import com.bravabex.domain.account.card.MultiInstallmentsPayment
import com.bravabex.domain.account.card.NoPayment
import com.bravabex.domain.account.card.OneShotPayment
import com.bravabex.domain.account.card.PaymentInstallment
import com.bravabex.domain.order.ActivePayment
import com.bravabex.domain.order.ActivePaymentCard
import com.bravabex.domain.order.ActiveSDDPayment
import com.bravabex.domain.order.AssetType
import com.bravabex.domain.order.BookingOrder
import com.bravabex.domain.order.CancellationPolicy
import com.bravabex.domain.order.NonManagedOrder
import com.bravabex.domain.order.OfferSummary
import com.bravabex.domain.order.OnDemandOrder
import com.bravabex.domain.order.OrderCompletionChallenge
import com.bravabex.domain.order.OrderStatus
import com.bravabex.domain.order.SpecialOfferOrder
import com.bravabex.domain.order.SubscriptionDetails
import com.bravabex.domain.order.SubscriptionOrder
import com.bravabex.domain.price.Price
import com.bravabex.domain.price.RecurringPrice
import com.bravabex.domain.promo.OfferType
import java.util.Currency
import java.util.Locale
import html.toHtmlString
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.Period
import com.bravabex.domain.order.AppliedRight
import com.bravabex.domain.order.PricingDetails

class OrderRepository(
  private val orderApi: OrderApi,
  private val cache: Cache<WSPagedOrderResponse>,
  private val workManager: WorkManager,
  private val clock: Clock,
  private val orderDao: OrderDao,
  private val gson: Gson,
  private val context: Context,
  private val analytics: Analytics,
) {
  /**
   * Holds the SystemClock.elapsedRealtime() value of the last throttle pass in requestSync; 0
   * means none yet, which lets the next request through at once.
   */
  private val lastSync = AtomicLong(0)
  /**
   * Seeded with SYNCED at EPOCH, so the first requestSync is allowed to schedule, and any late
   * subscriber gets the latest status pair at once.
   */
  private val syncStatus =
      BehaviorSubject.createDefault<Pair<OrderSyncStatus, Instant>>(OrderSyncStatus.SYNCED to Instant.EPOCH)

  @SuppressLint("CheckResult")
  fun cleanUserData() {
    // Resetting the throttle means the next requestSync after a user change schedules a sync at
    // once.
    lastSync.set(0)

    // The DAO clear runs on a new plain thread and is not joined, so this method returns before
    // the rows are gone.
    thread {
      orderDao.clear()
    }
  }

  /**
   * Throttles scheduling to once per 10 minutes unless force is set. For example, with lastSync =
   * 1_000_000 and now = 1_500_000, the cut-off is 900_000 and 1_000_000 < 900_000 is false, so the
   * call is skipped; at now = 1_700_000 the cut-off is 1_100_000 and the sync passes.
   */
  fun requestSync(force: Boolean = false) {
    val now = SystemClock.elapsedRealtime()
    val lastSyncedAt = lastSync.get()

    val minDelay = 600_000L // 10 minutes
    val minDelaySinceLast = now - minDelay
    val canSync = force || lastSyncedAt == 0L || lastSyncedAt < minDelaySinceLast

    if (canSync) {
      // The timestamp is stored as soon as the throttle passes, even when the status check below
      // then declines to schedule, so such a call still restarts the 10-minute window.
      lastSync.set(now)

      // only reschedule once the last sync has failed or completed
      val accepted = listOf(OrderSyncStatus.FAILED, OrderSyncStatus.SYNCED)

      // do not override an ongoing sync!
      if (syncStatus.value!!.first in accepted) {
        // value!! cannot be null here because the subject was created with a default.
        // NEEDS_REFRESH and SYNC_IN_PROGRESS both block a new schedule.
        doScheduleOrderSynchro()
      }
    }
  }

  /**
   * Uses a page size of 6. Page 0 gives totalPages, and the pages after it are requested one at a
   * time in order. The combined list is written to the DAO before mapping. If any page or the
   * insert fails, the whole Single fails, nothing is inserted, and FAILED is published.
   */
  fun downloadIncomingOrders(): Single<List<ProductOrder>> {
    // fetch the first page, then each of the remaining pages in order
    return orderApi
        .getIncomingOrders(
            filter = null,
            page = 0,
            pageSize = 6,
        )
        .flatMap { first ->
          val elements = first.content.toMutableList()

          // With totalPages = 3, pages 1 and 2 are fetched after page 0 and appended to the list
          // seeded with page 0's content. With totalPages of 0 or 1 the range is empty and only
          // the first page is used.
          Observable
              .fromIterable(1 until first.totalPages)
              .concatMapSingle { page ->
                orderApi.getIncomingOrders(
                    filter = null,
                    page = page,
                    pageSize = 6,
                )
                    .map { pageResponse -> pageResponse.content }
              }
              .collectInto(elements) { result, items ->
                result.addAll(items)
              }
        }
        .flatMap { elements ->
          orderDao.insertAll(elements.toDB())
              .toSingleDefault(elements)
        }
        .map { elements ->
          elements.map { response -> response.toDomain() }
        }
        .doOnSubscribe {
          // Publishing SYNC_IN_PROGRESS on subscribe makes requestSync skip scheduling until this
          // download succeeds or fails.
          syncStatus.onNext(OrderSyncStatus.SYNC_IN_PROGRESS to clock.instant())
        }
        .doOnError {
          // Any failure, whether from a page request, the insert or the mapping, marks the sync
          // FAILED, which lets requestSync schedule again.
          syncStatus.onNext(OrderSyncStatus.FAILED to clock.instant())
        }
        .doOnSuccess {
          // SYNCED is published only after the DAO insert and the domain mapping have both
          // finished.
          syncStatus.onNext(OrderSyncStatus.SYNCED to clock.instant())
        }
  }

  fun getOfflineIncomingOrders(
    types: Collection<ProductType>? = null,
  ): Single<List<ProductOrder>> {
    // A null filter means every ProductType value, so all stored rows are kept.
    val filterTypes = types ?: EnumSet.allOf(ProductType::class.java)

    return orderDao
        .getAllOrders()
        .subscribeOn(SchedulerProvider.io)
        .map { elements ->
          elements
              .filter { o ->
                o.type in filterTypes
              }
              .mapNotNull { o ->
                o.toDomain()
              }
        }
  }

  fun observeIncomingOrders(productTypes: Collection<ProductType>): Observable<List<ProductOrder>> {
    // The epoch second passed to the DAO is read once, when this method is called, and stays fixed
    // for the lifetime of the returned stream.
    return orderDao.observeIncomingOrders(clock.instant().epochSecond)
        .subscribeOn(SchedulerProvider.io)
        .map { elements ->
          elements
              // also filter based on the requested types
              .filter { o ->
                o.type in productTypes
              }
              .mapNotNull { o ->
                o.toDomain()
              }
        }
  }

  /**
   * Active mode polls the API every 5 seconds. Passive mode fetches once, then fetches again on
   * each NEEDS_REFRESH published through syncStatus.
   */
  fun observeOrder(orderId: String, active: Boolean = false): Observable<ProductOrder> {
    return if (active) {
      activeObserve(orderId)
    } else {
      passiveObserve(orderId)
    }
  }

  fun getUserOrders(
    page: Int,
    pageSize: Int,
    filter: Collection<ProductType>? = null,
    forceOnline: Boolean = false,
  ): Single<Page<ProductOrder>> {
    // Results may come from the page cache unless forceOnline is set; see apiGetOrders.
    return apiGetOrders(filter, page, pageSize, forceOnline)
        .map { ord -> ord.toDomain() }
  }

  internal fun DBOrder.toDomain(): ProductOrder? {
    return safe {
      // The stored JSON is parsed back into the wire model and mapped exactly like a live API
      // response, so offline and online orders come out the same.
      gson.fromJson(wsDataJson, WSOrderResponse::class.java).toDomain()
    }
  }

  private fun List<WSOrderResponse>.toDB(): List<DBOrder> {
    return map { item -> item.doDB() }
  }

  /**
   * Start and end are stored as epoch seconds next to the full JSON, so the DAO can filter by time
   * and type without parsing the JSON.
   */
  private fun WSOrderResponse.doDB(): DBOrder {
    val wsOrder = this

    return DBOrder(
        orderId = wsOrder.orderId,
        startEpochSeconds = wsOrder.start.toEpochSecond(),
        endEpochSecond = wsOrder.end.toEpochSecond(),
        type = wsOrder.productType.toProductType(),
        status = wsOrder.status.toOrderDomain(),
        wsDataJson = gson.toJson(wsOrder),
    )
  }

  /**
   * Only pages 0, 1 and 2 are read from and written to the cache. For example, page 1 with a cache
   * hit returns Single.just(cached) without a network call, while page 3 always goes to the
   * network and is never stored.
   */
  private fun apiGetOrders(
    filter: Collection<ProductType>?,
    page: Int,
    pageSize: Int,
    forceOnline: Boolean,
  ): Single<WSPagedOrderResponse> {
    // only the first pages are cached
    val isCacheable = page < 3
    // The filter is sent as the API type names joined by the default ", " separator; a null filter
    // sends a null parameter.
    val apiFilter = filter?.joinToString(transform = { it.toApiType() })
    val cacheKey = makePageCacheKey(page, pageSize, filter)

    // The if/else yields a nullable Single. A cache miss, an uncacheable page or forceOnline gives
    // null, which falls through the elvis to the network call.
    return if (isCacheable && !forceOnline) {
      cache.get(cacheKey)
          ?.let { cached ->
            Single.just(cached)
          }
    } else {
      null
    } ?: orderApi
        .getAllOrders(
            filter = apiFilter,
            page = page,
            pageSize = pageSize,
        )
        .subscribeOn(SchedulerProvider.io)
        .doOnSuccess { response ->
          if (isCacheable) {
            // A forced online read of a cacheable page still overwrites the cached entry, so the
            // next non-forced read sees the fresh response.
            cache.put(cacheKey, response)
          }
        }
  }

  private fun makePageCacheKey(
    page: Int,
    pageSize: Int,
    filter: Collection<ProductType>?,
  ): String {
    // A null filter and an empty filter give the same tag, and the same types in a different order
    // give a different key. For example, page 0, size 10 with no filter gives "ORDERS::0::10::".
    val typeTag = (filter ?: emptyList()).joinToString(":")
    return "ORDERS::$page::$pageSize::$typeTag"
  }

  private fun activeObserve(orderId: String): Observable<ProductOrder> {
    // refresh the order every 5s, failed requests are logged and skipped
    return Observable
        .interval(5, TimeUnit.SECONDS, SchedulerProvider.computation)
        .switchMapMaybe {
          // The first tick arrives after 5 seconds, not at once. switchMapMaybe drops a
          // still-running request when the next tick comes. A failed request is logged and
          // completes empty, so polling goes on.
          getOrder(orderId).toMaybe().doOnError(Logger::error).onErrorComplete()
        }
  }

  /**
   * startWithItem forces one fetch on subscribe. distinctUntilChanged compares the whole pair,
   * timestamp included, so repeated NEEDS_REFRESH values with new instants each trigger a refetch.
   * Unlike activeObserve, a failed fetch here ends the stream with that error.
   */
  private fun passiveObserve(orderId: String): Observable<ProductOrder> {
    // refresh only when syncStatus asks for a refresh
    return syncStatus
        .startWithItem(OrderSyncStatus.NEEDS_REFRESH to Instant.now())
        .distinctUntilChanged()
        .filter { (status, _) -> status == OrderSyncStatus.NEEDS_REFRESH }
        .switchMapSingle { getOrder(orderId) }
  }

  private fun getOrder(orderId: String): Single<ProductOrder> {
    return orderApi.getOrder(orderId)
        .subscribeOn(SchedulerProvider.io)
        .map { it.toDomain() }
  }

  /**
   * Saves the invoice under filesDir and returns its absolute path. For example, the header
   * attachment; filename="inv-42.pdf" saves filesDir/inv-42.pdf. A header name whose canonical
   * path leaves filesDir, such as ../x.pdf, falls back to the filename argument. okio's
   * File.sink() replaces an existing file of the same name.
   */
  fun downloadInvoice(
    orderId: String,
    filename: String,
  ): Single<String> {
    val dstFolder = context.filesDir

    return orderApi.downloadInvoice(orderId)
        .map { response ->
          val contentDisposition = response.headers().get("content-disposition")
          val dstFile = contentDisposition.extractFileName()
              ?.let { name -> File(dstFolder, name) }
              ?.takeIf { file -> isInsideFolder(dstFolder, file) }
              ?: File(dstFolder, filename)

          val downloader = dstFile.sink().buffer()
          val body = response.body()
          val resource = body?.source()
          downloader.writeAll(resource!!)
          // Closing the buffered sink flushes the last buffered bytes to the file before the path
          // is returned.
          downloader.close()

          dstFile.absolutePath
        }
  }

  private fun isInsideFolder(folder: File, file: File): Boolean {
    val folderPath = folder.canonicalPath
    val filePath = file.canonicalPath
    // Appending the separator stops a sibling such as /data/files2/a.pdf from matching
    // /data/files, and stops the folder itself from matching.
    return filePath.startsWith(folderPath + File.separator)
  }

  /**
   * Builds the purchase request, then translates errors in a fixed order: a 402 becomes a
   * completion challenge, a 409 becomes an order conflict, and a known API error code becomes a
   * domain booking exception. On success the response is mapped to a ProductOrder.
   */
  fun purchaseOrder(
    start: ZonedDateTime,
    end: ZonedDateTime,
    payment: UserPaymentSource,
    quoteId: String,
    vehicle: Vehicle,
    utmParameters: UtmParameters?,
    challengeParams: Payment3DSChallengeParams,
    userAddress: UserPostalAddress?,
    allowOverrides: Boolean,
    deliveryAddress: UserPostalAddress?,
  ): Single<ProductOrder> {
    // Only a registered source carries a card id; manual, no-payment and keep-same sources send
    // null.
    val paymentInstrumentId = (payment as? UserRegisteredPaymentSource)?.let { card ->
      card.id
    }
    val methodPaymentType = payment.toWSMethodPaymentType()
    val paymentMode = payment.toWSPaymentMode()
    // A plate is sent only when the vehicle is a Car; any other Vehicle sends null.
    val vehiclePlate = (vehicle as? Car)?.plateNumber
    val ws = WSPurchaseRequest(
        quoteId = quoteId,
        externalOrderId = null,
        start = start,
        end = end,
        vehiclePlate = vehiclePlate,
        payment = WSPurchasePaymentBlock(
            cardId = paymentInstrumentId,
            mode = paymentMode,
            browserConfiguration = challengeParams.toBrowserConfiguration(),
            manualMethodType = methodPaymentType,
            installment = payment.extractInstallment(),
        ),
        address = userAddress?.toWS(),
        deliveryAddress = deliveryAddress?.toWS(),
    )

    // Each UTM field is forwarded on its own and is null when no UTM parameters were given.
    return orderApi.purchase(
        purchaseRequest = ws,
        utmSource = utmParameters?.source,
        utmCampaign = utmParameters?.campaign,
        utmMedium = utmParameters?.medium,
        utmTerm = utmParameters?.term,
        utmContent = utmParameters?.content,
        allowOverrides = allowOverrides,
    )
        .subscribeOn(SchedulerProvider.io)
        .onErrorResumeNext { error ->
          // 402: the payment requires a completion challenge
          if (error is HttpException && error.code() == 402) {
            // An error body that cannot be parsed is logged and treated as missing, so the
            // original HttpException is passed on unchanged.
            val payload = try {
              error.response()
                  ?.errorBody()
                  ?.let { s ->
                    __OOPNGO_API_ERRORS_PARSER.fromJson(s.charStream(), WSCompletionChallenge::class.java)
                  }
            } catch (ex: Exception) {
              Logger.error(ex)
              null
            }

            val requestException = payload
                ?.let { challenge ->
                  val uri = Uri.parse(challenge.completionUrl)
                  // The completion URL from the 402 body is carried to the caller as a Uri inside
                  // the exception.
                  OrderChallengeRequestException(uri, null)
                }
                ?: error

            Single.error(requestException)
          } else {
            Single.error(error)
          }
        }
        .onErrorResumeNext { error ->
          // 409: the order conflicts with an existing one
          if (error is HttpException && error.code() == 409) {
            val payload = try {
              error.response()
                  ?.errorBody()
                  ?.let { s ->
                    __OOPNGO_API_ERRORS_PARSER.fromJson(s.charStream(), WSConflictOverrides::class.java)
                  }
            } catch (ex: Exception) {
              Logger.error(ex)
              null
            }

            // A conflict body without an orderId still yields the conflict exception, with an
            // empty id.
            val conflictException = payload
                ?.let { conflict ->
                  OrderConflictOverridesException(conflict.orderId ?: "")
                }
                ?: error

            Single.error(conflictException)
          } else {
            Single.error(error)
          }
        }
        .mapBravabexApiErrorCode { httpCode, errorCode, errorDetail, throwable ->
          analytics.track(Analytics.SegmentEvents.QUOTE_PURCHASE_ERROR, EventProperties.errorTypeProperties(errorCode));

          // Several codes share one exception: both NIF and id-code errors give InvalidNifFormat,
          // both address and legal-information errors give AccountDataIsMissingException, and both
          // payment failures give PaymentCardIssueException.
          when (errorCode) {
            "order.address.invalid.nif" -> InvalidNifFormat()
            "order.account.blacklisted" -> ReservationImpossibleWithDebtException(
              throwable)

            "order.address.invalid" -> AccountDataIsMissingException(throwable)
            "order.account.legal.information.missing" -> AccountDataIsMissingException(throwable)

            "order.quote.expired" -> QuoteExpiredException(throwable)
            "order.offer.no.more.available" -> OfferNoMoreAvailableException(throwable)
            "order.invalid.session" -> ExtendSessionNotPossibleException("Session is terminated or in invalid state")
            "order.account.legal.invalid.idcode" -> InvalidNifFormat()

            "order.payment.failed" -> PaymentCardIssueException(throwable)
            "order.payment.card.issue" -> PaymentCardIssueException(throwable)
            "order.no.more.free.session" -> NoMoreFreeSessionException(throwable)

            "order.booking.too.early" -> ReservationTooEarlyException(throwable)
            "order.booking.too.short" -> ReservationTooShortException(throwable)
            "order.booking.too.long" -> ReservationTooLongException(throwable)

            "order.vehicle.already.parked" -> VehicleAlreadyParkedException(throwable)
            "order.payment.card.not.allowed" -> PaymentCardNotAllowedException(throwable)
            "order.asset.inventory.exhausted" -> InventoryExhaustedException(throwable)
            // With no error code, or with an unlisted one, the original throwable is kept as it
            // is.
            null -> throwable
            else -> {
              throwable
            }
          }
        }
        .map { it.toDomain() }
  }

  /**
   * The new method is always sent as MANUAL_METHOD, together with the mode's API name. Only a 402
   * is translated; other errors reach the caller as they are.
   */
  fun changePaymentCard(
    orderId: String,
    paymentMode: PaymentMode,
    payment3DSChallengeParams: Payment3DSChallengeParams,
  ): Completable {
    // PaymentMode.toApi throws for LEGACY_REGISTERED_CARD, so that mode fails here, before any
    // Completable is created.
    val payment = WSChangePaymentMethodRequest(
        payment = WSPurchasePaymentBlock(
            mode = "MANUAL_METHOD",
            browserConfiguration = payment3DSChallengeParams.toBrowserConfiguration(),
            manualMethodType = paymentMode.toApi(),
        )
    )

    return orderApi.changePaymentCard(
        orderId = orderId,
        request = payment,
    )
        .subscribeOn(SchedulerProvider.io)
        .onErrorResumeNext { e ->
          // 402: the payment requires a completion challenge
          if (e is HttpException && e.code() == 402) {
            val payload = try {
              e.response()
                  ?.errorBody()
                  ?.let { s ->
                    __OOPNGO_API_ERRORS_PARSER.fromJson(s.charStream(), WSCompletionChallenge::class.java)
                  }
            } catch (ex: Exception) {
              Logger.error(ex)
              null
            }

            val requestException = payload
                ?.let { challenge ->
                  val uri = Uri.parse(challenge.completionUrl)
                  OrderChallengeRequestException(uri)
                }
                ?: e

            Completable.error(requestException)
          } else {
            Completable.error(e)
          }
        }
  }

  fun cancelOrder(orderId: String): Completable {
    return orderApi.cancelOrder(orderId = orderId)
        .doOnComplete {
          // A successful cancel marks orders as needing a refresh and queues the background
          // synchro.
          doScheduleOrderSynchro()
        }
  }

  fun updateAutoRenewSub(
    orderId: String,
    activate: Boolean,
  ): Completable {
    return orderApi.updateAutoRenewSub(
        orderId,
        WSAutoExtendRequest(activate),
    )
        .doOnComplete {
          // Changing auto-renew also triggers a refresh, so observers pick up the new subscription
          // state.
          doScheduleOrderSynchro()
        }
  }

  fun observeSyncStatus(): Observable<Pair<OrderSyncStatus, Instant>> {
    // Returns the subject itself, seen as an Observable, so each subscriber first gets the current
    // status pair.
    return syncStatus
  }

  private fun doScheduleOrderSynchro() {
    // NEEDS_REFRESH is published before the work is enqueued, so passive observers refetch right
    // away and requestSync stops scheduling until the status becomes FAILED or SYNCED again.
    syncStatus.onNext(OrderSyncStatus.NEEDS_REFRESH to clock.instant())
    // REPLACE cancels any pending or running job with this unique name and enqueues a fresh one,
    // so at most one refresh job is queued at a time.
    workManager.beginUniqueWork(
        "INCOMING_ORDERS_REFRESH",
        ExistingWorkPolicy.REPLACE,
        IncomingOrdersSynchroWorker.createWorkRequest(),
    )
        .enqueue()
  }
}

/**
 * A recurring card is checked before a direct debit, so a card wins when both are present; a null
 * receiver or neither method gives null.
 */
fun WSSubscriptionDetails?.toActivePaymentDomain(): ActivePayment? {
    return if (this?.recurringPaymentCard != null) {
        recurringPaymentCard.toDomain()
    } else if (this?.recurringPaymentSDD != null) {
        recurringPaymentSDD.toDomain()
    } else {
        null
    }
}

/**
 * Gives the API name of a manual payment mode. LEGACY_REGISTERED_CARD throws IllegalStateException
 * through error().
 */
fun PaymentMode.toApi(): String {
    return when (this) {
        PaymentMode.CREDIT_CARD -> "PAYMENT_CARD"
        PaymentMode.SDD_MANDATE -> "SDD_MANDATE"
        PaymentMode.TOTAL_GR -> "TOTALGR_CARD"
        PaymentMode.LEGACY_REGISTERED_CARD -> error("Manual payment should never have type REGISTERED_CARD")
    }
}
/**
 * For attachment; filename="a.pdf" the text after filename= is "a.pdf" in quotes; splitting on
 * quotes gives "", a.pdf, "", and the first non-blank part is a.pdf. Without filename= the whole
 * header is split instead, so a value such as inline comes back as the name.
 */
fun String?.extractFileName(): String? {
    return this?.substringAfter("filename=")
            ?.split("\"") // Split by double quotes
            ?.firstOrNull { it.isNotBlank() } // Get the first non-blank part (should be the filename)
}

/**
 * Only a manual source with an installment sends an installment block; every other payment source
 * sends null.
 */
private fun UserPaymentSource.extractInstallment() = when (this) {
    is ManualPaymentSourceWithInstallment -> installment.extractInstallment()
    is ManualPaymentSource -> null
    NoPayment -> null
    is UserRegisteredPaymentSource -> null
    is KeepSamePaymentMethod -> null
}

/**
 * Builds the browser fingerprint sent with 3DS payments. The language is the default Locale
 * string, such as fr_FR. The time zone is the device UTC offset in minutes: UTC+2 gives 7200 / 60
 * = 120, and UTC-05:30 gives -330. All other fields are fixed values.
 */
fun Payment3DSChallengeParams.toBrowserConfiguration(): WSBrowserChallengeConfiguration {
    val browserLanguage = Locale.getDefault().toString()
    val offsetDateTime = OffsetDateTime.now()
    val minute = 60
    // UTC offset of the device, in minutes
    val browserTime = offsetDateTime.offset.totalSeconds / minute
    return WSBrowserChallengeConfiguration(
        successUrl = successUrl,
        errorUrl = failureUrl,
        cancelUrl = cancelUrl,
        browserAcceptHeader = "Accept: */*",
        browserColorDepth = 32,
        browserJavaEnabled = true,
        browserLanguage = browserLanguage,
        browserScreenHeight = browserScreenHeight,
        browserScreenWidth = browserScreenWidth,
        browserTimeZone = browserTime,
        browserUserAgent = browserUserAgent,
        windowType = "MAINW",
    )
}

/**
 * True only when the default plate is non-empty and equal to this plate; a null or empty default
 * plate gives false.
 */
private fun String?.toDefaultCar(licensePlate: String?) =
    this.isNullOrEmpty().not() && this == licensePlate

/**
 * Maps every item on the page and copies the paging numbers unchanged.
 */
private fun WSPagedOrderResponse.toDomain(): Page<ProductOrder> {
    return Page(
        items = content.map { it.toDomain() },
        page = number,
        totalPages = totalPages,
        totalElements = totalElements,
    )
}

/**
 * Any value other than OFF_STREET, unknown ones included, is treated as ON_STREET.
 */
fun String.toAssetType(): AssetType =
    if (this == "OFF_STREET") AssetType.OFF_STREET else AssetType.ON_STREET

/**
 * Unlisted statuses become UNKNOWN instead of throwing.
 */
fun String.toOrderDomain(): OrderStatus =
    when (this) {
        "ISSUED" -> OrderStatus.ISSUED
        "CANCELLED" -> OrderStatus.CANCELLED
        "NEEDS_COMPLETION" -> OrderStatus.NEEDS_COMPLETION
        "PENDING" -> OrderStatus.PENDING
        "FAILED" -> OrderStatus.FAILED
        else -> OrderStatus.UNKNOWN
    }

/**
 * Only manual sources, with or without an installment, name a method type; all other sources give
 * null.
 */
fun UserPaymentSource.toWSMethodPaymentType(): String? {
    return when (this) {
        is ManualPaymentSource -> mode.toApi()
        is ManualPaymentSourceWithInstallment -> paymentSource.mode.toApi()
        NoPayment -> null
        is UserRegisteredPaymentSource -> null
        is KeepSamePaymentMethod -> null
    }
}

/**
 * Both manual variants share MANUAL_METHOD; they are told apart only by the installment block.
 */
fun UserPaymentSource.toWSPaymentMode(): String {
    return when (this) {
        is ManualPaymentSource,
        is ManualPaymentSourceWithInstallment -> "MANUAL_METHOD"
        is UserRegisteredPaymentSource -> "REGISTERED_CARD"
        is NoPayment -> "PAYMENT_NOT_REQUIRED"
        is KeepSamePaymentMethod -> "KEEP_SAME_PAYMENT_METHOD"
    }
}

/**
 * Only multi-installment payments send a term count; monthly and one-shot send null.
 */
private fun PaymentInstallment.extractInstallment() = when (this) {
    MonthlyPayment -> WSChosenPaymentInstallment(
        type = "MONTHLY",
        nbTerms = null,
    )

    is MultiInstallmentsPayment -> WSChosenPaymentInstallment(
        type = "MULTI_INSTALLMENTS",
        nbTerms = nbOfTerms,
    )

    OneShotPayment -> WSChosenPaymentInstallment(
        type = "ONE_SHOT",
        nbTerms = null,
    )
}

/**
 * The productType string picks the order class. Three subscription types share SubscriptionOrder,
 * and unknown types become NonManagedOrder. When parts are missing, placeholders are used: a
 * special offer without an offer gets a "-" EXHIBITION summary; a subscription without details
 * gets now-based dates, limitDate Instant.MIN and a zero monthly price; an on-demand order without
 * a session gets id 0. Pricing details use the currency of the total price.
 */
private fun WSOrderResponse.toDomain(): ProductOrder {
    return when (productType) {
        "BOOKING" -> BookingOrder(
            orderId = orderId,
            assetsSummaries = assets.map { it.toDomain() },
            start = start,
            end = end,
            car = vehicle.toDomain(),
            status = status.toOrderDomain(),
            price = price.toDomain(),
            pricingDetails = pricingDetails.toDomain(price.toDomain().currency),
            cancellationRules = cancellationPolicy.toDomain(),
            isInvoiceAvailable = invoiceAvailable,
            completionChallenge = completionChallenge?.toDomain(),
            name = name,
            tosUrl = tos?.url,
        )

        "SPECIAL_OFFER" -> SpecialOfferOrder(
            orderId = orderId,
            assetsSummaries = assets.map { it.toDomain() },
            start = start,
            end = end,
            car = vehicle.toDomain(),
            status = status.toOrderDomain(),
            price = price.toDomain(),
            pricingDetails = pricingDetails.toDomain(price.toDomain().currency),
            cancellationRules = cancellationPolicy.toDomain(),
            isInvoiceAvailable = invoiceAvailable,
            offerSummary = offer?.toDomain() ?: OfferSummary(
                offerName = "-",
                offerType = OfferType.EXHIBITION,
                offerDescription = "-".toHtmlString(),
                trackingName = null,
            ),
            completionChallenge = completionChallenge?.toDomain(),
            name = name,
            tosUrl = tos?.url,
        )

        "ON_DEMAND_PARKING" -> OnDemandOrder(
            orderId = orderId,
            assetsSummaries = assets.map { it.toDomain() },
            start = start,
            end = end,
            car = vehicle.toDomain(),
            status = status.toOrderDomain(),
            price = price.toDomain(),
            pricingDetails = pricingDetails.toDomain(price.toDomain().currency),
            cancellationRules = cancellationPolicy.toDomain(),
            isInvoiceAvailable = invoiceAvailable,
            completionChallenge = completionChallenge?.toDomain(),
            name = name,
            odSessionId = onDemandDetails?.sessionId ?: 0,
            tosUrl = tos?.url,
        )

        "BIKE_SUBSCRIPTION",
        "MOTO_SUBSCRIPTION",
        "SUBSCRIPTION" -> SubscriptionOrder(
            orderId = orderId,
            assetsSummaries = assets.map { it.toDomain() },
            start = start,
            end = end,
            car = vehicle.toDomain(),
            status = status.toOrderDomain(),
            price = price.toDomain(),
            pricingDetails = pricingDetails.toDomain(price.toDomain().currency),
            cancellationRules = cancellationPolicy.toDomain(),
            isInvoiceAvailable = invoiceAvailable,
            subscriptionDetails = subscriptionDetails?.toDomain(subscriptionRef)
                ?: SubscriptionDetails(
                    id = null,
                    isExtendConfigUpdatable = false,
                    isAutoExtended = false,
                    limitDate = Instant.MIN,
                    startedAt = ZonedDateTime.now(),
                    committedSince = ZonedDateTime.now(),
                    committedUntil = ZonedDateTime.now(),
                    commitment = Period.ofMonths(1),
                    recurringPrice = RecurringPrice(
                        price = Price.CREATOR.zero(),
                        period = Period.ofMonths(1),
                    ),
                ),
            name = name,
            completionChallenge = completionChallenge?.toDomain(),
            activePayment = subscriptionDetails?.toActivePaymentDomain(),
            allowedSwapPaymentMethods =
            subscriptionDetails?.allowedSwapPaymentMethods?.map { it.toDomainPaymentMode() }
                ?: listOf(),
            subscriptionName = name,
            productType = productType.toProductType(),
            tosUrl = tos?.url,
        )

        else -> NonManagedOrder(
            orderId = orderId,
            assetsSummaries = assets.map { it.toDomain() },
            start = start,
            end = end,
            car = vehicle.toDomain(),
            status = status.toOrderDomain(),
            price = price.toDomain(),
            pricingDetails = pricingDetails.toDomain(price.toDomain().currency),
            cancellationRules = cancellationPolicy.toDomain(),
            isInvoiceAvailable = invoiceAvailable,
            completionChallenge = completionChallenge?.toDomain(),
            name = name,
            tosUrl = tos?.url,
        )
    }
}

/**
 * Keeps only the masked account number of a direct-debit mandate.
 */
fun WSRecurringPaymentSDD.toDomain() =
    ActiveSDDPayment(
        obfuscatedNumber = obfuscatedAccountNumber,
    )

/**
 * Keeps the card type, masked number and expiration of a recurring card.
 */
fun WSRecurringPaymentCard.toDomain() =
    ActivePaymentCard(
        type = type.toDomainCardType(),
        obfuscatedNumber = obfuscatedCardNumber,
        expiration = expiration,
    )

/**
 * Without an auto-extend policy, the extension cannot be updated and the limit date falls back to
 * the current instant. The subscription id comes from the separate reference, not from the
 * details.
 */
private fun WSSubscriptionDetails.toDomain(subRef: WSSubscriptionRef?) =
    SubscriptionDetails(
        id = subRef?.subscriptionId,
        isExtendConfigUpdatable = autoExtendPolicy?.autoExtendUpdateAllowed ?: false,
        isAutoExtended = isAutoExtended,
        limitDate = autoExtendPolicy?.autoExtendUpdatableUntil ?: Instant.now(),
        startedAt = start,
        committedSince = commitment.committedSince,
        committedUntil = commitment.committedUntil,
        commitment = commitment.subsequent,
        recurringPrice = recurringPrice.toDomainRecurringPrice(),
    )

/**
 * The offer description is turned into an HTML string for display.
 */
private fun WSOfferSummary.toDomain(): OfferSummary =
    OfferSummary(
        offerName = offerName,
        offerType = offerType.toDomainOfferType(),
        offerDescription = offerDescription.toHtmlString(),
        trackingName = trackingName,
    )

/**
 * The date up to which the order can be cancelled is the policy's end.
 */
private fun WSCancellationPolicy.toDomain(): CancellationPolicy =
    CancellationPolicy(
        cancellable = cancellable,
        cancelableDate = end,
    )

/**
 * The amount is tied to the currency by its code string.
 */
fun WSPrice.toDomain(): Price =
    Price.CREATOR.ofCurrencyCode(
        amount = amount,
        currencyCode = currency,
    )
/**
 * Product, fees and discount amounts all take the currency passed in; missing fees or discount
 * stay null.
 */
fun WSPricingDetails.toDomain(currency: Currency): PricingDetails = PricingDetails(
    product = Price(product, currency),
    fees = fees?.let { Price(it, currency) },
    discount = discount?.let { Price(it, currency) },
    discountPromocodeUsed = discountPromocodeUsed,
    appliedRight = appliedRight?.toDomain(),
)

/**
 * Only the right's type and name are kept.
 */
private fun WSOrderAppliedRight.toDomain() = AppliedRight(
    rightType = rightType.toDomainRightType(),
    rightName = rightName,
)

/**
 * Without a default plate, default is always false.
 */
fun WSVehicle.toDomain(defaultPlate: String? = null) = Car(
    carId = this.carID,
    plateNumber = this.licensePlate,
    pinCode = this.pinCode,
    displayName = this.displayName,
    expiration = this.expirationDate?.toInstant(),
    default = defaultPlate.toDefaultCar(licensePlate),
)

/**
 * The completion URL string is parsed into a Uri.
 */
private fun WSCompletionChallenge.toDomain(): OrderCompletionChallenge =
    OrderCompletionChallenge(
        completionUrl = Uri.parse(completionUrl),
    )

/**
 * The payment block of a manual payment by the given mode, with the 3DS browser fingerprint.
 */
fun Payment3DSChallengeParams.wsManualPaymentBlock(paymentMode: PaymentMode) = WSPurchasePaymentBlock(
    mode = "MANUAL_METHOD",
    browserConfiguration = toBrowserConfiguration(),
    manualMethodType = paymentMode.toApi(),
)
