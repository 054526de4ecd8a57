// Stand-in for zxing-android-embedded's IntentIntegrator (the scanner needs a camera): starts CaptureActivity, whose camera stand-in hands zxing core an image to decode.
package com.google.zxing.integration.android;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class IntentIntegrator {
    public static final int REQUEST_CODE = 0x0000c0de;
    public static final String QR_CODE = "QR_CODE";

    private final Fragment fragment;
    private final Intent intent;

    private IntentIntegrator(Fragment fragment) {
        this.fragment = fragment;
        this.intent = new Intent(fragment.requireContext(), CaptureActivity.class);
    }

    public static IntentIntegrator forSupportFragment(Fragment fragment) {
        return new IntentIntegrator(fragment);
    }

    public IntentIntegrator setPrompt(String prompt) {
        // The prompt, orientation and beep extras are only stored here, and this CaptureActivity
        // reads none of them. The library's screen shows the prompt, locks orientation and beeps
        // as asked.
        intent.putExtra("PROMPT_MESSAGE", prompt);
        return this;
    }

    public IntentIntegrator setOrientationLocked(boolean locked) {
        intent.putExtra("SCAN_ORIENTATION_LOCKED", locked);
        return this;
    }

    public IntentIntegrator setDesiredBarcodeFormats(String... formats) {
        intent.putExtra("SCAN_FORMATS", String.join(",", formats));
        return this;
    }

    public IntentIntegrator setBeepEnabled(boolean enabled) {
        intent.putExtra("BEEP_ENABLED", enabled);
        return this;
    }

    /** Opens the scanner; its result comes back to the fragment's onActivityResult under REQUEST_CODE. */
    @SuppressWarnings("deprecation")
    public void initiateScan() {
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    /** The scan's result, or null when the result is not the scanner's. A cancelled scan has null contents. */
    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) return null;
        if (resultCode != Activity.RESULT_OK || data == null) return new IntentResult(null, null);
        return new IntentResult(data.getStringExtra("SCAN_RESULT"), data.getStringExtra("SCAN_RESULT_FORMAT"));
    }
}
