/*
 * Drives a subscription rate screen: the user picks one of the product's rates, sees its key dates
 * and a tariff-change warning, and gets a quote for the chosen rate and start date once they
 * confirm. Each rate item reports its selection through onSelectionChanged, which pushes the rate
 * into rateSubject. onCreate, tied to the lifecycle ON_CREATE event, builds the streams that
 * combine the selected date, the rate, a retry trigger and confirmations into quote requests and
 * warnings. Results land in observable fields that the view binds to through the getters, and
 * navigation goes out through an optional ViewNavigator listener.
 */
package com.bravabex.ui.subscription

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import observables.toObservable
import app.quote.ProductQuoteFetcher
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.ProductApplicationHours
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.quote.QuoteUnavailableException
import com.bravabex.domain.quote.SubscriptionProduct
import com.bravabex.domain.quote.SubscriptionProductRate
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import ui.commons.InfoActionItem
import ui.format.DateFormatters
import ui.format.PriceFormat
import app.booking.proposal.errorMessageResId
import subscription2.RightConditionsViewModel
import subscription2.SubscriptionProductItem
import subscription2.SubscriptionQuoteViewModel
import subscription2.SelectableRateViewModel
import right.file.RightConditionsLoader
import errors.messageResId
import logging.Logger
import app.ui.base.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.threeten.bp.LocalDate

