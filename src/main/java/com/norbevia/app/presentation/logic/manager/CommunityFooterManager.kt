/*
 * Binds a comment-composer footer (mention-aware text input, GIF and photo pickers, send button
 * and attached-resource preview) to a post, and keeps one draft in this manager across rebinds of
 * recycled views. The draft is held in selectedPost, currentContent and resourceToPreview.
 * configFooterItem installs the listeners and then restores the draft only into the footer whose
 * post owns it, or, in edit mode, into a post whose summary contains the edited post. Text typed
 * in the input updates the draft, and send builds a PostCommentDTO from it. setPostToEdit switches
 * to edit mode and resetSelection clears everything, so callers should reset after a send or
 * cancel.
 */
package com.norbevia.app.presentation.logic.manager

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.communities.PostCommentDTO
import com.norbevia.app.domain.presentation.communities.UserMention
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.Mention
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.presentation.front.adapter.MentionListAdapter
import com.norbevia.app.presentation.logic.model.UserMentionable
import com.linkedin.android.spyglass.ui.MentionsEditText
import org.jetbrains.anko.runOnUiThread

class CommunityFooterManager(
    private val resourcesManager: CommunityResourcesManager,
    onMentionUpdate: ((UserMention) -> Unit)? = null,
    onMentionDelete: ((UserMention) -> Unit)? = null,
    private val onSuggestionAvailable: (() -> Unit)? = null
) {

    /**
     * Sets existing mentions on the input when a draft or edited post is shown.
     */
    private val mentionsManager = MentionsEditHandler()
    private var currentContent: String? = null
    private var resourceToPreview: PostResource? = null
    private var selectedPost: Post? = null
    private var isEditMode: Boolean = false
    private var postToEdit: Post? = null
    /**
     * True while the input text is being set from code, so the text watcher does not treat that
     * text as typing.
     */
    private var isBinding: Boolean = false
    var list: List<UserMentionable>? = null
    var mentionTokenHandler: MentionTokenHandler? =
        MentionTokenHandler(
            onMentionUpdate,
            onMentionDelete
        )

    /**
     * Same binding as configView, but shows the separator line.
     */
    fun config(view: View, post: Post, onPickGif: ((Post) -> Unit)?, onPickImage: ((Post) -> Unit)?,onSendMessage: ((PostCommentDTO) -> Unit)?) {
        configFooterItem(view, post, onPickGif, onPickImage,onSendMessage)
        view.findViewById<View>(R.id.separator).visibility = View.VISIBLE
    }

    fun configView(view: View, post: Post, onPickGif: ((Post) -> Unit)?, onPickImage: ((Post) -> Unit)?,onSendMessage: ((PostCommentDTO) -> Unit)?) {
        configFooterItem(view, post, onPickGif, onPickImage,onSendMessage)
        view.findViewById<View>(R.id.separator).visibility = View.GONE
    }

    private fun configFooterItem(
        view: View,
        post: Post,
        onPickGif: ((Post) -> Unit)? = null,
        onPickImage: ((Post) -> Unit)? = null,
        onSendMessage: ((PostCommentDTO) -> Unit)? = null
    ) {
        setGifClick(view, post, onPickGif)
        setPhotoClick(view, post, onPickImage)
        setSendMessageClick(view, onSendMessage)
        setOnRemoveResource(view)
        setOnTextChange(view, post)
        // Without this flag, clearing another post's input would run the watcher, make that post
        // the draft owner and set currentContent to "", losing the draft. The flag must be set
        // before the text is written and reset after.
        isBinding = true
        if (hasContent(post)) {
            displayContent(view, post.mentions)
        } else {
            view.findViewById<MentionsEditText>(R.id.inputMessage).text.clear()
        }
        isBinding = false
        // The preview is restored under its own ownership check, independent of the text.
        if (hasPreviewImage(post)) {
            displayResource(view)
        } else {
            view.findViewById<View>(R.id.resourcePreview).visibility = View.GONE
        }
    }

    private fun setOnTextChange(view: View, post: Post) {
        when (isEditMode) {
            true -> view.findViewById<MentionsEditText>(R.id.inputMessage).requestFocus()
            else -> Unit
        }
        // The listener from an earlier configFooterItem call is removed before a new one is added,
        // so a rebound view keeps a single watcher holding the current post.
        val input = view.findViewById<MentionsEditText>(R.id.inputMessage)
        (input.getTag(R.id.inputMessage) as? TextWatcher)?.let { input.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(content: Editable?) {
                // In edit mode selectedPost stays the edited post, so typing in any footer never
                // changes which post is being edited.
                if (content != null && !isBinding) {
                    if (!isEditMode) {
                        selectedPost = post
                    }
                    currentContent = content.toString()
                }
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int, p2: Int,
                p3: Int
            ) {
                // Runs before each change and points the mention handler at this editor, so
                // suggestions follow whichever footer is being typed in.
                enableSuggestionsList(
                    view.findViewById(R.id.inputMessage),
                    view.findViewById(R.id.mentionsRecycler)
                )
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        }
        input.setTag(R.id.inputMessage, watcher)
        input.addTextChangedListener(watcher)
    }

    fun enableSuggestionsList(editor: MentionsEditText, view: RecyclerView) {
        mentionTokenHandler?.setEditor(editor)
        // The recycler is hidden when no suggestions are available and shown and filled when they
        // are.
        mentionTokenHandler?.onSuggestionAvailable = { suggestions, isAvailable ->
            view.findViewById<RecyclerView>(R.id.mentionsRecycler).visibility =
                if (isAvailable) View.VISIBLE else View.GONE
            if (isAvailable) {
                presentSuggestions(view, suggestions, editor)
            }
        }
    }

    private fun presentSuggestions(
        suggestionsRecycler: RecyclerView,
        suggestions: List<UserMentionable>?,
        editText: MentionsEditText
    ) {
        // The adapter is set up on the UI thread, whatever thread the handler calls back on.
        suggestionsRecycler.context.runOnUiThread {
            // A new adapter is created on each update. Tapping a suggestion inserts it as a
            // mention with its id and name and an empty third value.
            val adapter = MentionListAdapter {
                editText.insertMention(UserMentionable(it.id, it.name, ""))
            }
            suggestionsRecycler.adapter = adapter
            // Inside runOnUiThread, this is the Context.
            suggestionsRecycler.layoutManager = LinearLayoutManager(this)
            adapter.apply {
                // Expects a non-null list whenever the handler reports suggestions as available.
                setItems(suggestions!!)
                this@CommunityFooterManager.onSuggestionAvailable?.invoke()
            }

        }
    }

    private fun setOnRemoveResource(view: View) {
        // Removing the attachment drops it from the draft but keeps the typed text.
        view.findViewById<View>(R.id.resourcePreview).findViewById<ImageView>(R.id.removeItem).setOnClickListener {
            setResourcePreview(null)
            view.findViewById<View>(R.id.resourcePreview).visibility = View.GONE
        }
    }

    private fun setSendMessageClick(view: View, onSendMessage: ((PostCommentDTO) -> Unit)? = null) {
        view.findViewById<ImageView>(R.id.buttonSend).setOnClickListener {
            val text = view.findViewById<MentionsEditText>(R.id.inputMessage).mentionsText
            // A send does nothing until some post owns the draft. The content sent is the input's
            // plain text.
            if (selectedPost != null) {
                onSendMessage?.invoke(
                    PostCommentDTO(
                        post = selectedPost!!,
                        content = view.findViewById<MentionsEditText>(R.id.inputMessage).text.toString(),
                        resourceToPreview,
                        isEditMode,
                        null
                    )
                )
            }
        }
    }

    private fun setPhotoClick(view: View, post: Post, onPickImage: ((Post) -> Unit)? = null) {
        view.findViewById<ImageView>(R.id.addMorePhoto).setOnClickListener {
            // Outside edit mode, picking media makes this post the owner of the draft, so the
            // returned resource is previewed under it.
            if (!isEditMode) {
                selectedPost = post
            }
            onPickImage?.invoke(post)
        }
    }

    private fun setGifClick(view: View, post: Post, onPickGif: ((Post) -> Unit)? = null) {
        view.findViewById<ImageView>(R.id.addGif).setOnClickListener {
            if (!isEditMode) {
                selectedPost = post
            }
            onPickGif?.invoke(post)
        }
    }

    private fun displayContent(view: View, mentionsList: List<Mention>?) {
        // A null draft is shown as empty text; configFooterItem only
        // calls this after hasContent has checked it is non-empty.
        view.findViewById<MentionsEditText>(R.id.inputMessage).setText(currentContent.orEmpty())
        mentionsList?.let {
            mentionsManager.setMentions(view.findViewById(R.id.inputMessage), it)
        }
    }

    /**
     * Example: if post A owns the draft with an image attached, rebinding post B's footer hides
     * its preview, and only A's footer shows the image.
     */
    private fun hasPreviewImage(post: Post) = if (isEditMode)
        (selectedPost != null && postContainsSummary(post) && resourceToPreview != null)
    else
        (selectedPost != null && (post == selectedPost) && resourceToPreview != null)

    /**
     * Outside edit mode, ownership is checked by id, while the preview check uses equality of the
     * whole post.
     */
    private fun hasContent(post: Post) = if (isEditMode)
        (postContainsSummary(post) && currentContent?.isNotEmpty() == true)
    else
        ((post.id == selectedPost?.id) && currentContent?.isNotEmpty() == true)

    // In edit mode the edited post is looked up among the post's summary entries
    private fun postContainsSummary(post: Post) = (post.summary?.contains(selectedPost) == true)

    /**
     * Clears edit state, the draft text and the attached resource.
     */
    fun resetSelection() {
        selectedPost = null
        currentContent = null
        isEditMode = false
        postToEdit = null
        setResourcePreview(null)

    }

    fun setResourcePreview(resource: PostResource?) {
        resourceToPreview = resource
    }

    /**
     * Only the first of the post's resources becomes the preview. The post's description becomes
     * the draft text.
     */
    fun setPostToEdit(post: Post) {
        selectedPost = post
        postToEdit = post
        post.resources
            ?.takeIf { it.isNotEmpty() }
            ?.let { setResourcePreview(it.first()) }
        currentContent = post.description
        isEditMode = true
    }

    private fun displayResource(view: View) {
        resourceToPreview?.let { resource ->
            view.findViewById<View>(R.id.resourcePreview).visibility = View.VISIBLE
            resourcesManager.displayImage(view.findViewById(R.id.resourcePreview), resource, view)
        }
    }


    /**
     * Shows the edited post's resource and text directly, without the ownership checks used in
     * configFooterItem.
     */
    fun displayPostToEdit(post: Post, view: View) {
        setPostToEdit(post)
        displayResource(view)
        displayContent(view, post.mentions)
    }

    /**
     * Gives the handler the users that can be suggested as mentions.
     */
    fun updateMentions(users: List<CommunityUser>) {
        mentionTokenHandler?.setup(users)
    }
}
