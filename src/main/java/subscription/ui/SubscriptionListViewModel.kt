/*
 * Supplies pages of subscriptions to a paged list and the observable state its screen binds to.
 * providePage loads a page on the io scheduler, maps each Subscription into a SubscriptionItem
 * wired back to this view model, and updates loading and the empty state along the way. Taps on
 * rows and on the empty-state action reach the screen only through the Listener set with
 * setListener. refresh only turns loading on and signals state, leaving the reload to whatever
 * observes it.
 */
package subscription.ui

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.bravabex.domain.subscription.Subscription
import subscription.SubscriptionPageUseCase
import com.bravabex.live.R
import app.ui.base.BaseViewModel
import com.bravabex.ui.commons.ActionViewModel
import ui.commons.InfoActionItem
import ui.commons.TextArgsItem
import ui.format.PriceFormat
import paging.Page
import paging.PageMapper
import com.bravabex.ui.util.recycler.SpacingDecoration
import com.bravabex.ui.util.recycler.TextHeaderDecoration
import logging.Logger
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.Single

class SubscriptionListViewModel(
        private val getSubs: SubscriptionPageUseCase,
        private val priceFormatter: PriceFormat
) : BaseViewModel() {

    private var listener: Listener? = null
    /**
     * Holds no data; notifyChange on it is the signal that a refresh was requested.
     */
    val state = ObservableField(Unit)
    val emptyState = ObservableField<InfoActionItem?>()
    val headerInfo = ObservableField<TextArgsItem>()
    val loading = ObservableBoolean(false)

    fun createItemDecorations(context: Context): List<RecyclerView.ItemDecoration> {
        return listOf(
                // A header is drawn wherever the active state changes between neighbouring items
                TextHeaderDecoration(context) { previous, next ->
                    val previousSub = previous as? SubscriptionItem
                    val nextSub = next as? SubscriptionItem
                    // For the first row previous is null, so null never equals the row's flag and
                    // a header is drawn; between an active and an inactive row the header reads
                    // the inactive text.
                    return@TextHeaderDecoration if (nextSub == null || previousSub?.isActive == nextSub.isActive) {
                        null
                    } else {
                        when (nextSub.isActive) {
                            true -> context.getString(R.string.subscription_active)
                            false -> context.getString(R.string.subscription_inactive)
                        }

                    }
                },
                SpacingDecoration(context, R.dimen.grid_8dp)
        )
    }

    /**
     * Clears any empty state on subscribe, logs errors, and shows the empty state only when the
     * first page has no items.
     */
    fun providePage(page: Int, pageSize: Int): Single<Page<SubscriptionItem>> {
        return getSubs.fetchPage(page, pageSize)
                .subscribeOn(SchedulerProvider.io)
                .observeOn(SchedulerProvider.ui)
                .doOnError { Logger.error(it) }
                .doOnSubscribe { emptyState.set(null) }
                .doFinally { hideLoading() }
                .doOnSuccess { if (page == 0) showEmptyStateIfEmpty(it) }
                .map { input ->
                    PageMapper.map(input) { subscription ->
                        SubscriptionItem(subscription, priceFormatter) { onSelectSub(it) }
                    }
                }
    }

    fun refresh() {
        loading.set(true)
        state.notifyChange()
    }

    private fun showEmptyStateIfEmpty(subs: Page<Subscription>) {
        if (subs.isEmpty()) {
            emptyState.set(InfoActionItem(
                    R.string.no_subscription_yet,
                    R.drawable.empty_state_purchase,
                    R.string.no_subscription_desc,
                    listOf(
                            ActionViewModel(R.string.goto_subs, { gotoSubsPurchase() })
                    )
            ))
        }
    }

    private fun gotoSubsPurchase() {
        listener?.openSubsPurchase()
    }

    private fun onSelectSub(subscription: Subscription) {
        // With no listener set, or after setListener(null), taps are ignored.
        listener?.openSubscriptionDetails(subscription)
    }

    private fun hideLoading() {
        loading.set(false)
    }

    interface Listener {
        fun openSubscriptionDetails(subscription: Subscription)
        fun openSubsPurchase()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

}
