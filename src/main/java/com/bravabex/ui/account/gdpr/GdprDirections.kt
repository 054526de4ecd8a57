/*
 * Exposes argument-free navigation actions, one per GDPR option, by wrapping a graph action id;
 * fetchAction navigates through gotoDelete.
 */
package com.bravabex.ui.account.gdpr

import com.bravabex.live.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class GdprDirections {
    companion object {
        fun getAction(): NavDirections = ActionOnlyNavDirections(R.id.gotoGet)

        fun fetchAction(): NavDirections = ActionOnlyNavDirections(R.id.gotoDelete)

        fun updateAction(): NavDirections = ActionOnlyNavDirections(R.id.gotoUpdate)

        fun otherAction(): NavDirections = ActionOnlyNavDirections(R.id.gotoOther)
    }
}
