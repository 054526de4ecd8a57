/*
 * Reports whether the app currently holds the camera runtime permission.
 */
package com.bravabex.data.android

import android.Manifest.permission
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionChecks(private val context: Context) {

    fun isCameraPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(context, permission.CAMERA) == PackageManager.PERMISSION_GRANTED
}
