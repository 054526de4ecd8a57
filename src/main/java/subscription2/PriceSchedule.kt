/*
 * Lays out a subscription's payment timeline. A first payment covers its own date range, then
 * recurring payments of a fixed period start the day after it ends and run up to committedUntil.
 * firstItem is entry 1, buildItems gives the recurring entries from 2 on, and summary totals the
 * first amount plus the whole recurring periods.
 */
package subscription2

import com.bravabex.domain.price.Price
import com.bravabex.domain.price.RecurringPrice
import ui.format.DateFormatters as UITimeFormatters
import ui.format.PriceFormat
import android.content.Context
import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import org.threeten.bp.ZonedDateTime

class PriceSchedule(
    private val firstAmount: Price,
    firstAmountFrom: ZonedDateTime,
    firstAmountTo: ZonedDateTime,
    committedUntil: ZonedDateTime,
    private val recurringPrice: RecurringPrice,
    private val priceFormatter: PriceFormat
) {
    private val committedUntil: ZonedDateTime = committedUntil
    private val firstPaymentStartDate: LocalDate = firstAmountFrom.toLocalDate()
    private val firstPaymentEndDate: LocalDate = firstAmountTo.toLocalDate()
    private val nextPaymentsStartDate = firstPaymentEndDate.plusDays(1)

    val firstItem = SubscriptionTimelineItem(1, firstAmount, this.firstPaymentStartDate, firstPaymentEndDate, priceFormatter)

    val summary: String by lazy {
        val firstMonths =
            Period.between(firstPaymentEndDate, committedUntil.toLocalDate()).toTotalMonths()
        // Only whole recurring periods are counted.
        val recurringMonths = recurringPrice.period.toTotalMonths()
        // Long division drops partial periods: 7 months with a 3-month period charges 2 periods,
        // and a zero-month period adds nothing.
        val price: Double = if (recurringMonths != 0L) recurringPrice.price.amount * (firstMonths / recurringMonths) else 0.0
        priceFormatter.format(Price( firstAmount.amount + price, firstAmount.currency))
    }

    private val periodMonths = recurringPrice.period.toTotalMonths()
    /**
     * Counts whole periods up to and including committedUntil. With a next start of Feb 1,
     * committed until Dec 31 and a 3-month period, lastDate is Jan 1, which is 11 months away, so
     * the count is 3.
     */
    private val periodCount: Long = if (periodMonths != 0L) {
        val lastDate = committedUntil.toLocalDate().plusDays(1)
        val monthsBetween = Period.between(nextPaymentsStartDate, lastDate).toTotalMonths()
        monthsBetween / periodMonths
    } else {
        0
    }

    fun buildItems(maxItems: Int): List<SubscriptionTimelineItem> {
        // Item i starts i periods after nextPaymentsStartDate and ends the day before the next
        // item begins.
        return (0 until minOf(periodCount, maxItems.toLong())).map {
            val monthsDelta = periodMonths * it
            SubscriptionTimelineItem(
                index = (it + 2).toInt(),
                price = recurringPrice.price,
                from = nextPaymentsStartDate.plusMonths(monthsDelta),
                to = nextPaymentsStartDate.plusMonths(monthsDelta + periodMonths).minusDays(1),
                priceFormatter = priceFormatter
            )
        }
    }

    fun formatCommittedUntil(): String {
        return UITimeFormatters.DAY_MONTH_YEAR.format(committedUntil)
    }

    fun formatFirstPaymentStart(): String {
        return UITimeFormatters.DAY_MONTH_YEAR.format(firstPaymentStartDate)
    }

    /**
     * True when buildItems(maxItems) would cut the list short.
     */
    fun hasMoreItems(maxItems: Int): Boolean {
        return periodCount > maxItems
    }

    fun openDetails(context: Context) {
        SubscriptionScheduleDialog(this).show(context)
    }
}
