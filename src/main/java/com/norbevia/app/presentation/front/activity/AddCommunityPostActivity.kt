/*
 * Screen for writing a new community post or editing an existing one. The activity exposes RxJava
 * BehaviorSubjects as AddPostView members and subscribes the injected AddPostPresenter with
 * itself; the presenter calls back into the view methods to pick the mode, show attachments, the
 * profile and mention candidates. Typed text, picked media, attachment removals and chosen gifs
 * are each pushed into their own subject. The community and post come lazily from the launching
 * intent. The presenter is subscribed in onCreated after mentionsManager exists and unsubscribed
 * in onDestroying.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.norbevia.app.R
import com.norbevia.app.databinding.PublishPostBinding
import com.norbevia.app.domain.presentation.communities.AddPostPresenter
import com.norbevia.app.domain.presentation.communities.AddPostView
import com.norbevia.app.domain.presentation.communities.PhotoToRemove
import com.norbevia.app.domain.presentation.communities.PostId
import com.norbevia.app.domain.presentation.communities.UserMention
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.PostAttachmentListAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.manager.MentionsManager
import com.norbevia.app.presentation.logic.model.UserMentionable
import com.norbevia.app.presentation.util.module.ImagePicker
import com.norbevia.app.presentation.util.module.PickerMode
import com.squareup.picasso.Picasso
import io.reactivex.subjects.BehaviorSubject
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

class AddCommunityPostActivity : BaseActivity<PublishPostBinding>(), AddPostView {

    private lateinit var mentionsManager: MentionsManager

    private val presenter by inject<AddPostPresenter>()

    /**
     * A BehaviorSubject replays its latest value to a new subscriber, so a value emitted before
     * the presenter subscribes is still delivered.
     */
    override val searchValueTrigger: BehaviorSubject<String> = BehaviorSubject.create()
    override val postTrigger: BehaviorSubject<PostId> = BehaviorSubject.create()
    override val editPostTrigger: BehaviorSubject<Post> = BehaviorSubject.create()
    override val uploadPhotoTrigger: BehaviorSubject<String> = BehaviorSubject.create()
    override val removePhotoTrigger: BehaviorSubject<PhotoToRemove> = BehaviorSubject.create()
    override val onGifResourceSelected: BehaviorSubject<PostResource> = BehaviorSubject.create()

    /**
     * The adapter's remove callback forwards the tapped item straight into removePhotoTrigger.
     */
    private val adapter by lazy { PostAttachmentListAdapter(removePhotoTrigger::onNext) }
    /**
     * Built from postText's mention spans on first access and cached after that.
     */
    override val mentionsTrigger: List<UserMention> by lazy { getMentions() }

    /**
     * Photo, gallery and video results all feed the same uploadPhotoTrigger with a String, and
     * picker errors become a toast; the picker is lazy because it needs binding.container.
     */
    private val photoPicker by lazy {
        ImagePicker(
            container = binding.container,
            activity = this,
            onPhoto = uploadPhotoTrigger::onNext,
            onGallery = uploadPhotoTrigger::onNext,
            onVideo = uploadPhotoTrigger::onNext,
            onError = { showToast(it) },
            pickerMode = PickerMode.ALL
        )
    }

    /**
     * Deserialized from the launching intent and cast to a nullable type, so a missing value
     * leaves it null and the creation-mode publish button then emits nothing.
     */
    override val community: CommunityList.Community? by lazy {
        NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
            .read(intent, CommunityList.Community::class) as CommunityList.Community?
    }

    /**
     * Read the same way as community; it supplies the text, mentions and edit payload for
     * presentEditMode.
     */
    override val post: Post? by lazy {
        NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
            .read(intent, Post::class) as Post?
    }

    override val activityLayout: Int = R.layout.publish_post

    @Suppress("UNCHECKED_CAST")
    private fun getMentions(): MutableList<UserMention> {
        return binding.postText.getMentionSpans().map {
            // The cast assumes every mention span in postText was created from a UserMentionable.
            val user = (it.mention as UserMentionable)
            UserMention(user.id, user.name)
        }.toMutableList()
    }

    override fun onCreated() {
        loadGifs()
        // mentionsManager is lateinit and is used by presentEditMode and configureUserMentions, so
        // it is built before presenter.subscribe, which may call back into them.
        mentionsManager = MentionsManager(
            binding.postText,
            getString(R.string.add_post_hint)
        ) { text -> searchValueTrigger.onNext(text) }
        presenter.subscribe(view = this)
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        // The gif list is closed first, then the media picker opens.
        binding.addMorePhoto.setOnClickListener {
            hideGifs()
            photoPicker.open()
        }
        binding.recycler.adapter = adapter
        binding.postText.requestFocus()
        // This watcher and the mentions callback both feed searchValueTrigger, so the presenter
        // can receive the search text from either source.
        binding.postText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    searchValueTrigger.onNext(it.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Toggles the gif panel. If it is visible, it is hidden and publishFrame is shown. Otherwise
     * gifs are shown and publishFrame is hidden. In both cases focus is cleared and the keyboard
     * is hidden.
     */
    private fun loadGifs() {
        binding.addGif.setOnClickListener {
            if (binding.gifListView.isVisible()) {
                hideGifs()
                binding.publishFrame.visibility = View.VISIBLE
            } else {
                binding.gifListView.showGifs {
                    hideKeyboard()
                    onGifResourceSelected.onNext(it)
                }
                binding.publishFrame.visibility = View.GONE
            }
            binding.postText.clearFocus()
            hideKeyboard()
        }
    }

    fun hideGifs() {
        binding.gifListView.hideGifs()
    }

    override fun onDestroying() {
        presenter.unsubscribe(view = this)
    }

    override fun close() {
        finish()
    }

    /**
     * Replaces the adapter's items with the whole list each time and makes both the carousel and
     * publishFrame visible.
     */
    override fun presentImages(postResources: List<PostResource>) {
        presentCarousel()
        binding.publishFrame.visibility = View.VISIBLE
        adapter.setItems(postResources)
    }

    override fun hideAddPhoto() {
        binding.addMorePhoto.visibility = View.GONE
    }

    override fun showAddPhoto() {
        binding.addMorePhoto.visibility = View.VISIBLE
    }

    /**
     * The text and mentions are restored only when the post has a non-null description.
     */
    override fun presentEditMode() {
        post?.let {
            (it.description)?.let { value ->
                binding.postText.setText(value)
                mentionsManager.setMentions(it.mentions)
            }
        }
        // Publishing emits the post read from the intent; nothing happens if it is null.
        binding.publish.setOnClickListener { post?.let { editPostTrigger.onNext(it) } }
    }

    override fun presentCreationMode() {
        // Publishing wraps the community id in a PostId.
        binding.publish.setOnClickListener { community?.let { postTrigger.onNext(PostId(it.id)) } }
    }

    override fun presentProfile(name: String, iconUrl: String?) {
        binding.name.text = name
        binding.name.typeface = Typeface.DEFAULT_BOLD
        Picasso
            .get()
            .load(iconUrl)
            .into(binding.avatar)
    }

    override fun configureUserMentions(items: List<CommunityUser>) {
        mentionsManager.setup(items)
    }

    private fun presentCarousel() {
        binding.recycler.visibility = View.VISIBLE
    }

    /**
     * The presenter controls whether publish is clickable.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        binding.publish.isEnabled = enabled
    }

    /**
     * Each result goes to photoPicker after the base handling; the first access creates the picker
     * lazily.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoPicker.processResult(requestCode, resultCode, data)
    }
}
