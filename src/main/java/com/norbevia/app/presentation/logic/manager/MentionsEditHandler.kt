/*
 * Turns raw "@[uid=N]" markers already in an editor's text into mention spans. For each extracted
 * id it moves the cursor to that id's first marker and inserts the matching user as a mention,
 * then restores a WordTokenizer for normal typing.
 */
package com.norbevia.app.presentation.logic.manager

import com.norbevia.app.domain.presentation.mentions.MentionsHandler
import com.norbevia.app.domain.structure.model.Mention
import com.norbevia.app.presentation.logic.model.UserMentionable
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.ui.MentionsEditText

class MentionsEditHandler {
    private val mentionHandler =  MentionsHandler()

    fun setMentions(customEditor: MentionsEditText, mentions: List<Mention>?) {
        if (mentions == null) return
        // UserMentionTokenizer makes the token run from the cursor through the next ']', so
        // insertMention replaces the whole marker; in "hi @[uid=7]" with the cursor at 3, the
        // token ends at 10 + 1 = 11.
        customEditor.tokenizer = UserMentionTokenizer()
        val ids = mentionHandler.extractMentionIds(customEditor.text.toString(), null)
        ids?.forEach { id ->
            // Place the cursor on the first raw mention marker for this id
            val mentionText = "@[uid=%d]".format(id)
            val start = customEditor.text.indexOf(mentionText)
            customEditor.setSelection(start)
            // Every extracted id must appear in mentions, otherwise first throws
            // NoSuchElementException.
            val user = mentions.first { it.id == id }
            customEditor.insertMention(
                UserMentionable(
                    user.id,
                    user.name,
                    ""
                )
            )
        }
        // Restores word tokenizing so that typed '@' queries work again after loading.
        customEditor.tokenizer = WordTokenizer()
    }
}
