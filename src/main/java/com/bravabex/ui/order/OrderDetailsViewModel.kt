/*
 * Drives an order details screen by subscribing to updates for one order, storing the latest order
 * in an atomic reference and mapping it into observable fields for data binding. User actions read
 * that stored order and forward to the Navigator, so each action does nothing until an order is
 * stored and nothing visible while the navigator is null. Gate opening depends on flags set during
 * population: MAS access fetches a gate spec asynchronously, while CONNECT access builds its spec
 * on the spot. Errors from the order stream become a retry snackbar, plus a dialog when no order
 * has been populated yet.
 */
package com.bravabex.ui.order

import app.asset.splitAccessControls
import app.asset.AccessOption
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.snackbar.Snackbar
import com.bravabex.analytics.Analytics
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AccessControl
import com.bravabex.domain.commons.Location
import com.bravabex.domain.gates.connect.OpenConnectGateSpec
import com.bravabex.domain.gates.mas.OpenMasGateSpec
import com.bravabex.domain.order.BookingOrder
import com.bravabex.domain.order.OnDemandOrder
import com.bravabex.domain.order.OrderAsset
import com.bravabex.domain.order.OrderStatus
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.order.SpecialOfferOrder
import com.bravabex.domain.order.SubscriptionOrder
import com.bravabex.domain.support.SupportTopicType
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import errors.ErrorMapper
import ui.commons.InfoActionItem
import ui.commons.TextArgsItem
import app.gate.GateSpecLookup
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import logging.Logger as ErrorLogger
import app.order.details.AccessModeItem
import app.order.details.OrderPriceDetails
import app.order.details.OrderSummaryFormatter
import app.order.details.VehicleCardItem
import app.order.details.toOrderType
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.domain.order.ProductType
import app.factory.ObserveOrderUseCase
import app.factory.hasOnStreetAsset
import app.factory.isOnDemandOnStreet
import org.threeten.bp.Clock
import org.threeten.bp.YearMonth
import org.threeten.bp.ZonedDateTime
import ui.format.PriceFormat
import schedulers.SchedulerProvider
import app.ui.base.BaseViewModel
import support.SupportTopics

/**
 * The initialOrder seeds currentOrder and is emitted ahead of the use case's updates in onCreate,
 * so the screen can fill in before the first remote emission.
 */