class SubscriptionRatesViewModel(
    private val product: SubscriptionProduct,
    private val assetSummary: AssetSummary,
    private val priceFormatter: PriceFormat,
    private val getQuoteForProduct: ProductQuoteFetcher,
    private val getConditionsUseCase: RightConditionsLoader,
    private val analytics: Analytics
) : BaseViewModel(), LifecycleObserver {

    /**
     * While null, proceedToProposal and onShowApplicationHours do nothing.
     */
    private var listener: ViewNavigator?= null

    private val rateItems: List<SelectableRateViewModel>
    private val startDate = ObservableField<LocalDate>()
    private val endDate = ObservableField<LocalDate>()
    private val isRateSelected = ObservableBoolean(false)
    /**
     * Latest selected rate. As a BehaviorSubject it replays that rate to later subscribers, so a
     * rate pushed before onCreate subscribes is not lost.
     */
    private val rateSubject: BehaviorSubject<SubscriptionProductRate> = BehaviorSubject.create()
    private val nextTariffText = ObservableField<String>()
    /**
     * Only read here; getSelectedDate hands the field to the view, which sets the start date.
     */
    private val selectedDate = ObservableField<LocalDate>()
    private val isTariffDue = ObservableBoolean(false)
    private val isSubmitting = ObservableBoolean(false)
    private val proposalState = ObservableField<SubscriptionQuoteViewModel>()
    private val errorState = ObservableField<InfoActionItem>()
    private val applicationHoursState: SubscriptionProductItem
    private val vehicleRightState: RightConditionsViewModel?
    private val readySubject: BehaviorSubject<Unit>
    /**
     * Emits once per confirmCommitment. It has no default value, so no quote is fetched before the
     * first confirmation.
     */
    private val confirmSubject: BehaviorSubject<Unit>
    private val startDateText: String
    private val hasAvailableRate: Boolean

    init {
        rateItems = product.rates.map { rate ->
            SelectableRateViewModel(rate, priceFormatter, ::onSelectionChanged)
        }

        applicationHoursState = SubscriptionProductItem(
            product,
            assetSummary,
            ::onShowApplicationHours
        )

        vehicleRightState = product.vehicleRight?.let { right ->
            RightConditionsViewModel(
                right,
                getConditionsUseCase,
                analytics
            )
        }

        // Starts with a value so it never holds back combineLatest; the retry action in
        // handleError emits again to repeat the last request.
        readySubject = BehaviorSubject.createDefault(Unit)
        confirmSubject = BehaviorSubject.create()

        // Takes the earliest maxStartDateWithSameTariff across all rates and adds one day. For
        // example, rates ending on the 10th and the 20th give the 11th. With no rates the text is
        // empty.
        startDateText = product.rates.minByOrNull { it.availability.maxStartDateWithSameTariff }?.availability?.maxStartDateWithSameTariff?.plusDays(1)?.format(DateFormatters.DATE_WITH_SLASHES) ?: ""
        // True if at least one rate has a later tariff.
        hasAvailableRate = product.rates.any { it.availability.isAnyTariffLater }
    }

    /**
     * A QuoteUnavailableException shows a warning built from its reason, with no retry. Any other
     * error offers a retry that re-emits readySubject, so combineLatest re-emits the last date,
     * rate and confirmation and the quote is fetched again.
     */
    private fun handleError(e: Throwable) {
        Logger.error(e)
        proposalState.set(null)

        val errorItem = if (e is QuoteUnavailableException) {
            InfoActionItem(
                e.unavailabilityReason.errorMessageResId(),
                imageRes = R.drawable.img_warning_strong,
                focus = true
            )
        }
        else
            InfoActionItem(
                e.messageResId(),
                actions = listOf(ActionViewModel(R.string.common_retry, { readySubject.onNext(Unit) })),
                focus = true)
        errorState.set(errorItem)
    }

    /**
     * Passed as the callback to every rate item. Other items are matched by identity and their
     * selection lock is released, so only the chosen rate stays locked.
     */
    private fun onSelectionChanged(rate: SubscriptionProductRate) {
        // Deselect all rates except this one
        rateItems.filter { it.rate !== rate }.forEach { model ->
            model.selectionLocked.set(false)
        }

        rateSubject.onNext(rate)
        isRateSelected.set(true)
        // update keydates
        startDate.set(rate.availability.minStartDate)
        endDate.set(rate.availability.maxStartDateAnyTariff)
        // Empty when the rate has no next tariff.
        nextTariffText.set(rate.nextTariff?.startingAt?.format(DateFormatters.DATE_WITH_SLASHES) ?: "")

        analytics.track(Analytics.SegmentEvents.SUBSCRIPTION_COMMITMENT_SELECTED, EventProperties.engagementProperties(rate))
    }

    /**
     * Each call triggers a fresh fetch with the current date and rate. If no rate is selected yet,
     * the event is tracked with null properties.
     */
    fun confirmCommitment() {
        confirmSubject.onNext(Unit)
        analytics.track(
            Analytics.SegmentEvents.SUBSCRIPTION_COMMITMENT_CONFIRMED,
            rateSubject.value?.let { EventProperties.engagementProperties(it) })
    }

    /**
     * Formats the next tariff's recurring price of the selected rate, or returns an empty string
     * when there is none.
     */
    fun getNextTariffLabel(context: Context): String {
        return rateSubject.value?.nextTariff?.let { priceFormatter.formatRecurringPlain(it.recurringPrice) } ?: ""
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // preselect the first item
        rateItems.firstOrNull()?.select()

        val selectedDateObservable = selectedDate.toObservable()

        // Create an observable to monitor the currently selected rate
        disposables() += Observables.combineLatest(
            selectedDateObservable,
            rateSubject,
            readySubject,
            confirmSubject,
            { startDateBooking, selectedRate, _, _ ->
                startDateBooking to selectedRate

            }
        )
            .flatMap { (selectedDate, selectedRate) ->
                getQuoteForProduct.fetchQuoteForProduct(selectedRate.productId, selectedDate)
                    .doOnSubscribe {
                        // Clears any earlier error before the new request shows its progress.
                        errorState.set(null)
                        isSubmitting.set(true)
                    }
                    .doFinally { isSubmitting.set(false) }
                    .doOnError { handleError(it) }
                    .toObservable()
                    .onErrorResumeNext { Observable.empty() }
            }
            .subscribe {
                setProposalState(it)
            }

        // Show warning when a tariff will expire during the subscription
        disposables() += Observables.combineLatest(selectedDateObservable, rateSubject, { selectedDate, rate ->
            rate.nextTariff != null && selectedDate >= rate.nextTariff.startingAt
        }).subscribe { isTariffDue.set(it) }
    }

    private fun setProposalState(proposal: QuoteProposal) {
        proposalState.set(
            SubscriptionQuoteViewModel(
                proposal,
                assetSummary,
                priceFormatter,
                analytics
            )
        )
    }

    /**
     * Does nothing until a quote has arrived, or after an error has cleared it.
     */
    fun proceedToProposal() {
        val proposal = proposalState.get()?.proposal
        if (proposal == null)
            return
        listener?.showProposal(proposal)
    }

    private fun onShowApplicationHours() {
        listener?.showApplicationHours(assetSummary, product.applicationHours)
    }

    fun hasAvailableRateState() = hasAvailableRate
    fun getTariffDue() = isTariffDue
    fun getEndDate() = endDate
    fun getStartDate() = startDate
    fun getNextTariffText() = nextTariffText
    fun getApplicationHoursState() = applicationHoursState
    fun getErrorState() = errorState
    fun getSubmitting() = isSubmitting
    fun getProposalState() = proposalState
    fun getRateSelected() = isRateSelected
    fun getRateItems() = rateItems
    fun getVehicleRightState() = vehicleRightState
    fun getSelectedDate() = selectedDate
    fun getStartDateText() = startDateText


    /**
     * Pass null to stop navigation callbacks.
     */
    fun setListener(listener: ViewNavigator?) {
        this.listener = listener
    }

    interface ViewNavigator {
        fun showApplicationHours(asset: AssetSummary, hours: ProductApplicationHours)
        fun showProposal(proposal: QuoteProposal)
    }
}
