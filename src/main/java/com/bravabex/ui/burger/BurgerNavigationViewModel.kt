/*
 * Holds the drawer's badge state for data binding and forwards clicks, with that state, to a
 * MenuListener. When the observing lifecycle reaches ON_RESUME, the view model subscribes to three
 * streams on the io scheduler: incoming order count, referral highlight and unpaid debt. Each
 * value arrives on the main thread and sets both a private flag and a bound badge field.
 * onItemClicked reads those flags at the moment of the click, and the subscriptions are kept in
 * the base class's disposables().
 */
package com.bravabex.ui.burger

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import cn.nekocode.badge.BadgeDrawable
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.core.referral.ShouldHighlightReferralUseCase
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.android.FeatureMenu
import billing.debt.HasUnpaidDebtsUseCase as HasDebtUseCase
import com.bravabex.domain.order.ObserveIncomingOrdersUseCase
import com.bravabex.live.R
import app.ui.base.BaseViewModel
import schedulers.SchedulerProvider as RxSchedulers

class BurgerNavigationViewModel(
    private val shouldHighlightReferralUseCase: ShouldHighlightReferralUseCase,
    private val observeIncomingOrdersUseCase: ObserveIncomingOrdersUseCase,
    private val hasUserDebtUseCase: HasDebtUseCase,
    private val resourceProvider: ResourceProvider,
) :
    BaseViewModel(), LifecycleObserver {
    interface MenuListener {
        fun onMenuItemSelected(
            item: FeatureMenu,
            isHighlighted: Boolean,
            isBadgedWithProduct: Boolean,
            warningBadged: Boolean,
        )
    }

    /**
     * Set and cleared by the fragment; while it is null, clicks are ignored.
     */
    private var listener: MenuListener? = null
    /**
     * Holds a drawable resource id, or null when the referral item is not highlighted.
     */
    private val referralBadge = ObservableField<Int>()
    val referralHighlighted = ObservableBoolean()
    val ordersBadge = ObservableField<Drawable>()
    val debtBadge = ObservableField<Drawable>()
    private val hasActiveOrders = ObservableBoolean()
    private val hasDebt = ObservableBoolean()
    /**
     * One number badge reused for every non-zero order count; setActiveOrders only changes its
     * number.
     */
    private val badgeDrawable = BadgeDrawable.Builder()
        .type(BadgeDrawable.TYPE_NUMBER)
        .badgeColor(resourceProvider.getColor(R.color.butterscotch))
        .textColor(resourceProvider.getColor(R.color.black))
        .textSize(resourceProvider.getDimension(R.dimen.TextSize_H4))
        .padding(8f,8f,8f,8f,8f)
        .build()

    /**
     * Data binding reads the referral badge id through this getter.
     */
    fun getReferralBadgeResource(): ObservableField<Int> {
        return referralBadge
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Each stream delivers on the main thread, so the observable fields change on the thread
        // that bindings observe.
        disposables().add(
            observeIncomingOrdersUseCase()
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe { orderCount ->
                    val count = orderCount.toInt()
                    setActiveOrders(count)
                },
        )

        disposables().add(
            shouldHighlightReferralUseCase()
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe { shouldHighlight ->
                    setHightlightReferralBadge(
                        shouldHighlight,
                    )
                },
        )
        disposables().add(
            hasUserDebtUseCase()
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe {
                    setUserDebtBadge(it)
                },
        )
    }

    /**
     * The flags are false until their first stream value arrives, so an early click reports no
     * highlight, no active orders and no debt.
     */
    fun onItemClicked(item: FeatureMenu) {
        listener?.onMenuItemSelected(
            item,
            referralHighlighted.get(),
            hasActiveOrders.get(),
            hasDebt.get(),
        )
    }

    fun setListener(listener: MenuListener?) {
        this.listener = listener
    }

    /**
     * When there is debt, the debt badge shows the warning_menu drawable; otherwise it is null,
     * which leaves no badge.
     */
    private fun setUserDebtBadge(hasDebt: Boolean) {
        this.hasDebt.set(hasDebt)
        if (hasDebt) {
            debtBadge.set(resourceProvider.getDrawable(R.drawable.warning_menu))
        } else {
            debtBadge.set(null)
        }
    }

    /**
     * A count of 2 sets hasActiveOrders and shows 2 on the shared badge; a count of 0 or less
     * clears both.
     */
    private fun setActiveOrders(count: Int) {
        hasActiveOrders.set(count > 0)
        if (count > 0) {
            badgeDrawable.setNumber(count)
            ordersBadge.set(badgeDrawable)
        } else {
            ordersBadge.set(null)
        }
    }

    /**
     * Stores a resource id rather than a drawable, unlike the orders and debt badges.
     */
    private fun setHightlightReferralBadge(shouldHightlight: Boolean) {
        this.referralHighlighted.set(shouldHightlight)
        if (shouldHightlight) {
            referralBadge.set(R.drawable.highlight_dot)
        } else {
            referralBadge.set(null)
        }
    }
}
