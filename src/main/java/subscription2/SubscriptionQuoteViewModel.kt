/*
 * Prepares display values for a subscription quote summary from a proposal, its asset and optional
 * billing, vehicle and delivery details. Most values are computed once at construction, while the
 * duration and recurring-price texts take a Context and are formatted on each call. PriceSchedule
 * combines the one-off price over the proposal period with the committed-until date and the
 * recurring price.
 */
package subscription2

import android.content.Context
import com.bravabex.analytics.Analytics
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.account.car.Vehicle
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.user.model.UserPostalAddress
import ui.format.PeriodDisplay
import ui.format.PostalAddressFormatter
import ui.format.PriceFormat
import org.threeten.bp.format.DateTimeFormatter
import ui.product.productTypeTitle

class SubscriptionQuoteViewModel(
    val proposal: QuoteProposal,
    assetSummary: AssetSummary,
    private val priceFormatter: PriceFormat,
    private val analytics: Analytics,
    billingAddress: UserPostalAddress? = null,
    selectedVehicle: Vehicle? = null,
    deliveryAddress: UserPostalAddress? = null,
) {

    companion object {
        private val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM")
        private val DATE_FORMAT_WITH_YEAR: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy")
    }

    val quantity = proposal.type.productTypeTitle()
    val productName: String? = proposal.name
    /**
     * Only a Car yields a name, its plate number; any other Vehicle, or null, gives null.
     */
    val vehicleName = (selectedVehicle as? Car)?.plateNumber
    val billingAddress: String? = billingAddress?.let(PostalAddressFormatter::formatFullAddress)
    val deliveryAddress: String? = deliveryAddress?.let(PostalAddressFormatter::formatFullAddress)

    /**
     * A proposal without subscription details fails here with IllegalStateException, before
     * pricing is built.
     */
    private val subscriptionDetails = checkNotNull(proposal.subscription)

    val pricing = PriceSchedule(
        firstAmount = proposal.price,
        firstAmountFrom = proposal.start,
        firstAmountTo = proposal.end,
        committedUntil = subscriptionDetails.committedUntil,
        recurringPrice = subscriptionDetails.recurringPrice,
        priceFormatter = priceFormatter,
    )

    /**
     * Both patterns take month names from the default locale. The start text drops what it shares
     * with the end: the same month gives only the day number, the same year gives day and month,
     * and different years add the year to both start and end.
     */
    private val isSameYear = proposal.start.year == proposal.end.year
    private val isSameMonth =
        isSameYear && (proposal.start.monthValue == proposal.end.monthValue)

    /**
     * Unlike startDateText, this always uses day and month without the year, and it is what
     * getStartDateText returns.
     */
    private val startDate = proposal.start.format(DATE_FORMAT)
    private val startDateText = when {
        isSameMonth -> proposal.start.dayOfMonth.toString()
        isSameYear -> proposal.start.format(DATE_FORMAT)
        else -> proposal.start.format(DATE_FORMAT_WITH_YEAR)
    }
    private val endDateText = when {
        isSameYear -> proposal.end.format(DATE_FORMAT)
        else -> proposal.end.format(DATE_FORMAT_WITH_YEAR)
    }
    private val priceText = priceFormatter.format(proposal.price)

    val assetName = assetSummary.assetName
    val assetCategory = assetSummary.location.name
    /**
     * Gives an empty string rather than null when committedUntil is null; otherwise the date is
     * shown with its year.
     */
    val expiryDateText = proposal.subscription?.committedUntil
        ?.let(DATE_FORMAT_WITH_YEAR::format)
        .orEmpty()

    fun getDurationText(context: Context): CharSequence =
        proposal.subscription?.commitmentPeriod
            ?.let { PeriodDisplay.formatPeriod(it, context) }
            ?: ""

    /**
     * formatRecurring is called with its default arguments, so this text has no price span or
     * separator, unlike SelectableRateViewModel's.
     */
    fun getPriceText(context: Context): CharSequence =
        proposal.subscription?.recurringPrice
            ?.let(priceFormatter::formatRecurring)
            ?: ""

    fun getStartDateText(): String = startDate

    fun trackMoreDetailsVisibility(isVisible: Boolean) {
        if (!isVisible) {
            analytics.track(Analytics.SegmentEvents.SUBSCRIPTION_MORE_DETAILS)
        }
    }
}
