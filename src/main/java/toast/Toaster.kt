/*
 * Two makeText overloads wrap Toast.makeText, one for text and one for a string resource. Every
 * other name overloads the same pair and delegates to the matching one, so a change to how toasts
 * are built only needs to be made in those two.
 */
package toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Builds toasts (short by default); the caller shows them. The screens use several names for the
 * same call, all kept here.
 */
object Toaster {

    /**
     * The nullable context is passed straight through to Toast.makeText.
     */
    fun makeText(context: Context?, text: CharSequence, duration: Int = Toast.LENGTH_SHORT): Toast =
        Toast.makeText(context, text, duration)

    /**
     * An Int argument selects this overload rather than the text one, so a resource id is looked
     * up instead of being turned into text.
     */
    fun makeText(context: Context?, @StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT): Toast =
        Toast.makeText(context, resId, duration)

    fun make(context: Context?, text: CharSequence, duration: Int = Toast.LENGTH_SHORT) = makeText(context, text, duration)
    fun make(context: Context?, @StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) = makeText(context, resId, duration)
    fun makeToast(context: Context?, text: CharSequence, duration: Int = Toast.LENGTH_SHORT) = makeText(context, text, duration)
    fun makeToast(context: Context?, @StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) = makeText(context, resId, duration)
    fun create(context: Context?, text: CharSequence, duration: Int = Toast.LENGTH_SHORT) = makeText(context, text, duration)
    fun create(context: Context?, @StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) = makeText(context, resId, duration)
}
