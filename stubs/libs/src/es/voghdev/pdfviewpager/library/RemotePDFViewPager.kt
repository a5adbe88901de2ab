// Stand-in for PdfViewPager (es.voghdev.pdfviewpager:library): a ViewPager that first downloads its PDF.
package es.voghdev.pdfviewpager.library

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Starts downloading url into the cache directory when created; the listener is called on the main thread. Set a PDFPagerAdapter on success. */
class RemotePDFViewPager(context: Context, url: String, listener: DownloadFile.Listener) : ViewPager(context) {
    init {
        val main = Handler(Looper.getMainLooper())
        val destination = File(context.cacheDir, "pdf-${url.hashCode().toUInt()}.pdf")
        Thread {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode} for $url")
                    val total = connection.contentLength
                    connection.inputStream.use { input ->
                        destination.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var done = 0
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                main.post { listener.onProgressUpdate(done, total) }
                            }
                        }
                    }
                } finally {
                    connection.disconnect()
                }
                main.post { listener.onSuccess(url, destination.absolutePath) }
            } catch (e: Exception) {
                destination.delete()
                main.post { listener.onFailure(e) }
            }
        }.start()
    }
}
