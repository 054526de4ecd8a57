/*
 * Turns the order details view model's navigation requests into Android UI: dialogs, bottom
 * sheets, activity launches and a maps launch, all tied to the hosting fragment. Most actions
 * first send an analytics event, then build their UI with the fragment's context or fragment
 * managers. Dialogs that belong to the order screen go to the child fragment manager, while gate
 * bottom sheets go to the parent fragment manager. Showing asset info is handed back to a callback
 * supplied by the creator, so the fragment decides how that appears. The navigator keeps a
 * reference to the fragment and is used only while that fragment is attached, since requireContext
 * would otherwise throw.
 */
package com.bravabex.ui.order

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.commons.Location
import com.bravabex.domain.gates.connect.OpenConnectGateSpec
import com.bravabex.domain.gates.mas.OpenMasGateSpec
import com.bravabex.domain.order.OrderAsset
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.support.SupportTopicType
import com.bravabex.live.R
import com.bravabex.ui.account.CarFallbackAccessDialogFragment
import com.bravabex.ui.account.CarQRCodeDialogFragment
import com.bravabex.ui.account.subscription.AccountSubscriptionsActivity
import com.bravabex.ui.expensereport.ExpenseReportActivity
import com.bravabex.ui.support.invoices.SupportActivity
import com.bravabex.ui.view.NeoDialogBuilder
import app.gates.GatesBottomSheet
import app.gates2.MasGatesBottomSheet
import app.util.MapLauncher
import ui.format.DateFormatters
import org.threeten.bp.YearMonth
import org.threeten.bp.ZonedDateTime

/**
 * orderId is the order this navigator serves and is passed to the MAS gate sheet. Methods that
 * receive their own orderId argument use that argument instead.
 */
