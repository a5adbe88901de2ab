/*
 * Picks a viewer from the extension of the attachment URL, and unlisted extensions fall back to a
 * plain download.
 */
package com.norbevia.app.domain.logic.opener

import com.norbevia.app.domain.structure.model.Attachment

class AttachmentOpener(private val opener: FileOpener) {

    fun open(attachment: Attachment) {
        // Takes the text after the last dot, lowercased, so photo.JPG gives jpg; with no dot, the
        // whole URL is matched.
        when (attachment.url.split('.').last().toLowerCase()) {
            "bmp" -> opener.openImage(attachment.name, attachment.url)
            "gif" -> opener.openImage(attachment.name, attachment.url)
            "jpg" -> opener.openImage(attachment.name, attachment.url)
            "mp4" -> opener.openVideo(attachment.name, attachment.url)
            "pdf" -> opener.openPDF(attachment.name, attachment.url)
            "png" -> opener.openImage(attachment.name, attachment.url)
            "jpeg" -> opener.openImage(attachment.name, attachment.url)
            else -> opener.openDownload(attachment.url)
        }
    }

}
