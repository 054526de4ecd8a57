/*
 * Shows the home screen with four action tiles, a drawer menu button and two view models bound
 * into the layout. On a fresh creation it may show a promo code dialog, starts a debt check and
 * fires a forwarded PendingIntent if one was passed. Each onResume registers this activity as
 * listener on both view models and subscribes to the user's name, the incoming order count and the
 * menu badge type. onPause unregisters the listeners and clears those subscriptions. View model
 * callbacks and tile clicks log an analytics event and then open the matching screen, dialog or
 * link.
 */
package com.bravabex.ui.legacy

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.edit
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.badge.BadgeDrawable
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties as AnalyticsProperties
import ui.base.BaseLoginActivity
import com.bravabex.common.badge.BadgeUtils
import app.profile.GetUserInfoUseCase
import com.bravabex.databinding.GS13ActivityBinding
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.domain.android.HighlightOrProductUseCase
import com.bravabex.domain.android.HomeBadgeType
import billing.debt.HasUnpaidDebtsUseCase as HasDebtUseCase
import com.bravabex.domain.order.ObserveIncomingOrdersUseCase
import com.bravabex.domain.promo.LocalIntentEvent
import com.bravabex.domain.promo.PromoBadgeOffer
import app.events.TimedEventItem as PromoBookingOffer
import app.events.LinkEventItem as PromoOffer
import com.bravabex.domain.session.ParkingSession
import extensions.BrowserUtils as ExternalLinks
import com.bravabex.live.R
import com.bravabex.ui.booking.BookingFlowActivity
import com.bravabex.ui.burger.BurgerNavigationFragment
import com.bravabex.ui.debt.DebtWarningDialogFragment as DebtWarningDialog
import com.bravabex.ui.event.EventOfferDialog
import com.bravabex.ui.event.HomeEventsProvider
import com.bravabex.ui.event.HomeEventsViewModel
import com.bravabex.ui.event.ListEventsActivity
import com.bravabex.ui.onstreet.OnStreetFlowActivity
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.order.listing.OrderPage
import com.bravabex.ui.promo.AutoApplyPromoCodeDialog as PromoCodeDialog
import app.parking.session.HomeSessionsViewModelFactory as HomeSessionsProvider
import com.bravabex.ui.session.HomeSessionsViewModel
import com.bravabex.ui.session.unclosed.SessionFlowActivity
import com.bravabex.ui.subscription.SubscriptionActivity
import com.bravabex.ui.util.extensions.showBadge
import app.ui.dialogs.HtmlDialogs
import schedulers.SchedulerProvider as RxSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class GS13Activity : BaseLoginActivity(), View.OnClickListener,
    HomeEventsViewModel.HomeEventsListener,
    HomeSessionsViewModel.SessionsListener,
    BurgerNavigationFragment.NavigationCallbacks {
    @Inject
    lateinit var abTestingCoordinator: ABTestingCoordinator
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var getHomeEventsViewModel: HomeEventsProvider
    @Inject
    lateinit var getHomeSessionsViewModel: HomeSessionsProvider
    @Inject
    lateinit var observeReservations: ObserveIncomingOrdersUseCase
    @Inject
    lateinit var highlightOrProductUseCase: HighlightOrProductUseCase
    @Inject
    lateinit var getUserInfoUseCase: GetUserInfoUseCase
    @Inject
    lateinit var hasDebtUseCase: HasDebtUseCase
    private lateinit var homeEventsViewModel: HomeEventsViewModel
    private lateinit var homeSessionsViewModel: HomeSessionsViewModel

    /**
     * Both badges are built in onCreate, so they exist before updateHomeBadge can attach or detach
     * them on resume.
     */
    private lateinit var yellowBadge: BadgeDrawable
    private lateinit var redBadge: BadgeDrawable

    /**
     * Holds the last badge type emitted by highlightOrProductUseCase and stays NONE until the
     * first emission; the burger menu analytics event reports it.
     */
    private var badgeType: HomeBadgeType = HomeBadgeType.NONE
    /**
     * clear() in onPause disposes every held subscription but keeps the composite usable, so each
     * onResume can add fresh ones.
     */
    private val disposables = CompositeDisposable()

    // The layout's views, by the names the retired synthetic imports gave them
    private val drawerLayout get() = findViewById<DrawerLayout>(R.id.drawerLayout)
    private val menu_button get() = findViewById<View>(R.id.menu_button)
    private val home_title get() = findViewById<TextView>(R.id.home_title)
    private val payOnStreet get() = findViewById<View>(R.id.payOnStreet)
    private val bookPark get() = findViewById<View>(R.id.bookPark)
    private val subscribePark get() = findViewById<View>(R.id.subscribePark)
    private val myPurchases get() = findViewById<View>(R.id.myPurchases)

    /**
     * Reads the extra again on every access and is null when createIntent was given no
     * PendingIntent.
     */
    private val nextIntent: PendingIntent?
        get() = intent.getParcelableExtra(EXTRA_NEXT_INTENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = GS13ActivityBinding.inflate(layoutInflater).also { setContentView(it.root) }

        // The factory ignores modelClass and returns whatever the provider builds;
        // ViewModelProvider only calls it when this activity has no stored instance yet, so a
        // recreated activity gets the existing view model.
        homeEventsViewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    getHomeEventsViewModel.get() as T
            }).get(HomeEventsViewModel::class.java)
        (homeEventsViewModel as? LifecycleObserver)?.let { lifecycle.addObserver(it) }
        binding.setHomeEventsViewModel(homeEventsViewModel)

        homeSessionsViewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    getHomeSessionsViewModel.create() as T
            }).get(HomeSessionsViewModel::class.java)
        (homeSessionsViewModel as? LifecycleObserver)?.let { lifecycle.addObserver(it) }
        binding.setHomeSessionsViewModel(homeSessionsViewModel)

        setupMenuButton()
        payOnStreet.setOnClickListener(this)
        bookPark.setOnClickListener(this)
        subscribePark.setOnClickListener(this)
        myPurchases.setOnClickListener(this)

        // Badges are needed on every start, updateHomeBadge runs on each resume
        redBadge = BadgeUtils.createRedBadge(this)
        yellowBadge = BadgeUtils.createYellowBadge(this)

        // Only a first creation runs this block, so a recreated activity does not show the promo
        // dialog again, repeat the debt check or resend nextIntent.
        if (savedInstanceState == null) {
            // A missing promo code extra skips the dialog; the code type may be null and is passed
            // on as is.
            intent?.getStringExtra(EXTRA_PROMO_CODE)?.let { promoCode ->
                PromoCodeDialog.newInstance(promoCode, intent?.getStringExtra(EXTRA_PROMO_CODE_TYPE))
                    .show(supportFragmentManager, null)
            }
            checkDebt()
            nextIntent?.let {
                // PendingIntent.send throws if the intent was cancelled; the error is logged and
                // the home screen stays as it is.
                try {
                    it.send()
                    return
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onResume() {
        super.onResume()

        analytics.screen(Analytics.ScreenName.HOME)
        // Listeners are set here and cleared in onPause, so view model callbacks only reach a
        // resumed activity.
        homeEventsViewModel.setListener(this)
        homeSessionsViewModel.setListener(this)
        // Re-enables the tiles that onClick disabled, so they work again when the user comes back
        // to this screen.
        enableActions()
        loadUserInfo()

        // Work runs on the background scheduler and results arrive on the main thread, because
        // showPurchaseCount changes a view.
        disposables.add(
            observeReservations.observeCount()
                .subscribeOn(RxSchedulers.background())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(
                    { total -> showPurchaseCount(total) },
                    { error -> Timber.e(error) }
                )
        )

        disposables.add(
            highlightOrProductUseCase()
                .subscribeOn(RxSchedulers.background())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(
                    { type -> updateHomeBadge(type) },
                    { error -> Timber.e(error) }
                )
        )
    }

    override fun onPause() {
        super.onPause()
        homeEventsViewModel.setListener(null)
        homeSessionsViewModel.setListener(null)
        disposables.clear()
    }

    /**
     * Exactly one session opens that session by its id; zero or several open the flow without an
     * id. For example, 3 sessions give SessionFlowActivity.createIntent(this).
     */
    override fun onSessionsLoaded(sessions: List<ParkingSession>) {
        val nextIntent = when {
            sessions.size == 1 -> SessionFlowActivity.createIntent(this, sessions.first().sessionId)
            else -> SessionFlowActivity.createIntent(this)
        }
        startActivity(nextIntent)
    }

    override fun onViewAllEvents() {
        startActivity(ListEventsActivity.createIntent(this))
    }

    override fun onLocalEventClicked(event: LocalIntentEvent) {
        analytics.trackEvent(
            Analytics.SegmentEvents.PROMO_OFFER_CLICKED,
            AnalyticsProperties.screenEventProperties(Analytics.ScreenName.HOME, event.subtitle)
        )

        // With a pre-popup, the intent is sent only from the dialog's action button, which is
        // labelled R.string.dialog_ok when prePopupActionName is null; without one, it is sent at
        // once.
        if (event.prePopup != null) {
            HtmlDialogs.showHtmlDialog(this, event.title, event.prePopup, event.prePopupActionName ?: R.string.dialog_ok) {
                event.intent.send()
            }
        } else {
            event.intent.send()
        }
    }

    override fun onPromoBadgeClicked(offer: PromoBadgeOffer) {
        analytics.trackEvent(
            Analytics.SegmentEvents.PROMO_BADGE_CLICKED,
            AnalyticsProperties.screenEventProperties(Analytics.ScreenName.HOME, offer.subtitle)
        )

        EventOfferDialog.show(this, offer)
    }

    override fun onPromoOfferClicked(event: PromoOffer) {
        analytics.trackEvent(
            Analytics.SegmentEvents.PROMO_OFFER_CLICKED,
            AnalyticsProperties.screenEventProperties(Analytics.ScreenName.HOME, event.subtitle)
        )

        ExternalLinks.openUrl(this, event.url)
    }

    override fun onPromoBookingClicked(event: PromoBookingOffer) {
        analytics.trackEvent(
            Analytics.SegmentEvents.PROMO_OFFER_CLICKED,
            AnalyticsProperties.screenEventProperties(Analytics.ScreenName.HOME, event.subtitle)
        )

        startActivity(BookingFlowActivity.createPromoIntent(this, event))
    }

    override fun onMenuDismissing() {
        drawerLayout.closeDrawer(Gravity.START)
    }

    override fun onCloseRequested() {
        onMenuDismissing()
    }

    /**
     * All four tiles are disabled before the branch, so a second tap cannot start another screen
     * until the next onResume re-enables them.
     */
    override fun onClick(v: View?) {
        disableActions()
        when (v) {
            payOnStreet -> openPayOnStreet()
            bookPark -> openBookParking()
            subscribePark -> openSubscribe()
            myPurchases -> openMyOrders()
        }
    }

    /**
     * If the drawer is open and not locked open, a tap closes it. Otherwise it opens unless locked
     * closed. A closed, unlocked drawer therefore opens, and a drawer locked closed stays shut.
     * The analytics event is sent in every case, with the current badgeType.
     */
    private fun setupMenuButton() {
        menu_button.setOnClickListener {
            val drawerState = drawerLayout.getDrawerLockMode(Gravity.START)
            when {
                drawerLayout.isDrawerOpen(Gravity.START) && drawerState != DrawerLayout.LOCK_MODE_LOCKED_OPEN -> {
                    drawerLayout.closeDrawer(Gravity.START)
                }
                drawerState != DrawerLayout.LOCK_MODE_LOCKED_CLOSED -> {
                    drawerLayout.openDrawer(Gravity.START)
                }
            }
            analytics.trackEvent(
                Analytics.SegmentEvents.BURGER_MENU,
                AnalyticsProperties.badgeState(badgeType)
            )
        }
    }

    private fun loadUserInfo() {
        // Subscribed on every resume; home_title is updated each time it emits.
        disposables.add(
            getUserInfoUseCase.execute()
                .subscribeOn(RxSchedulers.background())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(
                    { userInfo ->
                        home_title.text = getString(R.string.gs13_title, userInfo.name ?: "")
                    },
                    { error -> Timber.e(error) }
                )
        )
    }

    /**
     * Its subscription goes into the same composite, so a pause before the result arrives ends it
     * and no dialog is shown.
     */
    private fun checkDebt() {
        disposables.add(
            hasDebtUseCase()
                .subscribeOn(RxSchedulers.background())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(
                    { hasDebt -> onDebt(hasDebt) }, Timber::e
                )
        )
    }

    /**
     * The warning dialog appears only when the result is true and uses the fixed fragment tag
     * "DEBT_WARNING".
     */
    private fun onDebt(hasDebt: Boolean) {
        if (hasDebt) DebtWarningDialog
            .newInstance()
            .show(supportFragmentManager, "DEBT_WARNING")
    }

    private fun openPayOnStreet() {
        analytics.trackEvent(
            Analytics.SegmentEvents.PAY_ON_STREET_LINK_CLICKED,
            AnalyticsProperties.screenSource("Main")
        )
        // Writes a flag to the private preferences file "GS13Activity". The androidx edit
        // extension applies it asynchronously by default.
        applicationContext.getSharedPreferences("GS13Activity", Context.MODE_PRIVATE).edit {
            putBoolean("userClickedSearchGS13Activity", true)
        }
        startActivity(OnStreetFlowActivity.createIntent(this))
    }

    private fun openBookParking() {
        analytics.trackEvent(
            Analytics.SegmentEvents.BOOK_PARKING_STREET_LINK_CLICKED,
            AnalyticsProperties.screenSource("Main")
        )
        startActivity(BookingFlowActivity.newIntent(this))
    }

    private fun openSubscribe() {
        analytics.trackEvent(
            Analytics.SegmentEvents.SUBSCRIBE_LINK_CLICKED,
            AnalyticsProperties.screenSource("Main")
        )
        startActivity(SubscriptionActivity.createQuotesIntent(this))
    }

    private fun openMyOrders() {
        analytics.trackEvent(
            Analytics.SegmentEvents.MY_ORDER_ACCESS,
            AnalyticsProperties.orderAccessSource("Home")
        )
        startActivity(HomeActivity.createMyPurchaseIntent(this, OrderPage.PURCHASES))
    }

    private fun showPurchaseCount(total: Int) {
        // A new count badge is built for every emitted total and passed to showBadge on the tile.
        myPurchases.showBadge(BadgeUtils.createCountBadge(this, total))
    }

    private fun updateHomeBadge(type: HomeBadgeType) {
        // badgeType is stored before the branch so the next menu click reports the latest type.
        // The else branch leaves the badges as they are for any other value.
        badgeType = type
        when (badgeType) {
            HomeBadgeType.PRODUCT -> updateBadgesForProduct()
            HomeBadgeType.HIGHTLIGHT -> updateBadgesForHighlight()
            HomeBadgeType.NONE -> clearBadges()
            else -> {
            }
        }
    }

    /**
     * Product shows only the yellow badge, highlight only the red; each first detaches the other
     * so both are never shown at once.
     */
    private fun updateBadgesForProduct() {
        com.google.android.material.badge.BadgeUtils.detachBadgeDrawable(redBadge, menu_button)
        com.google.android.material.badge.BadgeUtils.attachBadgeDrawable(yellowBadge, menu_button)
    }

    private fun updateBadgesForHighlight() {
        com.google.android.material.badge.BadgeUtils.detachBadgeDrawable(yellowBadge, menu_button)
        com.google.android.material.badge.BadgeUtils.attachBadgeDrawable(redBadge, menu_button)
    }

    /**
     * Detaches both badges; used for NONE, the starting type.
     */
    private fun clearBadges() {
        com.google.android.material.badge.BadgeUtils.detachBadgeDrawable(redBadge, menu_button)
        com.google.android.material.badge.BadgeUtils.detachBadgeDrawable(yellowBadge, menu_button)
    }

    /**
     * Covers the same four tiles that onCreate registers for clicks; enableActions sets them back.
     */
    private fun disableActions() {
        payOnStreet.isEnabled = false
        bookPark.isEnabled = false
        subscribePark.isEnabled = false
        myPurchases.isEnabled = false
    }

    private fun enableActions() {
        payOnStreet.isEnabled = true
        bookPark.isEnabled = true
        subscribePark.isEnabled = true
        myPurchases.isEnabled = true
    }

    companion object {
        private const val EXTRA_IS_AFTER_SIGNUP = "EXTRA_IS_AFTER_SIGNUP"
        private const val EXTRA_NEXT_INTENT = "EXTRA_NEXT_INTENT"
        private const val EXTRA_PROMO_CODE = "EXTRA_PROMO_CODE"
        private const val EXTRA_PROMO_CODE_TYPE = "EXTRA_PROMO_CODE_TYPE"

        /**
         * Every extra is written even when null. A null promoCode means no promo dialog, and a
         * null nextIntent means nothing is forwarded on the first creation.
         */
        fun createIntent(
            context: Context,
            isAfterSignup: Boolean = false,
            nextIntent: PendingIntent? = null,
            promoCode: String? = null,
            promoCodeType: String? = null
        ) = Intent(context, GS13Activity::class.java).apply {
            putExtra(EXTRA_IS_AFTER_SIGNUP, isAfterSignup)
            putExtra(EXTRA_NEXT_INTENT, nextIntent)
            putExtra(EXTRA_PROMO_CODE, promoCode)
            putExtra(EXTRA_PROMO_CODE_TYPE, promoCodeType)
        }
    }
}
