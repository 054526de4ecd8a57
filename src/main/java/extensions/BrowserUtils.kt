/*
 * Provides Context helpers for opening web links, choosing a browser package, hiding the soft
 * keyboard, marking an intent with a modal extra and reaching the application's analytics. openUrl
 * goes to openCustomTab, which takes the toolbar colour from the theme, sends PDF links through a
 * viewer URL and then launches the tab. The BrowserUtils object only forwards to these same
 * extensions.
 */
package extensions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.res.ResourcesCompat
import com.bravabex.BravaBex
import com.bravabex.analytics.Analytics
import com.bravabex.live.R

/**
 * putExtra returns the same intent, so this can sit inside a builder chain.
 */
fun Intent.withBundleAsModal(): Intent {
    return this.putExtra("BUNDLE_AS_MODAL", true)
}

/**
 * Returns the first package that handles a browsable http VIEW intent and also resolves the Custom
 * Tabs service action.
 */
fun Context.getCustomTabsPackage(): String {
    // Get default VIEW intent handler
    val activityIntent = Intent()
        .setAction(Intent.ACTION_VIEW)
        .addCategory(Intent.CATEGORY_BROWSABLE)
        .setData(Uri.fromParts("http", "", null))

    // Get all apps that can handle VIEW intents
    val packageHandlers = packageManager.queryIntentActivities(activityIntent, 0)

    // Packages are checked in the order queryIntentActivities returns them, and the first match
    // wins.
    for (info in packageHandlers) {
        // Service intent targeting this browser's Custom Tabs service
        val serviceIntent = Intent()
            .setAction("android.support.customtabs.action.CustomTabsService")
            .setPackage(info.activityInfo.packageName)

        // Check if this package also resolves the Custom Tabs service
        val hasServiceResolve = packageManager.resolveService(serviceIntent, 0) != null

        if (hasServiceResolve) {
            return info.activityInfo.packageName
        }
    }
    // Reached when nothing handles the intent or no handler offers the service.
    return "com.android.chrome"
}

/**
 * The cast throws ClassCastException if the application context is of another class.
 */
val Context.injectedAnalytics: Analytics
    get() = (applicationContext as BravaBex).getAnalytics()

fun Context.hideKeyboard(editText: EditText) {
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(editText.windowToken, 0)
}

fun Context.openCustomTab(url: String) {
    // Open page in a Custom Tab
    val toolbarColor = TypedValue()
    // resolveRefs is true and resourceId is then read as a colour resource, so colorAccent must
    // point to a colour resource rather than hold a literal value.
    theme.resolveAttribute(R.attr.colorAccent, toolbarColor, true)

    val builder = CustomTabsIntent.Builder()
        .setShowTitle(true)
        .setToolbarColor(ResourcesCompat.getColor(resources, toolbarColor.resourceId, theme))

    // PDF files are shown through the Google Docs viewer
    val uri = Uri.parse(url).let {
        // Only the last path segment is checked, ignoring case: for example,
        // "/docs/Report.PDF?v=1" matches, but a URL with no path gives null and stays unchanged.
        if (it.lastPathSegment?.endsWith(".pdf", ignoreCase = true) == true) {
            // The whole original URL is encoded, so its own query and ampersands become a single
            // parameter value.
            Uri.parse("https://docs.google.com/gview?embedded=true&url=${Uri.encode(url)}")
        } else {
            it
        }
    }

    builder.build()
        .launchUrl(this, uri)
}

/**
 * Finds the default handler for a fixed https probe URL and pins the intent to it; if no handler
 * is found, the empty name becomes null and the system resolves the intent normally.
 */
fun Context.openInExternalBrowser(url: String) {
    val pm = packageManager
    val browse = Intent("android.intent.action.VIEW")
    browse.data = Uri.parse("https://www.google.com")
    val info = pm.queryIntentActivities(browse, PackageManager.MATCH_DEFAULT_ONLY)
    val packageName = if (info.size > 0) info[0].activityInfo.packageName else ""
    browse.setPackage(packageName.ifEmpty { null })

    // The real URL is set only after the package is chosen, so the target comes from the probe and
    // not from an app that claims this URL.
    browse.data = Uri.parse(url)
    startActivity(browse)
}

fun Context.openUrl(url: String) = openCustomTab(url)

/** For callers that reach the browser helpers through an object. */
object BrowserUtils {
    // openUrl and openCustomTab take the same path.
    fun openUrl(context: Context, url: String) = context.openCustomTab(url)
    fun openCustomTab(context: Context, url: String) = context.openCustomTab(url)
    fun openInBrowser(context: Context, url: String) = context.openInExternalBrowser(url)
    fun getPreferredBrowserPackage(context: Context) = context.getCustomTabsPackage()
    fun hideKeyboard(context: Context, editText: EditText) = context.hideKeyboard(editText)
    fun wrap(intent: Intent) = intent.withBundleAsModal()
}
