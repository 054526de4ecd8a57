package app.expensereport.items

import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import com.bravabex.domain.order.AssetType
import com.bravabex.domain.order.ProductType
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

class ProductAssetFilterItem(
    val pair: Pair<ProductType, AssetType>,
    private val onClick: () -> Unit,
    private val isSelected: Boolean = false,
    override val dropDownLayoutRes: Int = R.layout.filter_expense_report,
    override val dropDownBRId: Int = 11
) : DiffItem {

    /**
     * Pairs not listed, such as booking on street, fall back to the booking icon.
     */
    private val iconRes: Int =
        when {
            pair.first == ProductType.ON_DEMAND &&
                    pair.second == AssetType.ON_STREET -> R.drawable.ic_order_onstreet
            pair.first == ProductType.SUBSCRIPTION &&
                    pair.second == AssetType.ON_STREET -> R.drawable.ic_order_sub_onstreet
            pair.first == ProductType.BOOKING &&
                    pair.second == AssetType.OFF_STREET -> R.drawable.ic_booking_order
            pair.first == ProductType.ON_DEMAND &&
                    pair.second == AssetType.OFF_STREET -> R.drawable.ic_order_ondemand
            pair.first == ProductType.SUBSCRIPTION &&
                    pair.second == AssetType.OFF_STREET -> R.drawable.ic_order_sub_offstreet
            // Bike subscriptions get the moto icon and moto subscriptions the bike icon, as the
            // inline notes say.
            pair.first == ProductType.BIKE_SUBSCRIPTION &&
                    pair.second == AssetType.OFF_STREET -> R.drawable.ic_filter_moto_wired // inversed weirdness
            pair.first == ProductType.MOTO_SUBSCRIPTION &&
                    pair.second == AssetType.OFF_STREET -> R.drawable.ic_filter_bike_wired // inversed weirdness
            pair.first == ProductType.SPECIAL_OFFER &&
                    pair.second == AssetType.OFF_STREET -> R.drawable.ic_booking_order
            else -> R.drawable.ic_booking_order
        }

    @StringRes
    val titleRes = when (pair.first) {
        ProductType.ON_DEMAND -> R.string.order_title_ondemand
        ProductType.SUBSCRIPTION -> R.string.a14_type_subscription
        ProductType.MOTO_SUBSCRIPTION -> R.string.moto_subscription_product
        ProductType.BIKE_SUBSCRIPTION -> R.string.bike_subscription_product
        else -> R.string.order_title_booking
    }

    val selected = ObservableBoolean(isSelected)

    /**
     * True only when the current state differs from the state passed in at construction.
     */
    fun hasChanged(): Boolean = isSelected != selected.get()

    fun toggleSelected() {
        val isSelected = selected.get().not()
        selected.set(isSelected)
        onClick()
    }
}
