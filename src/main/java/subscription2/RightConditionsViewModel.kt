/*
 * Lazily loads the conditions summary of one requested vehicle right and exposes it through
 * observable fields for a data-bound expandable section. Expanding the section and calling refresh
 * both go through loadConditions, which subscribes on the io scheduler and delivers the result or
 * the error back on the main scheduler. The loaded summary is kept privately so that a link click
 * can open its URL later; until a load succeeds, a click is still tracked but opens nothing.
 */
package subscription2

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import extensions.BrowserUtils
import com.bravabex.analytics.Analytics
import com.bravabex.domain.right.RequestedVehicleRight
import com.bravabex.domain.right.RightConditionsSummary
import errors.ErrorMapper
import right.file.RightConditionsLoader
import io.reactivex.rxjava3.disposables.Disposable
import schedulers.SchedulerProvider

class RightConditionsViewModel(
    private val vehicleRight: RequestedVehicleRight,
    private val getConditionDetailsUseCase: RightConditionsLoader,
    private val analytics: Analytics,
) {

    val isLoading = ObservableBoolean(false)
    val conditionsText = ObservableField<String?>()

    val errorMessageId = ObservableInt(0)

    private var conditions: RightConditionsSummary? = null
    private var disposable: Disposable? = null

    val rightId: String = vehicleRight.name

    private fun loadConditions() {
        // Loads only when no summary is held and the previous subscription, if any, is disposed;
        // after a successful load, every later call stops here.
        val shouldLoad = conditions == null && disposable?.isDisposed != false
        if (!shouldLoad) {
            return
        }

        disposable = getConditionDetailsUseCase.loadConditionsSummary(vehicleRight.id)
            .subscribeOn(SchedulerProvider.instance.io())
            .observeOn(SchedulerProvider.instance.main())
            .doOnSubscribe {
                // Zero means no error, so a retry clears the previous failure's message before the
                // spinner appears.
                errorMessageId.set(0)
                isLoading.set(true)
            }
            .doFinally { isLoading.set(false) }
            .subscribe(this::setConditions, this::showError)
    }

    private fun setConditions(summary: RightConditionsSummary) {
        this.conditions = summary
        conditionsText.set(summary.description)
    }

    private fun showError(t: Throwable) {
        // Only the message id changes; conditionsText keeps its last value, which is nothing if no
        // load has succeeded.
        errorMessageId.set(ErrorMapper.messageIdFor(t))
    }

    /**
     * Loads on the true value, which is also when the show-conditions event is tracked.
     */
    fun onExpandedChanged(expanded: Boolean) {
        if (expanded) {
            analytics.track(Analytics.SegmentEvents.SUBSCRIPTION_SHOW_RIGHT_CONDITIONS)
            loadConditions()
        }
    }

    fun onConditionsLinkClicked(context: Context) {
        analytics.track(Analytics.SegmentEvents.SUBSCRIPTION_RIGHT_CONDITION_LINK)
        val url = conditions?.conditionsUrl
        if (url != null) {
            BrowserUtils.openUrl(context, url)
        }
    }

    fun refresh() {
        loadConditions()
    }
}
