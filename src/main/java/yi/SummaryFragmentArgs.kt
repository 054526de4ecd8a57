/*
 * Carries one session id between navigation destinations in a Bundle under the key sessionId.
 * toBundle and fromBundle use the same key, so they round-trip.
 */
package yi

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the unclosed session summary: the session it is about.
 */
data class SummaryFragmentArgs(val sessionId: Long) : NavArgs {
    fun toBundle() = Bundle().apply { putLong("sessionId", sessionId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SummaryFragmentArgs {
            // The key is checked first because getLong returns 0 for a missing key, which would
            // pass as an id. A missing key throws IllegalArgumentException instead.
            require(bundle.containsKey("sessionId")) { "Required argument \"sessionId\" is missing and does not have an android:defaultValue" }
            return SummaryFragmentArgs(bundle.getLong("sessionId"))
        }
    }
}
