/*
 * Renders a PDF file page by page into a view pager: onCreate opens the file read-only with a
 * PdfRenderer, the adapter draws each page into a bitmap when the pager asks for it, and onDestroy
 * closes the renderer.
 */
package com.bravabex.ui.order

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import com.bravabex.live.R
import com.bravabex.view.pdfviewpager.PDFViewPager
import java.io.File

/** Shows a downloaded receipt PDF, one page per screen, when no other app opens PDFs. */
class ReceiptActivity : AppCompatActivity() {

    /**
     * Kept so onDestroy can close it; closing the renderer also closes the file descriptor it took
     * over.
     */
    private var renderer: PdfRenderer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the intent carries no path; newIntent always puts one.
        val pdf = PdfRenderer(ParcelFileDescriptor.open(File(intent.getStringExtra(EXTRA_PATH)!!), ParcelFileDescriptor.MODE_READ_ONLY))
        renderer = pdf
        setContentView(R.layout.activity_receipt)
        findViewById<PDFViewPager>(R.id.receipt_pages).adapter = pages(pdf)
    }

    private fun pages(pdf: PdfRenderer) = object : PagerAdapter() {
        override fun getCount() = pdf.pageCount
        // instantiateItem returns the ImageView itself as the key, hence the identity check.
        override fun isViewFromObject(view: View, item: Any) = view === item
        // PdfRenderer allows one open page at a time, so use closes each page before the pager
        // asks for the next.
        override fun instantiateItem(container: ViewGroup, position: Int): Any = pdf.openPage(position).use { page ->
            val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            ImageView(container.context).apply { setImageBitmap(bitmap); container.addView(this) }
        }
        override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
    }

    override fun onDestroy() {
        renderer?.close()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_PATH = "EXTRA_PATH"

        fun newIntent(context: Context, path: String): Intent = Intent(context, ReceiptActivity::class.java).putExtra(EXTRA_PATH, path)
    }
}
