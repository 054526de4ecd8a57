package util

import android.view.View
import com.bravabex.domain.account.card.PaymentMode

/** A payment option's view shows only when its mode is among the available ones. */
fun visibilityFor(availableModes: List<PaymentMode>, mode: PaymentMode): Int =
    if (mode in availableModes) View.VISIBLE else View.GONE
