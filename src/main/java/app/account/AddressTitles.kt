package app.account

import android.content.Context
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R

/**
 * Title of the address check screen: proposals to choose from, or none for the address entered.
 */
fun List<UserPostalAddress>.getAddressTitle(context: Context): String =
    context.getString(if (isEmpty()) R.string.address_wrong_title else R.string.address_proposals_title)
