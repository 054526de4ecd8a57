/*
 * Records whether the on-street tutorial still needs showing. Selecting a shape stores a true flag
 * in SharedPreferences, and the tutorial check returns false from then on.
 */
package com.bravabex.data.onstreet

import android.content.SharedPreferences
import androidx.core.content.edit
import app.data.factory.TutorialListener

class SharedPrefsOnStreetTutoManager(private val sharedPreferences: SharedPreferences) : TutorialListener {
    override fun userSelectedAShape() {
        sharedPreferences.edit { putBoolean(SP_USER_KNOWS_HOW_TO_USE, true) }
    }

    /**
     * A missing flag reads as false, so the tutorial shows until a shape is first selected.
     */
    override fun shouldShowTuto(): Boolean {
        return !sharedPreferences.getBoolean(SP_USER_KNOWS_HOW_TO_USE, false)
    }

    companion object {
        private const val SP_USER_KNOWS_HOW_TO_USE = "__USER_KNOWS_HOW_TO_USE"
    }
}
