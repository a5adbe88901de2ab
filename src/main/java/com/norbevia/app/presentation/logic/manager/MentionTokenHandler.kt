/*
 * Connects a mention-editing widget to app callbacks by filtering a locally held user list into
 * suggestions for each typed query token and reporting mentions as they are added or removed. One
 * constructor targets a RichEditorView and forwards the editor text after each mention change. The
 * other reports mention updates and deletions through callbacks and is attached to a
 * MentionsEditText through setEditor. Call setup before typing, because the filter reads the list
 * it stores. Suggestions go to the rich editor, to onSuggestionAvailable, or to both.
 */
package com.norbevia.app.presentation.logic.manager

import com.norbevia.app.domain.presentation.communities.UserMention
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.presentation.logic.model.UserMentionable
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.linkedin.android.spyglass.ui.MentionsEditText
import com.linkedin.android.spyglass.ui.RichEditorView

import java.util.Collections
import java.util.Locale

class MentionTokenHandler : QueryTokenReceiver, MentionsEditText.MentionWatcher, SuggestionsVisibilityManager {

    /**
     * This is null when the callback constructor is used, so suggestions then reach the UI only
     * through onSuggestionAvailable.
     */
    private val editor: RichEditorView?
    private val userBucket = "UserMentions"

    /**
     * This and onMentionDelete are set only by the second constructor, so with the RichEditorView
     * constructor mention events only forward the text.
     */
    private val onMentionUpdate: ((UserMention) -> Unit)?
    private val onMentionDelete: ((UserMention) -> Unit)?
    private val onContentChange: ((String) -> Unit)?
    private var list: List<UserMentionable>? = null
    private var mentionEditText: MentionsEditText? = null

    /**
     * Receives the matching users and whether to show them; it gets (null, false) when the widget
     * asks to hide suggestions.
     */
    var onSuggestionAvailable: ((suggestions: List<UserMentionable>?, isDisplaying: Boolean) -> Unit)? = null

    constructor(
        editor: RichEditorView,
        onContentChange: (String) -> Unit,
        onSuggestionAvailable: ((suggestions: List<UserMentionable>?, isDisplaying: Boolean) -> Unit)? = null
    ) {
        this.editor = editor
        this.mentionEditText = null
        this.onMentionUpdate = null
        this.onMentionDelete = null
        this.onContentChange = onContentChange
        this.onSuggestionAvailable = onSuggestionAvailable
    }

    constructor(
        onMentionUpdate: ((UserMention) -> Unit)?,
        onMentionDelete: ((UserMention) -> Unit)?,
        onSuggestionAvailable: ((suggestions: List<UserMentionable>?, isDisplaying: Boolean) -> Unit)? = null
    ) {
        this.editor = null
        this.onMentionUpdate = onMentionUpdate
        this.onMentionDelete = onMentionDelete
        this.onSuggestionAvailable = onSuggestionAvailable
        this.onContentChange = null
    }

    fun setEditor(editor: MentionsEditText) {
        // Returns early so that the same editor does not get this handler registered as its
        // watcher and receiver a second time.
        if (this.mentionEditText == editor) return // Already attached

        this.mentionEditText = editor
        // The tokenizer turns typed text into the QueryTokens that onQueryReceived handles.
        this.mentionEditText?.setTokenizer(WordTokenizer())
        this.mentionEditText?.addMentionWatcher(this)
        this.mentionEditText?.setQueryTokenReceiver(this)
        this.mentionEditText?.setSuggestionsVisibilityManager(this)
    }

    override fun onMentionAdded(
        mention: Mentionable,
        text: String,
        start: Int,
        end: Int
    ) {
        // The cast requires every mention in the editor to be a UserMentionable, as created by
        // setup and MentionsEditHandler; any other Mentionable throws ClassCastException.
        val usermentionable = (mention as UserMentionable)
        onMentionUpdate?.invoke(UserMention(usermentionable.id, usermentionable.name))
        onContentChange?.invoke(text)
    }

    override fun onMentionDeleted(
        mention: Mentionable,
        text: String,
        start: Int,
        end: Int
    ) {
        val usermentionable = (mention as UserMentionable)
        onMentionDelete?.invoke(UserMention(usermentionable.id, usermentionable.name))
        onContentChange?.invoke(text)
    }

    /**
     * A partly deleted mention is reported the same way as a full deletion, through
     * onMentionDelete.
     */
    override fun onMentionPartiallyDeleted(
        mention: Mentionable,
        text: String,
        start: Int,
        end: Int
    ) {
        val usermentionable = (mention as UserMentionable)
        onMentionDelete?.invoke(UserMention(usermentionable.id, usermentionable.name))
        onContentChange?.invoke(text)
    }

    /**
     * Delivers results before returning, then returns the single bucket name under which they were
     * sent.
     */
    override fun onQueryReceived(queryToken: QueryToken): List<String> {
        val buckets = Collections.singletonList(userBucket)
        val suggestions = getSuggestions(queryToken)
        if (suggestions != null) {
            val result = SuggestionsResult(queryToken, suggestions)
            
            // Rich editor view path
            editor?.onReceiveSuggestionsResult(result, userBucket)

            // Callback path
            if (onSuggestionAvailable != null) {
                // An empty match list still arrives here, so the callback gets display = false.
                onReceiveSuggestionsResult(result, userBucket)
            }
        }
        return buckets
    }

    /**
     * Matching is a case-insensitive substring test on the token keywords; for example, keywords
     * "an" match both "Anna" and "Hannah". Tokens that do not start with '@' yield an empty list.
     */
    private fun getSuggestions(queryToken: QueryToken): List<UserMentionable> {
        val query: String = queryToken.keywords.lowercase(Locale.getDefault())
        val suggestions: MutableList<UserMentionable> = mutableListOf()
        if (queryToken.tokenString.startsWith("@") && list != null) {
            list?.forEach { suggestion ->
                if (suggestion.suggestiblePrimaryText.lowercase(Locale.getDefault()).contains(query))
                    suggestions.add(suggestion)
            }
        }
        return suggestions
    }

    fun onReceiveSuggestionsResult(result: SuggestionsResult, bucket: String) {
        val suggestions = result.suggestions
        val display = !suggestions.isNullOrEmpty()
        onSuggestionAvailable?.invoke(suggestions as? List<UserMentionable>, display)
    }

    fun setup(items: List<CommunityUser>) {
        // Replaces the whole list, so later queries filter only the new users.
        list =  items.map { UserMentionable(it.id, it.name, it.avatarUrl) }
    }

    override fun displaySuggestions(display: Boolean) {
        // Only hide requests are forwarded; showing happens through onReceiveSuggestionsResult
        // when matches arrive.
        if (!display) {
            onSuggestionAvailable?.invoke(null, false)
        }
    }

    override fun isDisplayingSuggestions(): Boolean {
        TODO("Not yet implemented")
    }
}
