/*
 * Builds the 3-D Secure challenge parameters for a fragment. The three redirect URLs pass through
 * unchanged, the browser size comes from the current display less a grid margin, and the user
 * agent is read from the fragment's context.
 */
package app.payment.navigation

import android.graphics.Point
import androidx.fragment.app.Fragment
import app.util.UserAgentProvider
import com.bravabex.live.R
import payment.card.Payment3DSChallengeParams

internal fun Fragment.createCheckoutConfig(
    successUrl: String,
    failureUrl: String,
    cancelUrl: String
): Payment3DSChallengeParams {
    val screenSize = Point()
    // requireActivity and requireContext throw if the fragment is not attached, so call this only
    // while it is attached to an activity.
    requireActivity().windowManager.defaultDisplay.getSize(screenSize)
    // The margin is taken off both sides. For example, a 1080 px display with a 48 px dimension
    // gives 1080 − 96 = 984; any fraction of the dimension is truncated.
    val margin = resources.getDimension(R.dimen.grid_16dp).toInt()
    return Payment3DSChallengeParams(
        successUrl = successUrl,
        failureUrl = failureUrl,
        cancelUrl = cancelUrl,
        browserScreenWidth = screenSize.x - 2 * margin,
        browserScreenHeight = screenSize.x - 2 * margin,
        browserUserAgent = UserAgentProvider.getUserAgent(requireContext())
    )
}
