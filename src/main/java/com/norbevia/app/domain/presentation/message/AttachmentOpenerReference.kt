/*
 * Wraps the opener as a plain Kotlin function value, so any attachment passed in goes straight to
 * opener.open.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.logic.opener.AttachmentOpener
import com.norbevia.app.domain.structure.model.Attachment

class AttachmentOpenerReference(private val opener: AttachmentOpener): (Attachment) -> Unit {
    override fun invoke(p1: Attachment) {
        opener.open(p1)
    }
}
