// Stand-in for PdfViewPager (es.voghdev.pdfviewpager:library): pages of a local PDF rendered with PdfRenderer.
package es.voghdev.pdfviewpager.library.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import java.io.File

class PDFPagerAdapter(private val context: Context, localPath: String) : PagerAdapter() {
    private val file = ParcelFileDescriptor.open(File(localPath), ParcelFileDescriptor.MODE_READ_ONLY)
    // PdfRenderer needs pdfium, which Robolectric lacks: there the document shows no pages.
    private val renderer = runCatching { PdfRenderer(file) }.getOrNull()

    override fun getCount() = renderer?.pageCount ?: 0

    override fun isViewFromObject(view: View, page: Any) = view === page

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val width = container.width.takeIf { it > 0 } ?: context.resources.displayMetrics.widthPixels
        val page = renderer!!.openPage(position)
        val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        try {
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        } finally {
            page.close()
        }
        // Each page is a plain ImageView rendered once at the container's width, without the pinch
        // zoom that the library's adapter adds to its pages.
        val view = ImageView(context).apply { setImageBitmap(bitmap) }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        container.removeView(page as View)
        ((page as ImageView).drawable as? BitmapDrawable)?.bitmap?.recycle()
    }

    fun close() {
        renderer?.close()
        file.close()
    }
}
