/*
 * Routes an incoming deep link to a screen once the login state is known. Assigning a non-null
 * navigator starts the lookup. The login use case runs on the io scheduler and its result comes
 * back on the main scheduler. chooseLink then maps the first path section, plus query values, to a
 * single navigator call. The loading flag is raised on subscribe and lowered when the stream ends,
 * and reload repeats the same lookup.
 */
package com.bravabex.ui.deeplinks

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.bravabex.ui.referral.ReferralActivity
import account.factory.IsUserLoggedInUseCase
import app.ui.base.BaseViewModel
import schedulers.SchedulerProvider
import navigation.DeepLinkParser
import status.StatusViewModel
import io.reactivex.rxjava3.kotlin.plusAssign

class DeepLinkViewModel(
    private val isUserLoggedIn: IsUserLoggedInUseCase,
    private val allPath: List<String>?,
    private val queryStrings: Map<String, String?>,
) : BaseViewModel(), StatusViewModel {

    override val titleResId: ObservableField<Int> = ObservableField()
    override val loading: ObservableBoolean = ObservableBoolean(false)

    /**
     * Each assignment of a non-null value starts a fresh login lookup, so setting it twice runs
     * the check twice. Null only detaches it, and a result that arrives while it is null is
     * dropped by the safe calls.
     */
    var navigator: DeepLinkNavigator? = null
        set(value) {
            field = value
            if (value != null) {
                decideLinkDestination()
            }
        }

    /**
     * The login result is what every navigator call receives as showCloseButton. An unknown or
     * missing section falls back to the home screen.
     */
    private fun chooseLink(loggedIn: Boolean) {
        val (section, subSection) = DeepLinkParser.splitPath(allPath)
        when (section) {
            "expense-report" -> navigator?.showExpenseReport(loggedIn)
            "promo-codes", "promocodes" -> navigator?.showPromoCode(
                loggedIn,
                queryStrings["code"],
                queryStrings["codeType"]
            )
            "future", "bookings" -> navigator?.showBookings(loggedIn)
            "orders", "current" -> navigator?.showOrders(loggedIn)
            "rights" -> if (subSection != null) {
                // For a path like rights/12, the second segment 12 becomes the right id. With no
                // second segment the link goes home instead.
                navigator?.showRightsDetail(loggedIn, subSection)
            } else {
                navigator?.showHome(loggedIn)
            }
            "referral" -> {
                // The raw view query value, possibly null, is turned into a referral tab by
                // DeepLinkParser.
                val tab = DeepLinkParser.referralTab(queryStrings["view"])
                navigator?.showReferral(loggedIn, tab)
            }
            "on-demand", "handsfree" -> navigator?.showOnDemand(loggedIn)
            "debt" -> navigator?.showDebt(loggedIn)
            "past", "history" -> navigator?.showPastBookings(loggedIn)
            "active-sessions" -> navigator?.showActiveSessions(loggedIn)
            "subscriptions" -> {
                // An absent or empty id opens the list. For example, id=abc opens subscription
                // abc, while id= opens the list.
                val id = queryStrings["id"]
                if (id.isNullOrEmpty()) {
                    navigator?.showSubscriptions(loggedIn)
                } else {
                    navigator?.showSubscription(loggedIn, id)
                }
            }
            "preferences" -> navigator?.showPreferences(loggedIn)
            "vehicles" -> navigator?.showVehicles(loggedIn)
            else -> navigator?.showHome(loggedIn)
        }
    }

    private fun decideLinkDestination() {
        val disposable = isUserLoggedIn
            .execute()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribe {
                chooseLink(it)
            }
        // Collected in disposables along with the view model's other subscriptions.
        disposables += disposable
    }

    override fun reload() {
        decideLinkDestination()
    }

    interface DeepLinkNavigator {
        fun showHome(showCloseButton: Boolean)
        fun showBookings(showCloseButton: Boolean)
        fun showPastBookings(showCloseButton: Boolean)
        fun showOrders(showCloseButton: Boolean)
        fun showVehicles(showCloseButton: Boolean)
        fun showRightsDetail(showCloseButton: Boolean, rightId: String)
        fun showOnDemand(showCloseButton: Boolean)
        fun showDebt(showCloseButton: Boolean)
        fun showPromoCode(showCloseButton: Boolean, code: String?, codeType: String?)
        fun showReferral(showCloseButton: Boolean, tab: ReferralActivity.ReferralTab)
        fun showSubscription(showCloseButton: Boolean, id: String)
        fun showSubscriptions(showCloseButton: Boolean)
        fun showActiveSessions(showCloseButton: Boolean)
        fun showExpenseReport(showCloseButton: Boolean)
        fun showPreferences(showCloseButton: Boolean)
    }
}
