/*
 * Configures a RichEditorView for user mentions and wires one MentionTokenHandler to it as both
 * mention watcher and query receiver. setup supplies the users offered as suggestions, and
 * setMentions converts stored mention markers in the inner text field.
 */
package com.norbevia.app.presentation.logic.manager

import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.Mention
import com.norbevia.app.presentation.front.builder.UserSuggestionListBuilder
import com.linkedin.android.spyglass.ui.MentionsEditText
import com.linkedin.android.spyglass.ui.RichEditorView

class MentionsManager(
    private val editor: RichEditorView, hint: String,
    onContentChange: (String) -> Unit
) {
    private val mentionTokenHandler = MentionTokenHandler(editor, onContentChange)

    fun setMentions(mentions: List<Mention>?) {
        // The inner MentionsEditText is looked up by R.id.text_editor and handed to a fresh
        // MentionsEditHandler.
        val customEditor = editor.findViewById<MentionsEditText>(R.id.text_editor)
        MentionsEditHandler().setMentions(customEditor, mentions)
    }

    /**
     * The handler property is declared above this block, so it is already built when it is
     * registered here.
     */
    init {
        editor.setHint(hint)
        editor.displayTextCounter(false)
        editor.setSuggestionsListBuilder(UserSuggestionListBuilder())
        editor.addMentionWatcher(mentionTokenHandler)
        editor.setQueryTokenReceiver(mentionTokenHandler)
    }

    fun setup(items: List<CommunityUser>) {
        mentionTokenHandler.setup(items)
    }
}