class OrderDetailsNavigator(private val fragment: Fragment,
                            private val analytics: Analytics,
                            private val orderId: String,
                            private val showMoreInfos: (orderAsset: OrderAsset) -> Unit,
                            private val swapCard: (order: ProductOrder) -> Unit) : OrderDetailsViewModel.Navigator {
    /**
     * Tracked with the same event and screen properties as showQrCode, so analytics does not tell
     * the PIN display and the QR display apart.
     */
    override fun showPinCodeDialog(pinCode: String) {
        analytics.track(Analytics.SegmentEvents.ORDER_QR_CODE_DISPLAY, EventProperties.screenProperties(Analytics.ScreenName.ORDER_DETAIL))

        NeoDialogBuilder(fragment.requireContext())
                .addMessageRes(R.string.order_pin_code)
                .addMessage(pinCode, true)
                .addButtonRes(R.string.dialog_ok)
                .show()
    }

    /**
     * Unlike most dialogs here, this uses a plain AlertDialog. message is a string resource id,
     * and the one button only dismisses.
     */
    override fun showErrorRes(message: Int) {
        AlertDialog.Builder(fragment.requireContext())
                .setMessage(message)
                .setNegativeButton(R.string.dialog_ok) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
    }

    override fun showInvoice(order: ProductOrder) {
        analytics.track(Analytics.SegmentEvents.ORDER_INVOICE_DISPLAY)

        // Attached to the child fragment manager, so the invoice sheet is tied to this fragment
        // rather than the activity.
        OrderView.newInstance(order).show(fragment.getChildFragmentManager(), null)
    }

    /**
     * The order is not used. The dialog only states that the download failed.
     */
    override fun showReceiptFailed(productOrder: ProductOrder) {
        NeoDialogBuilder(fragment.requireContext())
                .addMessageRes(R.string.order_download_receipt_failed)
                .addButtonRes(R.string.dialog_ok)
                .show()
    }

    /**
     * Despite the name, this first asks for cancel confirmation and tracks the cancel event. Only
     * the yes button opens OrderSheet for the given id, and no opens nothing.
     */
    override fun showBookingDetails(orderId: String) {
        analytics.track(Analytics.SegmentEvents.ORDER_BOOKING_CANCEL)

        AlertDialog.Builder(fragment.requireContext())
                .setTitle(fragment.getString(R.string.cancel_order_title))
                .setMessage(fragment.getString(R.string.order_cancel_ask))
                .setPositiveButton(R.string.add_default_dialog_yes) { _, _ ->
                    OrderSheet.newInstance(orderId).show(fragment.childFragmentManager, null)
                }
                .setNegativeButton(R.string.add_default_dialog_no) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
    }

    override fun contactSupport(order: ProductOrder, supportTopicType: SupportTopicType) {
        // The topic type travels with the order in the intent, so the support screen opens on that
        // subject.
        fragment.startActivity(SupportActivity.createIntent(fragment.requireContext(), order, supportTopicType))
    }

    override fun showLicensePlateEditor(order: ProductOrder) {
        analytics.track(Analytics.SegmentEvents.ORDER_CHANGE_LICENSE_PLATE)

        fragment.startActivity(SupportActivity.createChangePlateForOrderIntent(fragment.requireContext(), order))
    }

    override fun showCarDetails(car: Car) {
        CarFallbackAccessDialogFragment.newInstance(car).show(fragment.childFragmentManager, null)
    }

    override fun showParkingLocation(location: Location) {
        analytics.track(Analytics.SegmentEvents.ORDER_ITINERARY_DISPLAY)

        // Only the coordinates are passed to the maps app.
        MapLauncher.openMap(fragment.requireContext(), location.latitude, location.longitude)
    }

    override fun showSubscriptionDetails(subscriptionId: String) {
        fragment.startActivity(AccountSubscriptionsActivity.createIntentById(fragment.requireContext(), subscriptionId))
    }

    override fun openMasGate(masGatesSpec: OpenMasGateSpec) {
        analytics.track(Analytics.SegmentEvents.ORDER_OPEN_MAS_GATE)

        // Hosted by the parent fragment manager, so the sheet sits beside this fragment instead of
        // inside it. It is tagged with the navigator's orderId as the originating order.
        MasGatesBottomSheet.newInstance(masGatesSpec, originatingOrderId = orderId).show(fragment.parentFragmentManager, null)
    }

    override fun showAssetInfo(asset: OrderAsset) {
        showMoreInfos(asset)
    }

    /**
     * The two YearMonth bounds are passed as they are to the expense report intent for the order.
     */
    override fun showPeriodPicker(orderId: String, start: YearMonth, end: YearMonth) {
        fragment.startActivity(ExpenseReportActivity.newIntentForOrder(fragment.requireContext(), orderId, start, end))
    }

    override fun showTimeSlot(limitDate: ZonedDateTime) {
        // The limit date is formatted in the medium date-time style and inserted as the argument
        // of cancel_not_possible. The fixed description follows, and a secondary close button is
        // the only action.
        val formattedLimitDate = DateFormatters.DATE_TIME_MEDIUM.format(limitDate)

        val builder = NeoDialogBuilder(fragment.requireContext())
                .setIcon(R.drawable.img_warning_strong)
                .addMessage(fragment.getString(R.string.cancel_not_possible, formattedLimitDate), true)
                .addMessageRes(R.string.cancel_not_possible_desc)
                .addButtonRes(R.string.common_close_button, NeoDialogBuilder.ButtonType.SECONDARY)
        builder.show()
    }

    override fun openConnectGate(connectSpec: OpenConnectGateSpec) {
        // Sends the same MAS gate event as openMasGate, so connect and MAS gate openings share one
        // event. This sheet also receives no originating order id.
        analytics.track(Analytics.SegmentEvents.ORDER_OPEN_MAS_GATE)

        GatesBottomSheet.newInstance(connectSpec).show(fragment.parentFragmentManager, null)
    }

    override fun showQrCode(car: Car) {
        analytics.track(Analytics.SegmentEvents.ORDER_QR_CODE_DISPLAY, EventProperties.screenProperties(Analytics.ScreenName.ORDER_DETAIL))


        // Placed under the child fragment manager like the car fallback access dialog.
        CarQRCodeDialogFragment.newInstance(car).show(fragment.childFragmentManager, null)
    }


}