class OrderDetailsViewModel(
    private val orderId: String,
    initialOrder: ProductOrder?,
    private val observeOrderUseCase: ObserveOrderUseCase,
    private val getMasSpecsUseCase: GateSpecLookup,
    private val priceFormatter: PriceFormat,
    private val analytics: Analytics,
    private val clock: Clock
) : BaseViewModel(), LifecycleObserver {

    /**
     * Holds the most recently populated order (or the initial one); every tap handler reads from
     * here rather than from the bound fields.
     */
    private val currentOrder: AtomicReference<ProductOrder?> = AtomicReference(initialOrder)
    /**
     * Set by the view; every navigation call goes through a safe call, so taps made while it is
     * null are dropped.
     */
    var navigator: Navigator? = null
    /**
     * Starts true and is cleared by any stream event, including an error, through doOnEach in
     * onCreate.
     */
    val isLoading: ObservableBoolean = ObservableBoolean(true)
    /**
     * Set on the first populateOrder and never cleared; showError uses it to skip the dialog once
     * content exists.
     */
    val isUpdating: ObservableBoolean = ObservableBoolean(false)

    val snackbarState: ObservableField<TextArgsItem> = ObservableField()
    val dialogState: ObservableField<InfoActionItem?> = ObservableField()

    /**
     * Taken only from the constructor's initial order, so it is null when none was passed and does
     * not follow later updates.
     */
    val cacheKey = initialOrder?.orderId
    val assetName: ObservableField<String> = ObservableField()
    val assetAddress: ObservableField<String> = ObservableField()
    val canOpenGates: ObservableBoolean = ObservableBoolean()
    /**
     * True whenever the first asset has any access, leave or parking text or any access mode.
     */
    private val isEmptyState: ObservableBoolean = ObservableBoolean(true)
    val sectionTitle: ObservableField<Int?> = ObservableField()
    val orderNote: ObservableField<String?> = ObservableField()
    val hasNote: ObservableBoolean = ObservableBoolean(false)
    val assetCard: ObservableField<AccessModeItem?> = ObservableField()
    val sectionTitleRes: ObservableField<Int?> = ObservableField()
    val priceBreakdown: ObservableField<OrderPriceDetails> = ObservableField()
    val statusCard: ObservableField<OrderSummaryFormatter> = ObservableField()
    val subscriptionActions: ObservableField<VehicleCardItem?> = ObservableField()
    val isAutoRenewable: ObservableBoolean = ObservableBoolean(false)
    val hasSubscriptionDetails: ObservableBoolean = ObservableBoolean(false)

    /**
     * Both flags are recomputed from the first asset's access modes on each update and read later
     * by openGates.
     */
    private val hasMasAccess = AtomicBoolean(false)
    private val hasConnectAccess = AtomicBoolean(false)
    val isGateLoading = ObservableBoolean(false)

    /**
     * PinCodeOption is matched by equality before its access kind is checked, so it always maps to
     * the car-details fallback; other options map by access kind, with MAS and CONNECT sharing
     * openGates and unknown kinds giving no action.
     */
    private fun createAccessAction(item: AccessOption): (() -> Unit)? =
        if (item == AccessOption.PinCodeOption) {
            ::fallbackOpenGates
        } else when (item.access) {
            AccessControl.QR -> ::displayQrCode
            AccessControl.MAS -> ::openGates
            AccessControl.CONNECT -> ::openGates
            AccessControl.PIN_CODE -> ::showPinCode
            else -> null
        }

    private fun displayQrCode() {
        val order = currentOrder.get() ?: return
        navigator?.showQrCode(order.car)
    }

    /**
     * Returns null for on-street orders or orders with no assets, which leaves the card empty;
     * only the first asset's access modes are split into the primary and secondary entries.
     */
    private fun createAssetState(order: ProductOrder): AccessModeItem? {
        val asset = order.assets.firstOrNull()
        val onStreet = order.hasOnStreetAsset()
        if (onStreet || asset == null) return null
        val accessModes = asset.summary.accessModes
        val (primary, secondary) = accessModes.splitAccessControls()
        return AccessModeItem(
            pedestrianCode = asset.pedestrianCode,
            principalAccessMode = primary.access,
            secondaryAccessMode = secondary.access,
            principalAccessAction = createAccessAction(primary),
            secondaryAccessAction = createAccessAction(secondary),
            gotoCarPark = ::startItinerary,
            showMoreInfo = ::showMoreInfos
        )
    }

    /**
     * Used for the pin-code option: shows the order's car details instead of opening a gate.
     */
    private fun fallbackOpenGates() {
        val order = currentOrder.get() ?: return
        navigator?.showCarDetails(order.car)
    }

    /**
     * The lookup runs on the io scheduler and reports on main; isGateLoading stays true from
     * subscription until completion or error. Success opens the MAS gate, and an error is logged
     * and then shown through onMasError. The disposable is tracked in compositeDisposable.
     */
    private fun fetchMasSpecs() {
        val maybeUseCaseOrder = currentOrder.get() ?: return
        val asset = maybeUseCaseOrder.assets.firstOrNull() ?: return
        compositeDisposable += getMasSpecsUseCase.getSpecsForOrder(
            orderId = maybeUseCaseOrder.orderId,
            plateNumber = maybeUseCaseOrder.car.carId,
            assetId = asset.summary.assetId
        )
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe { isGateLoading.set(true) }
            .doFinally { isGateLoading.set(false) }
            .doOnError(ErrorLogger::log)
            .subscribe({ navigator?.openMasGate(it) }, ::onMasError)
    }

    /**
     * Only reachable through the vehicle card, which receives this action only while the order has
     * not ended.
     */
    private fun requestChangeLicensePlate() {
        val order = currentOrder.get() ?: return
        navigator?.showLicensePlateEditor(order)
    }

    private fun showPinCode() {
        val order = currentOrder.get() ?: return
        navigator?.showPinCodeDialog(order.car.pinCode)
    }

    /**
     * Routes to the location of the first asset; orders without assets do nothing.
     */
    private fun startItinerary() {
        val maybeUseCaseOrder = currentOrder.get() ?: return
        val asset = maybeUseCaseOrder.assets.firstOrNull() ?: return
        val location = asset.summary.location
        navigator?.showParkingLocation(location)
    }

    /**
     * isUpdating is set before anything else so that an error arriving after this point shows only
     * the snackbar.
     */
    private fun populateOrder(productOrder: ProductOrder) {
        isUpdating.set(true)
        currentOrder.set(productOrder)
        // An order with no assets still populates; the asset-dependent fields are left empty.
        val asset = productOrder.assets.firstOrNull()
        sectionTitle.set(productOrder.toOrderType())
        orderNote.set(productOrder.name)
        hasNote.set(productOrder.name.isNullOrEmpty().not())
        assetCard.set(createAssetState(productOrder))
        priceBreakdown.set(OrderPriceDetails(productOrder, priceFormatter, analytics))
        // Branch order matters: a BookingOrder gets the booking title even when on-street, and the
        // on-street check precedes OnDemandOrder, so an on-street on-demand order gets the
        // on-street title. Special offers and unknown types share the booking title.
        val titleRes = when {
            productOrder is BookingOrder -> {
                R.string.order_booking_section
            }
            productOrder.isOnDemandOnStreet() || productOrder.hasOnStreetAsset() -> {
                R.string.order_onstreet_section
            }
            productOrder is OnDemandOrder -> {
                R.string.order_ondemand_section
            }
            productOrder is SubscriptionOrder -> {
                R.string.order_subscription_section
            }
            productOrder is SpecialOfferOrder -> {
                R.string.order_booking_section
            }
            else -> {
                R.string.order_booking_section
            }
        }
        sectionTitleRes.set(titleRes)
        statusCard.set(OrderSummaryFormatter(productOrder, priceFormatter))
        // isAfter is strict: with the end at 10:00, a clock at 09:59 gives true and a clock at
        // exactly 10:00 gives false, which removes the license plate action.
        val isChangeable = productOrder.end.toInstant().isAfter(clock.instant())
        subscriptionActions.set(
            VehicleCardItem(
                productOrder.car,
                when (productOrder.productType) {
                    // Moto and bike subscriptions get their own vehicle types; every other product
                    // type, including non-subscriptions, is treated as a car.
                    ProductType.MOTO_SUBSCRIPTION -> AssociatedVehicleType.MOTO
                    ProductType.BIKE_SUBSCRIPTION -> AssociatedVehicleType.BIKE
                    else -> AssociatedVehicleType.CAR
                },
                if (isChangeable) {
                    ::requestChangeLicensePlate
                } else {
                    null
                }
            )
        )
        assetName.set(asset?.summary?.assetName)
        assetAddress.set(asset?.summary?.location?.name)
        // Non-subscription orders and subscriptions without details give false, since the
        // comparison is against true.
        isAutoRenewable.set((productOrder as? SubscriptionOrder)?.subscriptionDetails?.isAutoExtended == true)
        val subscriptionDetails = (productOrder as? SubscriptionOrder)?.subscriptionDetails
        // Matches the guards in onSubscriptionDetailsTapped, so the details entry shows only when
        // it can navigate.
        hasSubscriptionDetails.set(subscriptionDetails?.id != null)
        hasMasAccess.set(asset?.summary?.accessModes?.contains(AccessControl.MAS) == true)
        hasConnectAccess.set(asset?.summary?.accessModes?.contains(AccessControl.CONNECT) == true)
        // For example, an ISSUED order whose asset offers only QR access gives false, as does a
        // MAS asset on an order in any other status.
        canOpenGates.set(
            productOrder.status == OrderStatus.ISSUED &&
                    (hasMasAccess.get() || hasConnectAccess.get())
        )
        // false only when the asset has no texts and no access modes
        isEmptyState.set(
            !(asset?.accessInfo.isNullOrEmpty() &&
                    asset?.leaveInfo.isNullOrEmpty() &&
                    asset?.whereToPark.isNullOrEmpty() &&
                    asset?.summary?.accessModes.isNullOrEmpty())
        )
    }

    /**
     * The navigator is read once into a local so the null check and the calls below use the same
     * instance.
     */
    fun onScheduleTapped() {
        val order = currentOrder.get() ?: return
        val navigator = navigator ?: return
        // A cancellable order asks to confirm the cancel; otherwise the cancel limit date is shown,
        // falling back to the order start when it has none.
        when (order.cancellationRules.isCancellableNow) {
            true -> navigator.showBookingDetails(order.orderId)
            false -> {
                // cancelableDate may be null, so the order start is used instead.
                val time = order.cancellationRules.cancelableDate ?: order.start
                navigator.showTimeSlot(time)
            }
        }
    }

    /**
     * Any error always replaces the snackbar with an indefinite one whose retry calls onCreate,
     * adding a new order subscription.
     */
    fun showError(t: Throwable) {
        val messageRes = ErrorMapper.toMessageRes(t)
        val retryAction = ActionViewModel(
            text = R.string.common_retry,
            onClick = ::onCreate
        )
        snackbarState.set(
            TextArgsItem(
                textRes = messageRes,
                action = retryAction,
                length = Snackbar.LENGTH_INDEFINITE
            )
        )
        // Once an order has been populated, the content stays on screen and only the snackbar is
        // shown; before that a blocking dialog with the same retry action is shown too.
        if (isUpdating.get()) {
            return
        }
        dialogState.set(
            InfoActionItem(
                titleRes = messageRes,
                actions = listOf(retryAction)
            )
        )
    }

    /**
     * Both bounds are reduced to their year and month, so the picker works on whole months of the
     * order period.
     */
    fun onSubscriptionPeriodTapped() {
        val order = currentOrder.get() ?: return
        navigator?.showPeriodPicker(
            orderId = order.orderId,
            start = YearMonth.from(order.start),
            end = YearMonth.from(order.end)
        )
    }

    /**
     * Each missing link (not a subscription, no details, no id) ends the tap silently.
     */
    fun onSubscriptionDetailsTapped() {
        val subOrder = currentOrder.get() as? SubscriptionOrder ?: return
        val subscriptionDetails = subOrder.subscriptionDetails ?: return
        val subscriptionId = subscriptionDetails.id ?: return
        navigator?.showSubscriptionDetails(subscriptionId)
    }

    fun onPrimaryAction() {
        val order = currentOrder.get() ?: return
        // An order with an invoice shows it; any other order shows the receipt-failed message.
        when (order.isInvoiceAvailable) {
            true -> navigator?.showInvoice(order)
            false -> navigator?.showReceiptFailed(order)
        }
    }

    /**
     * The support topic is chosen from the order and the current clock.
     */
    fun onSupportTapped() {
        val order = currentOrder.get() ?: return
        navigator?.contactSupport(order, SupportTopics.topicFor(order, clock))
    }

    /**
     * Both branches can run for an asset with MAS and CONNECT; the MAS spec arrives
     * asynchronously, so the Connect gate navigation may happen before the MAS gate opens. The
     * early returns only skip the Connect branch.
     */
    fun openGates() {
        if (hasMasAccess.get()) {
            fetchMasSpecs()
        }
        if (hasConnectAccess.get()) {
            val order = currentOrder.get() ?: return
            val asset = order.assets.firstOrNull() ?: return
            val spec = OpenConnectGateSpec(
                orderId = order.orderId,
                assetId = asset.summary.assetId
            )
            navigator?.openConnectGate(spec)
        }
    }

    /**
     * Shows the info of the first asset only; orders without assets do nothing.
     */
    fun showMoreInfos() {
        val asset = currentOrder.get()?.assets?.firstOrNull() ?: return
        navigator?.showAssetInfo(asset)
    }

    /**
     * startWithItem prepends whatever order is already stored, the initial one or the last one
     * populated on a retry, and distinctUntilChanged then drops a following emission equal to it
     * so populateOrder does not run twice for the same data. Subscribing clears any open error
     * dialog.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        compositeDisposable += observeOrderUseCase.observeOrder(orderId)
            .let { updates -> currentOrder.get()?.let { updates.startWithItem(it) } ?: updates }
            .subscribeOn(SchedulerProvider.io())
            .distinctUntilChanged()
            .doOnSubscribe { isLoading.set(true); dialogState.set(null) }
            .doOnEach { isLoading.set(false) }
            .doOnError(ErrorLogger::log)
            .subscribe(::populateOrder, ::showError)
    }

    /**
     * MAS gate errors go to the navigator as a message and leave the snackbar and dialog state
     * untouched.
     */
    private fun onMasError(throwable: Throwable) {
        navigator?.showErrorRes(ErrorMapper.toMessageRes(throwable))
    }

    /**
     * Implemented by the screen that hosts this view model; each method is one navigation or
     * dialog the view model can request.
     */
    interface Navigator {

        fun showPinCodeDialog(pinCode: String)

        fun showErrorRes(@StringRes message: Int)

        fun showInvoice(order: ProductOrder)

        fun showReceiptFailed(order: ProductOrder)

        fun showBookingDetails(orderId: String)

        fun contactSupport(order: ProductOrder, topicType: SupportTopicType)

        fun showLicensePlateEditor(order: ProductOrder)

        fun showCarDetails(car: Car)

        fun showParkingLocation(location: Location)

        fun showSubscriptionDetails(subscriptionId: String)

        fun openMasGate(masOpenSpecs: OpenMasGateSpec)

        fun showAssetInfo(asset: OrderAsset)

        fun showPeriodPicker(orderId: String, start: YearMonth, end: YearMonth)

        fun showTimeSlot(time: ZonedDateTime)

        fun openConnectGate(openGateSpec: OpenConnectGateSpec)

        fun showQrCode(car: Car)
    }

}
