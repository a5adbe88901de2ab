/*
 * Turns the domain layer's file-open requests into Android activity launches. For PDFs, images and
 * videos, each method wraps name and URL in a request object, gets the ParametersSerializer from
 * the application's Koin registry, stores the request in the intent as JSON under its class's
 * canonical name, and starts the matching viewer. Downloads bypass the viewers and go to the
 * system's ACTION_VIEW handling.
 */
package com.norbevia.app.presentation.injection.injected

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norbevia.app.domain.logic.opener.FileOpener
import com.norbevia.app.domain.presentation.component.Request
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.viewer.ImageViewerActivity
import com.norbevia.app.presentation.front.activity.viewer.PDFViewerActivity
import com.norbevia.app.presentation.front.activity.viewer.VideoViewerActivity
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.android.ext.android.getKoin

/**
 * The presentation platform implementation of the file opener that opens
 * PDFs, images and videos in the app's viewer activities and downloads
 * in the default system application.
 *
 * @property context The context used to start the activities.
 */
class AndroidFileOpener(private val context: Context) : FileOpener {

    override fun openPDF(name: String, url: String) {
        val request = PDFViewerActivity.Request(name, url)
        // The serializer is fetched from the global Koin instance on every call instead of being
        // held as a field, so construction needs only the context.
        val serializer = NorbeViaApplication.instance.getKoin().instanceRegistry.resolve<ParametersSerializer>(
            InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
        )
        val intent = Intent(context, PDFViewerActivity::class.java)
        // Needed because the context may not be an Activity, and Android rejects startActivity
        // from a non-Activity context without this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // write returns the same intent with the request added as a string extra, which the viewer
        // reads back using the same request class.
        context.startActivity(
            serializer.write(intent, listOf(request))
        )
    }

    override fun openImage(name: String, url: String) {
        val request = Request(name, url)
        val serializer = NorbeViaApplication.instance.getKoin().instanceRegistry.resolve<ParametersSerializer>(
            InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
        )
        val intent = Intent(context, ImageViewerActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(
            serializer.write(intent, listOf(request))
        )
    }

    override fun openVideo(name: String, url: String) {
        val request = VideoViewerActivity.Request(name, url)
        val serializer = NorbeViaApplication.instance.getKoin().instanceRegistry.resolve<ParametersSerializer>(
            InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
        )
        val intent = Intent(context, VideoViewerActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(
            serializer.write(intent, listOf(request))
        )
    }

    override fun openDownload(url: String) {
        // An empty URL starts nothing; any other string is parsed without validation and the
        // system picks the app that opens it.
        if (url.isNotEmpty()) {
            val uri = Uri.parse(url)
            context.startActivity(
                Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
