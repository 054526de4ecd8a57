/*
 * Builds the intents that send the user to system screens or to other apps. Each method only
 * builds an intent; the caller starts it.
 */
package intents

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

/**
 * Intents that open the system settings screens the app sends the user to.
 */
object SettingsIntents {
    /** This app's page in the system settings, where its permissions can be granted. */
    fun appSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    /** The device's location settings, to switch location on. */
    fun locationSettingsIntent(): Intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)

    /** The system prompt that switches Bluetooth on. */
    fun bluetoothEnableIntent(): Intent = Intent(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE)

    /** The dialer, with [phone] filled in. */
    fun phoneIntent(phone: String): Intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))

    /** Opens a file the app saved (in its files folder) in an app that reads its type, through the file provider. */
    fun createOpenFileIntent(context: Context, path: String): Intent {
        val file = File(path)
        // The authority must match the file provider declared in the manifest, and the file must
        // lie under one of that provider's configured paths, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        // An unknown or missing extension falls back to the generic binary type; for example, a
        // file named "report" with no extension opens as application/octet-stream.
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "application/octet-stream"
        // The read grant lets the receiving app open the content URI without holding a storage
        // permission of its own.
        return Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
