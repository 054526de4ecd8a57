package app.data.factory

import com.bravabex.data.localnotification.LocalNotificationRepository
import com.bravabex.domain.order.OnDemandOrder
import com.bravabex.domain.order.ProductOrder

/**
 * Schedules or cancels the on-street reminder notification of an on-demand order.
 */
class ReminderScheduler(private val localNotificationRepository: LocalNotificationRepository) {

    fun scheduleReminder(order: ProductOrder, enabled: Boolean) {

        if (order is OnDemandOrder) {
            val orderId = order.odSessionId

            if (enabled) {
                // Any reminder already set for this order is cleared first, so rescheduling never
                // leaves two reminders for one order.
                localNotificationRepository.unscheduleOnStreetReminder(orderId)

                // The reminder goes off five minutes before the paid end.
                val whenToShoot = order.end.minusMinutes(5).toInstant()

                // With no asset the method returns after unscheduling, leaving the order with no
                // reminder.
                val orderAsset = order.assets.firstOrNull() ?: return
                localNotificationRepository.scheduleOnStreetReminderNotification(orderAsset, whenToShoot, orderId)
            } else {
                localNotificationRepository.unscheduleOnStreetReminder(orderId)
            }
        }
    }
}
