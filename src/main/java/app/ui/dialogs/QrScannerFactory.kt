/*
 * Builds a ZXing scan launcher tied to a support fragment. It scans only QR codes, in a locked
 * orientation, with no beep and a fixed French prompt.
 */
package app.ui.dialogs

import androidx.fragment.app.Fragment
import com.google.zxing.integration.android.IntentIntegrator

class QrScannerFactory {
    fun createQrScanner(context: Fragment): IntentIntegrator {
        // forSupportFragment sends the scan result back to the fragment, not to its activity.
        return IntentIntegrator.forSupportFragment(context).apply {
            setPrompt("Scannez votre QR code")
            setOrientationLocked(true)
            setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
            setBeepEnabled(false)
        }
    }
}
