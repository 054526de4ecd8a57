/*
 * Supplies a paged subscription list. providePage fetches one page on the io scheduler, clears
 * errorState, sets an empty-state error when the page is empty and maps each Subscription to a
 * SubscriptionItem. After ON_CREATE, each subscription-change event sets loading and fires
 * refreshSignal, and the next page request clears loading when it ends. Clicks go out through the
 * nullable navigator.
 */
package com.bravabex.ui.account.subscription

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bravabex.domain.subscription.Subscription
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import com.bravabex.ui.util.recycler.GridSpacingDecoration
import com.bravabex.ui.util.recycler.SectionDecoration
import formatting.PriceFormatter
import items.SubscriptionItem
import paging.Page
import paging.transform
import schedulers.SchedulerProvider
import subscriptionchange.ObserveSubscriptionChanged
import subscriptions.GetSubscriptions
import io.reactivex.rxjava3.core.Single
import app.ui.base.BaseViewModel
import viewstate.ContentState
import viewstate.ErrorViewState

class ListSubscriptionsViewModel(
	private val getSubs: GetSubscriptions,
	private val observeSubscriptionChanged: ObserveSubscriptionChanged,
	private val priceFormatter: PriceFormatter
) : BaseViewModel(), LifecycleEventObserver {

	interface Navigator {
		fun openSubscription(subscription: Subscription)
		fun openSubsPurchase()
	}

	/**
	 * Calls go through ?., so while this is null, item clicks and the empty-state button do
	 * nothing.
	 */
	var navigator: Navigator? = null

	/**
	 * This always holds Unit. ObservableField.set ignores an equal value, so only notifyChange can
	 * signal a refresh.
	 */
	val refreshSignal = ObservableField(Unit)
	val errorState = ObservableField<ErrorViewState>()
	val contentState = ObservableField<ContentState>()
	val loading = ObservableBoolean(false)


	/**
	 * Only ON_CREATE acts, by starting the change listener; every other event is ignored.
	 */
	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		when (event) {
			Lifecycle.Event.ON_CREATE -> {
				listenToSubscriptions()
			}
			else -> {
			}
		}
	}

	/**
	 * A non-empty page leaves errorState as doOnSubscribe set it, which is null.
	 */
	private fun showEmptyState(page: Page<Subscription>) {
		if (page.isEmpty()) {
			errorState.set(
				ErrorViewState(
					titleId = R.string.no_subscription_yet,
					iconId = R.drawable.empty_state_purchase,
					description = R.string.no_subscription_desc,
					actions = listOf(
						ActionViewModel(R.string.goto_subs, ::gotoSubsPurchase),
					)
				)
			)
		}
	}

	// Every subscription change triggers a reload of the list
	private fun listenToSubscriptions() {
		disposables +=
			observeSubscriptionChanged.execute()
				.subscribeOn(SchedulerProvider.io)
				.observeOn(SchedulerProvider.ui)
				.doOnError(ListenErrorLogger.instance)
				.subscribe {
					onSubscriptionChanged()
				}
	}

	/**
	 * Sets loading before notifying, so loading is already true when observers of refreshSignal
	 * react.
	 */
	fun onSubscriptionChanged() {
		loading.set(true)
		refreshSignal.notifyChange()
	}

	// Section headers appear wherever the active state changes between neighbouring items
	fun createItemDecorations(context: Context): List<RecyclerView.ItemDecoration> {
		return listOf(
			SectionDecoration(context) { pre, item ->
				if (pre is SubscriptionItem && item is SubscriptionItem) {
					// Example: the sequence active, active, inactive gives an inactive heading
					// before the third item and no heading between the first two.
					if (pre.isActive != item.isActive) {
						context.getString(
							if (item.isActive) R.string.subscription_active
							else R.string.subscription_inactive
						)
					} else {
						null
					}
				} else if (item is SubscriptionItem) {
					// Reached when the previous item is not a SubscriptionItem, so a subscription
					// that follows any other kind of item gets a heading.
					context.getString(
						if (item.isActive) R.string.subscription_active
						else R.string.subscription_inactive
					)
				} else {
					null
				}
			},
			GridSpacingDecoration(context, R.dimen.grid_8dp)
		)
	}

	/**
	 * doOnSuccess and the empty check see the raw Page before mapping. doFinally clears loading on
	 * success, on error or on disposal.
	 */
	fun providePage(page: Int, pageSize: Int): Single<Page<SubscriptionItem>> {
		return getSubs.execute(page, pageSize)
			.subscribeOn(SchedulerProvider.io)
			.observeOn(SchedulerProvider.ui)
			.doOnError(PageErrorLogger.instance)
			.doOnSubscribe { errorState.set(null) }
			.doFinally { loading.set(false) }
			.doOnSuccess { showEmptyState(it) }
			.map { contentPage ->
				contentPage.transform {
					// Each item holds onSelectSub, so selecting it routes to
					// navigator.openSubscription.
					SubscriptionItem(it, priceFormatter, ::onSelectSub)
				}
			}
	}

	private fun gotoSubsPurchase() {
		navigator?.openSubsPurchase()
	}


	private fun onSelectSub(subscription: Subscription) {
		navigator?.openSubscription(subscription)
	}
}
