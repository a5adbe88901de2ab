/*
 * Shows the comment thread of one community post and lets the user write, edit, delete, pin and
 * report comments. The community, post, origin and notification details are read lazily from the
 * launching intent through ParametersSerializer. The activity is subscribed as the view of three
 * presenters in onCreated and unsubscribed in onDestroying. User actions go to the presenters as
 * emissions on BehaviorSubject fields, and results come back through the overridden show and
 * present callbacks. A footer manager owns the message input, mentions and attachments, and a send
 * sets a flag so that the next comment list clears the typed text.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityCommunityCommentsBinding
import com.norbevia.app.domain.logic.opener.FileOpener
import com.norbevia.app.domain.presentation.communities.CommentsPostView
import com.norbevia.app.domain.presentation.communities.CommunityCommentView
import com.norbevia.app.domain.presentation.communities.CommunityCommentsPresenter
import com.norbevia.app.domain.presentation.communities.CommunityPostItem
import com.norbevia.app.domain.presentation.communities.PhotoToRemove
import com.norbevia.app.domain.presentation.communities.PostCommentDTO
import com.norbevia.app.domain.presentation.communities.PostCommentPresenter
import com.norbevia.app.domain.presentation.communities.PostDetailsDTO
import com.norbevia.app.domain.presentation.communities.PostOrigin
import com.norbevia.app.domain.presentation.communities.PostsPresenter
import com.norbevia.app.domain.presentation.communities.PostsView
import com.norbevia.app.domain.presentation.communities.UserMention
import com.norbevia.app.domain.presentation.communities.UserMentionDTO
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.CommunitiesContentListAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.dialog.ConfirmationDialog
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.manager.CommunityFooterManager
import com.norbevia.app.presentation.logic.manager.CommunityResourcesManager
import com.norbevia.app.presentation.util.module.ContextualBottomSheet
import com.norbevia.app.presentation.util.module.ImagePicker
import io.reactivex.subjects.BehaviorSubject
import org.koin.android.ext.android.inject

/**
 * Implements three view interfaces, so the same instance is passed to each presenter's subscribe
 * and unsubscribe.
 */
