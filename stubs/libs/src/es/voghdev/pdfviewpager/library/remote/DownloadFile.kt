// Stand-in for PdfViewPager (es.voghdev.pdfviewpager:library): download callbacks.
package es.voghdev.pdfviewpager.library.remote

/**
 * Unlike the library's DownloadFile, this interface declares no download method; it only holds the
 * Listener callbacks.
 */
interface DownloadFile {
    interface Listener {
        fun onSuccess(url: String, destinationPath: String)
        fun onFailure(error: Exception)
        fun onProgressUpdate(progress: Int, total: Int)
    }
}
