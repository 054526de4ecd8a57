/*
 * Wraps one subscription rate as a selectable list row whose layout and binding variable come from
 * the constructor and are exposed through the DiffItem overrides. getPriceText styles the
 * recurring price with the accent appearance when the rate has a next tariff. select passes the
 * rate to the onSelect callback at most once per instance, guarded by selectionLocked.
 */
package subscription2

import android.content.Context
import android.text.style.TextAppearanceSpan
import androidx.annotation.LayoutRes
import androidx.databinding.ObservableBoolean
import com.bravabex.domain.quote.SubscriptionProductRate
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import ui.format.PriceFormat
import org.threeten.bp.Period

class SelectableRateViewModel(
    val rate: SubscriptionProductRate,
    private val priceFormatter: PriceFormat,
    private val onSelect: (SubscriptionProductRate) -> Unit,
    @LayoutRes private val layout: Int = R.layout.view_subscription_selectable_rate,
    private val variable: Int = 11,
) : DiffItem {

    val rateName = rate.name
    private val hasCustomPeriod = rate.commitment.initial != Period.ofMonths(1)

    val selectionLocked = ObservableBoolean(false)

    override val dropDownLayoutRes: Int
        get() = layout

    override val dropDownBRId: Int
        get() = variable

    fun getPriceText(context: Context): CharSequence {
        val appearance = if (rate.nextTariff != null) {
            R.style.AppTheme_TextAppearance_Price_Accent
        } else {
            R.style.AppTheme_TextAppearance_Price
        }
        return priceFormatter.formatRecurring(
            recurringPrice = rate.recurringPrice,
            priceSpan = TextAppearanceSpan(context, appearance),
            separator = '\n',
        )
    }

    /**
     * Nothing here ever unlocks the flag, so every later tap is ignored. Because the flag is set
     * before onSelect runs, a re-entrant call made from inside the callback is ignored too.
     */
    fun select() {
        if (selectionLocked.get()) {
            return
        }
        selectionLocked.set(true)
        onSelect(rate)
    }
}
