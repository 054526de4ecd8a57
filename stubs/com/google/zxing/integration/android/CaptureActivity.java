// Stand-in for zxing-android-embedded's capture screen: the camera is a device, so the picture comes from showToCamera(Bitmap); zxing core decodes it for real.
package com.google.zxing.integration.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;

public class CaptureActivity extends Activity {
    private static Bitmap frame;

    /** Test hook: what the camera sees next. */
    public static void showToCamera(Bitmap picture) {
        frame = picture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap picture = frame;
        frame = null;
        if (picture == null) {
            setResult(RESULT_CANCELED);
        } else {
            int w = picture.getWidth(), h = picture.getHeight();
            int[] pixels = new int[w * h];
            picture.getPixels(pixels, 0, w, 0, 0, w, h);
            try {
                // The SCAN_FORMATS extra is ignored, so every format MultiFormatReader knows is
                // tried. The library's capture screen limits decoding to the formats asked for.
                Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                        Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
                setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", result.getText())
                        .putExtra("SCAN_RESULT_FORMAT", result.getBarcodeFormat().name()));
            } catch (Exception nothingFound) {
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }
}
