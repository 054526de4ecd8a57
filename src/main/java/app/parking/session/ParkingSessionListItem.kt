/*
 * Presents one parking session as a list row. Fixed texts are computed once at construction: the
 * asset id, the location name, the localized short start time and the type string resource. The
 * elapsed duration lives in an observable field that init fills and updateDuration refreshes.
 * buildTitle joins the car's display name and plate number, each with its own text appearance, and
 * a click hands the session to the supplied callback.
 */
package app.parking.session

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import androidx.databinding.ObservableField
import com.bravabex.domain.session.ParkingSession
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import ui.format.DurationFormatter

class ParkingSessionListItem(
    private val session: ParkingSession,
    private val onSessionSelected: (ParkingSession) -> Unit,
    private val durationFormatter: DurationFormatter,
    private val clock: Clock = Clock.systemDefaultZone(),
    override val dropDownLayoutRes: Int = R.layout.session_item,
    override val dropDownBRId: Int = 11,
) : DiffItem {

    companion object {
        /**
         * DateTimeFormatter is immutable, so one localized short-time formatter is shared by every
         * item.
         */
        private val timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
    }

    val code = session.asset.summary.assetId.toString()
    val locationName = session.asset.summary.assetName
    val startTime = session.startTime.format(timeFormatter)
    val durationText = ObservableField<String>()

    fun buildTitle(context: Context) = SpannableStringBuilder().also { builder ->
        SpannableString(session.car.displayName).let {
            // The span covers the whole name. With INCLUSIVE_EXCLUSIVE, text inserted at its start
            // would take the style, but the space appended after it does not.
            it.setSpan(
                TextAppearanceSpan(context, R.style.AppTheme_TextAppearance_T30M),
                0,
                it.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.append(it)
        }

        builder.append(" ")
        SpannableString(session.car.plateNumber).let {
            it.setSpan(
                TextAppearanceSpan(context, R.style.AppTheme_TextAppearance),
                0,
                it.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.append(it)
        }
    }

    val typeTextRes = if (session.isOnStreet) R.string.a14_type_on_street else R.string.a14_type_parking

    /**
     * Initializers run in textual order, so durationText above already exists when updateDuration
     * sets it here.
     */
    init {
        updateDuration()
    }

    fun updateDuration() {
        // Elapsed time runs from the session start to now as given by the injected clock; a fixed
        // clock makes the text repeatable.
        val d = Duration.between(session.startTime, ZonedDateTime.now(clock))
        durationText.set(durationFormatter.formatDuration(d))
    }

    fun onItemClick() {
        onSessionSelected(session)
    }


}
