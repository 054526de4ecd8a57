/*
 * Stateless helpers that start view intents for directions or a map pin, normalise phone numbers
 * and hide the soft keyboard. Each helper takes the context or activity it acts on.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.view.inputmethod.InputMethodManager

/**
 * Hands a place over to the maps app the device chooses: directions to it, or the map at it.
 */
object MapLauncher {

    /**
     * The coordinates go straight into destination; for example, 52.1 and 4.3 give
     * destination=52.1,4.3. If no app handles the intent, startActivity throws
     * ActivityNotFoundException.
     */
    fun launchDirections(context: Context, latitude: Double, longitude: Double) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$latitude,$longitude")))

    /**
     * Same as launchDirections, under a second name.
     */
    fun openDirections(context: Context, latitude: Double, longitude: Double) = launchDirections(context, latitude, longitude)

    /**
     * The geo URI centres the map on the point, and q drops a pin there; for example,
     * geo:52.1,4.3?q=52.1,4.3.
     */
    fun openMap(context: Context, latitude: Double, longitude: Double) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")))

    /**
     * Same as openMap, under a second name.
     */
    fun openMaps(context: Context, latitude: Double, longitude: Double) = openMap(context, latitude, longitude)

    /** Keeps the digits and a leading + only, as a tel: URI wants them. */
    @JvmStatic
    fun toDialableNumber(number: String): String = PhoneNumberUtils.normalizeNumber(number)

    fun hideKeyboard(activity: Activity) {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
