/*
 * Shows a remote PDF. RemotePDFViewPager fetches the URL from the Request extra and reports back
 * through the DownloadFile.Listener methods this activity implements. The loading state is shown
 * from onCreated until the download succeeds or fails. On success a PDFPagerAdapter over the
 * downloaded file is attached, and the share button is wired to share that local file as PDF
 * content. The adapter is closed when the screen is destroyed.
 */
package com.norbevia.app.presentation.front.activity.viewer

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityViewerPdfBinding
import com.norbevia.app.domain.structure.model.ContentToShare
import com.norbevia.app.domain.structure.model.ContentType
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.logic.operation.ShareContent
import com.norbevia.app.presentation.util.extension.getExtra
import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.remote.DownloadFile

class PDFViewerActivity : BaseActivity<ActivityViewerPdfBinding>(), DownloadFile.Listener {

    override val activityLayout = R.layout.activity_viewer_pdf

    //region VARIABLES

    private var adapter: PDFPagerAdapter? = null
    private val request by lazy { intent.getExtra<PDFViewerActivity.Request>() }
    /**
     * The viewer is first created when onCreated adds it to the container, with this activity as
     * its download listener.
     */
    private val viewer by lazy { RemotePDFViewPager(this, request.url, this) }

    //endregion

    //region ACTIVITY FLOW & FUNCTION

    override fun onCreated() {
        setLoading(true)
        binding.toolbarTitle.text = request.name
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        binding.container.addView(viewer)
    }

    override fun onDestroying() {
        adapter?.close()
    }

    //endregion

    //region DOWNLOAD FILE LISTENER

    override fun onSuccess(url: String, destinationPath: String) {
        setLoading(false)
        adapter = PDFPagerAdapter(this, destinationPath)
        viewer.adapter = adapter

        // The share button is wired only after success, so it shares the downloaded file's local
        // path rather than the remote URL.
        binding.share.setOnClickListener {
            this?.let { activity ->
                val content = ContentToShare(title = request.name, content = destinationPath, type = ContentType.PDF)
                ShareContent(activity).share(content)
            }
        }
    }

    override fun onFailure(error: Exception) {
        handler.handle(error)
        setLoading(false)
        // After the error is reported and the loading state is cleared, the screen closes.
        finish()
    }

    override fun onProgressUpdate(progress: Int, total: Int) {

    }

    //endregion

    //region DATA CLASS

    data class Request(
        val name: String,
        val url: String
    )

    //endregion
}
