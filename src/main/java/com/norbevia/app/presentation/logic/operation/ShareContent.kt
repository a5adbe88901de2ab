/*
 * Opens the system chooser to share a local file. The MIME type is picked from the content type,
 * and the file is passed as a FileProvider content URI.
 */
package com.norbevia.app.presentation.logic.operation

import android.content.Context
import android.content.Intent

import androidx.core.content.FileProvider

import com.norbevia.app.domain.structure.model.ContentToShare
import com.norbevia.app.domain.structure.model.ContentType

import java.io.File

class ShareContent(
        private val context: Context
) {

    fun share(input: ContentToShare) {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        // Text is also sent as a file stream, not as EXTRA_TEXT.
        when (input.type) {
            ContentType.IMAGE -> share.type = "image/jpg"
            ContentType.PDF -> share.type = "application/pdf"
            ContentType.TEXT -> share.type = "text/plain"
        }
        // input.content is treated as a file path. The authority has to match a FileProvider
        // declared in the manifest, or getUriForFile throws IllegalArgumentException.
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                this.context, "com.norbevia.coachcatalystlive",
                File(input.content)))
        this.context.startActivity(Intent.createChooser(
                share, input.title
        ))
    }
}
