package subscription2

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import app.databinding.SingleModelBinding

class SubscriptionScheduleDialog(private val viewModel: PriceSchedule) {

    fun show(context: Context) {
        // Tracking runs before inflation, so the event is logged even if the sheet fails to open.
        Analytics[context].track(Analytics.SegmentEvents.SUBSCRIPTION_SCHEDULE_CLICKED)

        val layoutInflater = LayoutInflater.from(context)
        // The root is null and attach is false, so the dialog is what attaches the view when it is
        // set as content.
        val binding = DataBindingUtil.inflate<SingleModelBinding>(layoutInflater, R.layout.dialog_subscription_timeline_full, null, false)

        // The model is bound before the view goes into the dialog, so the first draw already shows
        // the schedule.
        binding.setModel(viewModel)

        val dialog = BottomSheetDialog(context)
        dialog.setContentView(binding.root)
        dialog.setDismissWithAnimation(true)
        dialog.show()
    }
}