class CommunityCommentsActivity : BaseActivity<ActivityCommunityCommentsBinding>(), PostsView,
    CommunityCommentView, CommentsPostView {

    private val postsPresenter: PostsPresenter by inject()
    private val commentsPresenter: CommunityCommentsPresenter by inject()
    private val postCommentPresenter: PostCommentPresenter by inject()
    private val fileOpener: FileOpener by inject()

    /**
     * Nullable; close only opens the community screen when this is present.
     */
    override val community: CommunityList.Community? by lazy {
        intent.let { NorbeViaApplication.instance.koin.get<ParametersSerializer>().read(it, CommunityList.Community::class) }
    }

    /**
     * A BehaviorSubject replays its latest item to each new subscriber, so a value emitted before
     * a presenter subscribes is still delivered to it.
     */
    override val reloadTrigger = BehaviorSubject.create<Post>()
    override val reportPostClickTrigger = BehaviorSubject.create<Post>()
    override val likeClickTrigger = BehaviorSubject.create<Post>()
    override val optionsTrigger = BehaviorSubject.create<Post>()
    override val deletePostTrigger = BehaviorSubject.create<Post>()
    override val resourceClickTrigger = BehaviorSubject.create<PostResource>()
    override val uploadPhotoTrigger = BehaviorSubject.create<String>()
    override val onImageSelectTrigger = BehaviorSubject.create<Post>()
    override val onGifSelectTrigger = BehaviorSubject.create<Post>()
    override val onSendMessageTrigger = BehaviorSubject.create<PostCommentDTO>()
    override val onGifResourceSelected = BehaviorSubject.create<PostResource>()
    override val removePhotoTrigger = BehaviorSubject.create<PhotoToRemove>()
    override val onPickImage = BehaviorSubject.create<Post>()

    /**
     * When this is null, the footer is not shown and the reload, refresh, delete and resume paths
     * emit nothing.
     */
    val post by lazy {
        intent.let { NorbeViaApplication.instance.koin.get<ParametersSerializer>().read(it, Post::class) }
    }

    val origin by lazy {
        intent.let { NorbeViaApplication.instance.koin.get<ParametersSerializer>().read(it, PostOrigin::class) }
    }

    /**
     * Only its commentId is used, to scroll to the notified comment in showComments.
     */
    val postDetailFromNotification by lazy {
        intent.let { NorbeViaApplication.instance.koin.get<ParametersSerializer>().read(it, PostDetailsDTO::class) }
    }

    override val onMentionClick = BehaviorSubject.create<UserMentionDTO>()
    override val onMentionUpdate = BehaviorSubject.create<UserMention>()
    override val onMentionDelete = BehaviorSubject.create<UserMention>()
    override val onPinPost = BehaviorSubject.create<Post>()
    override val onUnpinPost = BehaviorSubject.create<Post>()

    private lateinit var footerManager: CommunityFooterManager

    /**
     * Set just before a send is emitted and cleared by the next showComments, so only the list
     * that follows a send wipes the input.
     */
    private var clearInputOnNextComments = false

    /**
     * List callbacks are the subjects' onNext methods, so a tap on a resource, like or options
     * button becomes an emission on that subject.
     */
    private val adapter by lazy {
        CommunitiesContentListAdapter(
            this,
            resourceClickTrigger::onNext,
            null,
            likeClickTrigger::onNext,
            optionsTrigger::onNext,
            onMentionUpdate = onMentionUpdate::onNext
        )
    }

    /**
     * footerManager is lateinit, so it must be assigned before displayFooter and before
     * postCommentPresenter subscribes, since both paths may reach it.
     */
    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { close() }

        configCommentsList()

        commentsPresenter.subscribe(this)

        postsPresenter.subscribe(this)

        footerManager = CommunityFooterManager(
            CommunityResourcesManager(this),
            onMentionUpdate::onNext,
            onMentionDelete::onNext
        ).also {
            it.enableSuggestionsList(
                binding.commentsComponent.inputMessage,
                binding.commentsComponent.mentionsRecycler
            )
        }

        postCommentPresenter.subscribe(this)
        post?.let { displayFooter(it) }
    }

    /**
     * Connects footer actions to the subjects: a GIF choice, an image pick and a send each emit
     * with the current post or the comment DTO.
     */
    fun displayFooter(post: Post) {
        footerManager.configView(
            binding.commentsComponent.root,
            post,
            onGifSelectTrigger::onNext,
            onPickImage::onNext,
            {
                // Setting the flag before onNext means that if showComments answers during the
                // emission, it already sees the send.
                clearInputOnNextComments = true
                onSendMessageTrigger.onNext(it)
            }
        )
    }

    override val activityLayout: Int = R.layout.activity_community_comments

    /**
     * This function configures the comments recycler, with the swipe to refresh
     */
    private fun configCommentsList() {
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@CommunityCommentsActivity)
            adapter = this@CommunityCommentsActivity.adapter
        }

        // A pull to refresh re-emits the current post on reloadTrigger; with no post, the spinner
        // is left to the presenters.
        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            this.post?.apply {
                reloadTrigger.onNext(this)
            }
        }
    }

    override fun finishedToLoadResource() {

    }

    /**
     * Detaches from all three presenters, then frees the adapter's resources; clearResources also
     * runs on every pause.
     */
    override fun onDestroying() {
        commentsPresenter.unsubscribe(this)
        postsPresenter.unsubscribe(this)
        postCommentPresenter.unsubscribe(this)
        adapter.clearResources()
        adapter.releaseResources()
    }

    override fun onPause() {
        super.onPause()
        adapter.clearResources()
    }

    override fun onBackPressed() {
        close()
    }

    /**
     * Opened from a notification, the back stack has no community screen, so one is started with
     * the community, the user type and the origin before this activity finishes. The origin!!
     * cannot throw because origin equals NOTIFICATION here.
     */
    override fun close() {
        if (origin == PostOrigin.NOTIFICATION && community != null) {
            startActivity(
                NorbeViaApplication.instance.koin.get<ParametersSerializer>().write(
                    Intent(this, CommunityActivity::class.java),
                    listOf(community!!, NorbeViaApplication.instance.userType, origin!!)
                )
            )
        }

        // Runs on every path, including the toolbar back button and the system back press.
        finish()
    }

    /**
     * This function presents the comments and, when opened from a notification,
     * scrolls to the notified comment
     *
     * @param posts - Type List<CommunityPostItem> - The comments to be presented
     */
    override fun showComments(posts: List<CommunityPostItem>) {
        // A fresh list after a send means that send completed, so the typed text is dropped.
        if (clearInputOnNextComments) {
            clearInputOnNextComments = false
            binding.commentsComponent.inputMessage.text.clear()
        }

        // Replaces the whole list with the presenter's latest result.
        adapter.setItems(posts)

        // Runs on every showComments call, so each refresh scrolls to the notified comment again.
        // For example, with comment ids 10, 42 and 57 and commentId 42, index is 1.
        postDetailFromNotification?.commentId?.let { commentId ->
            val index = posts.indexOfFirst { it.post.id == commentId.toInt() }

            binding.recycler.scrollToPosition(index)
        }
    }

    override fun showReportPost(post: Post) {
        startActivity(NorbeViaApplication.instance.koin.get<ParametersSerializer>().write(Intent(this, ReportPostActivity::class.java), listOf(post)))
    }

    /**
     * Re-emits the post so the thread is reloaded each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        post?.apply { reloadTrigger.onNext(this) }
    }

    /**
     * The delete is emitted only when the dialog reports true; a cancel does nothing.
     */
    private fun showDeletePost(post: Post) {
        ConfirmationDialog(
            this,
            getString(R.string.sure_delete_comment),
            R.drawable.icon_delete,
            {
                if (it) {
                    deletePostTrigger.onNext(post)
                }
            }
        ).show()
    }

    /**
     * After a delete, the thread is reloaded through the same trigger as a refresh.
     */
    override fun onPostDelete() {
        this.post?.apply { reloadTrigger.onNext(this) }
    }

    override fun displayOptionsForClient(it: Post) {
        ContextualBottomSheet(
            binding.container,
            this,
            it,
            ::editComment,
            ::showDeletePost
        ).open()
    }

    /**
     * Pin and unpin are offered only for items with isPost set, and only the one that matches the
     * current state. A pinned post gets unpin with a null pin action, and an unpinned post gets
     * the reverse.
     */
    override fun displayOptionsForCoach(it: Post) {
        ContextualBottomSheet(
            binding.container,
            this,
            it,
            ::editComment,
            ::showDeletePost,
            onPinPost = if (it.isPinned.not() && it.isPost) onPinPost::onNext else null,
            onUnpinPost = if (it.isPinned && it.isPost) onUnpinPost::onNext else null
        ).open()
    }

    /**
     * On public posts a client can only report; no edit or delete actions are passed.
     */
    override fun displayOptionsForClientsOnPublicPosts(it: Post) {
        ContextualBottomSheet(
            binding.container,
            this,
            it,
            onReport = reportPostClickTrigger::onNext
        ).open()
    }

    override fun displayOptionsForCoachesOnPublicPosts(it: Post) {
        ContextualBottomSheet(
            binding.container,
            this,
            it,
            onReport = reportPostClickTrigger::onNext,
            onPinPost = if (it.isPinned.not() && it.isPost) onPinPost::onNext else null,
            onUnpinPost = if (it.isPinned && it.isPost) onUnpinPost::onNext else null
        ).open()
    }

    /**
     * This function is to open edit for a message.
     *
     * @param post - Type Post -The post to display to edit.
     */
    private fun editComment(post: Post) {
        // The footer manager loads the chosen comment into the shared input area for editing.
        footerManager.displayPostToEdit(post, binding.commentsComponent.root)
    }

    /**
     * This function shows a preview of the first selected resource in the comment footer.
     *
     * @param resources - Type List<PostResource> - The list of resources selected
     */
    override fun presentImages(resources: List<PostResource>) {
        // Expects at least one resource: first() throws NoSuchElementException on an empty list.
        // Only that first item is previewed.
        hideKeyboard()
        binding.commentsComponent.resourcePreview.root.visibility = View.VISIBLE
        adapter.displayImage(
            binding.commentsComponent.resourcePreview.root,
            resources.first(),
            binding.commentsComponent.resourcePreview.root
        )
    }

    /**
     * This function is in charge of displaying the create post photo picker
     */
    override fun presentImagePicker() {
        // Builds the picker on first use through the lazy photoPicker.
        photoPicker.open()
    }

    /**
     * This function is in charge of displaying the create post gif picker
     */
    override fun presentGifPicker() {
        // A chosen GIF hides the keyboard and is emitted as the comment's attachment.
        binding.gifListView.showGifs {
            hideKeyboard()
            onGifResourceSelected.onNext(it)
        }
    }

    /**
     * This function will open a full screen image
     *
     * @param resource - Type PostResource - The resource to open
     */
    override fun presentImage(resource: PostResource) {
        // The first argument is a fixed title passed to the opener; the URL comes from the
        // resource.
        fileOpener.openImage("Image", resource.url)
    }

    /**
     * This function will open a full screen video
     *
     * @param resource - Type PostResource - The resource to open
     */
    override fun presentVideo(resource: PostResource) {
        fileOpener.openVideo("Video", resource.url)
    }

    override val isClient: Boolean
        get() = NorbeViaApplication.instance.isClient

    /**
     * Uses reload's default arguments, which this override ignores anyway.
     */
    override fun refreshPosts() {
        reload()
    }

    override fun hideSwipeRefresh() {
        binding.swipeContainer.isRefreshing = false
    }

    override fun presentSwipeRefresh() {
        binding.swipeContainer.isRefreshing = true
    }

    /**
     * Both paging flags are ignored: the whole thread is reloaded and the footer reset. With no
     * post, neither step runs.
     */
    override fun reload(nexPage: Boolean, resetPages: Boolean) {
        this.post?.let {
            reloadTrigger.onNext(it)
            resetToDefault()
        }
    }

    override fun configureUserMentions(filter: List<CommunityUser>) {
        footerManager.updateMentions(filter)
    }

    /**
     * This function will close resources like the keyboard and the resource preview, and clear the input
     */
    private fun resetToDefault() {
        hideKeyboard()
        binding.commentsComponent.resourcePreview.root.visibility = View.GONE
        binding.commentsComponent.inputMessage.text.clear()
        binding.commentsComponent.inputMessage.clearFocus()
        footerManager.resetSelection()
    }

    /**
     * Invoking the provider instance as a function returns the picker; the lazy delegate creates
     * it on first access.
     */
    private val photoPicker: ImagePicker by lazy {
        PhotoPickerProvider(this)()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded, whatever its request code, and the picker processes
        // it.
        photoPicker.processResult(requestCode, resultCode, data)
    }
}
