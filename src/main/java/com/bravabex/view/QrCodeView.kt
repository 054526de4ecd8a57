/*
 * setQrCode stores the text and redraws the image. Non-empty text is encoded into a fixed 512 by
 * 512 bitmap.
 */
package com.bravabex.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Shows its text as a QR code; no text shows nothing.
 */
class QrCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    var qrCode: String? = null
        private set

    fun setQrCode(content: String?) {
        qrCode = content
        // Null or empty text sets a null bitmap, clearing the image, while qrCode still keeps the
        // text exactly as given.
        setImageBitmap(content?.takeIf { it.isNotEmpty() }?.let(::encode))
    }

    private fun encode(content: String): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE)
        // Pixels are laid out row by row: index i is column i % SIZE and row i / SIZE, so 513 is
        // column 1 of row 1.
        val pixels = IntArray(SIZE * SIZE) { if (matrix.get(it % SIZE, it / SIZE)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888)
    }

    private companion object {
        const val SIZE = 512
    }
}
