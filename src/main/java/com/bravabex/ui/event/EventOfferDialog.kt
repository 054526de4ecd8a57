/*
 * Pops a plain alert with the offer's title and description.
 */
package com.bravabex.ui.event

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.bravabex.domain.promo.PromoBadgeOffer
import com.bravabex.live.R

/** Shows a badge offer's title and description. */
object EventOfferDialog {
    fun show(context: Context, offer: PromoBadgeOffer) {
        // The OK button has no listener, so it only dismisses the dialog.
        AlertDialog.Builder(context).setTitle(offer.title).setMessage(offer.description)
            .setPositiveButton(R.string.dialog_ok, null).show()
    }
}
