/*
 * Opens a bottom sheet showing the booking-advantages layout and then logs the service-fees screen
 * view to Analytics.
 */
package app.binding.input

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bravabex.analytics.Analytics
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.live.R

class ServiceFeesSheet(private val proposal: QuoteProposal) {
    fun showServiceFeesSheet(context: Context) {
        val contentView = BottomSheetDialog(context)
        contentView.setContentView(R.layout.view_booking_advantages)
        contentView.show()

        // Logged after show(), on every call.
        Analytics.getInstance(context).screen(Analytics.ScreenName.SERVICE_FEES_DESCRIPTION)
    }
}
