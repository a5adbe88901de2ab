/*
 * Shows one community's post feed and sends every user action through Rx subjects to three
 * injected presenters, which answer by calling the view methods here. onCreated binds the
 * recycler, buttons and scroll and refresh listeners, then subscribes the presenters. Feed loads
 * go out as PostRequest values on reloadTrigger, and the presenters reply with showPosts,
 * showInviteToPost, option sheets or navigation. The community, origin and user type are read
 * lazily from the launching intent and shared by all handlers. isLoadingExternalResource links
 * onActivityResult, onResume and finishedToLoadResource so that returning from the image picker
 * does not reload the feed.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norbevia.app.R
import com.norbevia.app.data.operation.user.profile.UserType
import com.norbevia.app.databinding.ActivityCommunityBinding
import com.norbevia.app.domain.logic.opener.FileOpener
import com.norbevia.app.domain.presentation.communities.CommentsPostView
import com.norbevia.app.domain.presentation.communities.CommunityPostItem
import com.norbevia.app.domain.presentation.communities.CommunityPresenter
import com.norbevia.app.domain.presentation.communities.CommunityView
import com.norbevia.app.domain.presentation.communities.PhotoToRemove
import com.norbevia.app.domain.presentation.communities.PostCommentDTO
import com.norbevia.app.domain.presentation.communities.PostCommentPresenter
import com.norbevia.app.domain.presentation.communities.PostOrigin
import com.norbevia.app.domain.presentation.communities.PostRequest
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
import com.norbevia.app.presentation.front.adapter.MentionListAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.dialog.ConfirmationDialog
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.model.UserMentionable
import com.norbevia.app.presentation.util.listener.InfiniteScrollListener
import com.norbevia.app.presentation.util.module.ContextualBottomSheet
import com.norbevia.app.presentation.util.module.ImagePicker
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject

class CommunityActivity : BaseActivity<ActivityCommunityBinding>(), PostsView, CommentsPostView, CommunityView {

    /**
     * Set in onActivityResult and cleared only by finishedToLoadResource. While it is true,
     * onResume skips reload. Android delivers an activity result before onResume, so a picked
     * image does not trigger a feed refresh.
     */
    private var isLoadingExternalResource = false

    private val presenter: PostsPresenter by inject()

    private val communityPresenter: CommunityPresenter by inject()

    private val commentsPresenter: PostCommentPresenter by inject()

    private val fileOpener: FileOpener by inject()

    private val serializer: ParametersSerializer by inject()

    /**
     * A PublishSubject replays nothing, so a PostRequest emitted before the presenter subscribes
     * is lost. In contrast, each BehaviorSubject below replays its latest item to a new
     * subscriber.
     */
    override val reloadTrigger: PublishSubject<PostRequest> = PublishSubject.create()

    /**
     * Each subject from here down carries one kind of user action, mostly wired from adapter rows
     * or option sheets, to whichever presenter observes it.
     */
    override val commentClickTrigger: BehaviorSubject<Post> = BehaviorSubject.create()

    override val likeClickTrigger: BehaviorSubject<Post> = BehaviorSubject.create()

    override val optionsTrigger: BehaviorSubject<Post> = BehaviorSubject.create()

    override val deletePostTrigger: BehaviorSubject<Post> = BehaviorSubject.create()

    override val editPostClickTrigger: BehaviorSubject<Post> = BehaviorSubject.create()

    override val reportPostClickTrigger: BehaviorSubject<Post> = BehaviorSubject.create()

    override val resourceClickTrigger: BehaviorSubject<PostResource> = BehaviorSubject.create()

    override val uploadPhotoTrigger: BehaviorSubject<String> = BehaviorSubject.create()

    override val onImageSelectTrigger: BehaviorSubject<Post> = BehaviorSubject.create()

    override val onGifSelectTrigger: BehaviorSubject<Post> = BehaviorSubject.create()

    override val onSendMessageTrigger: BehaviorSubject<PostCommentDTO> = BehaviorSubject.create()

    override val onGifResourceSelected: BehaviorSubject<PostResource> = BehaviorSubject.create()

    override val removePhotoTrigger: BehaviorSubject<PhotoToRemove> = BehaviorSubject.create()

    override val onPickImage: BehaviorSubject<Post> = BehaviorSubject.create()

    override val onMentionClick: BehaviorSubject<UserMentionDTO> = BehaviorSubject.create()

    override val onMentionUpdate: BehaviorSubject<UserMention> = BehaviorSubject.create()

    override val onMentionDelete: BehaviorSubject<UserMention> = BehaviorSubject.create()

    override val onPinnedPostsClick: BehaviorSubject<Boolean> = BehaviorSubject.create()

    override val onPinPost: BehaviorSubject<Post> = BehaviorSubject.create()

    override val onUnpinPost: BehaviorSubject<Post> = BehaviorSubject.create()

    /**
     * origin, community and userType are all read from the launching intent by the serializer.
     */
    val origin: PostOrigin? by lazy { serializer.read(intent, PostOrigin::class) }

    /**
     * Built on first use by invoking the object that CommunityActivityPhotoPicker creates for this
     * activity. presentImagePicker opens it, and onActivityResult passes it the result.
     */
    private val photoPicker: ImagePicker by lazy { CommunityActivityPhotoPicker(this)() }

    /**
     * Row callbacks are method references to the subjects' onNext, so a tap in a row becomes an
     * emission the presenters observe. The argument order must match the adapter constructor's
     * parameter order.
     */
    private val adapter: CommunitiesContentListAdapter by lazy {
        CommunitiesContentListAdapter(
            this,
            resourceClickTrigger::onNext,
            commentClickTrigger::onNext,
            likeClickTrigger::onNext,
            optionsTrigger::onNext,
            onPickImage::onNext,
            onGifSelectTrigger::onNext,
            onSendMessageTrigger::onNext,
            onPinnedPostsClick::onNext,
            onMentionUpdate::onNext,
            onMentionDelete::onNext
        )
    }

    /**
     * With a non-null list, fills mentionsAdapter and puts it in place of the feed adapter on the
     * same recycler. With a null list, the recycler is left as it is.
     */
    private fun presentSuggestions(users: List<UserMentionable>?, display: Boolean) {
        if (users != null) {
            mentionsAdapter.setItems(users)
            binding.recycler.adapter = mentionsAdapter
        }
    }

    /**
     * Picking a suggested user emits a UserMentionDTO on onMentionClick.
     */
    private val mentionsAdapter: MentionListAdapter by lazy {
        MentionListAdapter(onMentionClick::onNext)
    }

    override val community: CommunityList.Community? by lazy { serializer.read(intent, CommunityList.Community::class) }

    /**
     * The non-null assertion throws if the launching intent carries no UserType. The first read
     * happens in onCreated.
     */
    private val userType: UserType by lazy { serializer.read(intent, UserType::class)!! }

    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { close() }
        binding.title.text = community?.title

        val manager = LinearLayoutManager(this)

        binding.recycler.layoutManager = manager
        binding.recycler.adapter = adapter

        // Only coaches get the add-users button. It opens ManageCommunityUsersActivity for this
        // community, and a tap does nothing when community is null.
        if (userType == UserType.COACH) {
            binding.toolbarAddUsers.isVisible = true
            binding.toolbarAddUsers.setOnClickListener {
                community?.let {
                    serializer.write(Intent(this, ManageCommunityUsersActivity::class.java), listOf(it))
                        ?.let(this::startActivity)
                }
            }
        }

        binding.addPost.setOnClickListener {
            community?.let {
                serializer.write(Intent(this, AddCommunityPostActivity::class.java), listOf(it))
                    ?.let { this.startActivity(it) }
            }
        }

        // When scrolling nears the end, requests the next page without resetting paging. The 3 is
        // passed to the listener unchanged.
        val infiniteScrollListener = InfiniteScrollListener(manager, 3) {
            reload(true, false)
        }

        binding.recycler.addOnScrollListener(infiniteScrollListener)

        // Pull-to-refresh resets the scroll listener's state before reloading with reload's
        // default arguments, so infinite scrolling can start again from the first page.
        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            infiniteScrollListener.reset()
            reload()
        }

        // Subscribing comes last, after the layout manager, adapter and all listeners are in
        // place.
        presenter.subscribe(this)
        communityPresenter.subscribe(this)
        commentsPresenter.subscribe(this)
    }

    override fun onResume() {
        super.onResume()
        if (isLoadingExternalResource.not()) {
            reload()
        }
    }

    override fun onPause() {
        super.onPause()
        // onPause only clears adapter resources; onDestroying both clears and releases them.
        adapter.clearResources()
    }

    /**
     * presenter, communityPresenter and commentsPresenter, all subscribed in onCreated, are
     * unsubscribed here.
     */
    override fun onDestroying() {
        presenter.unsubscribe(this)
        communityPresenter.unsubscribe(this)
        commentsPresenter.unsubscribe(this)

        adapter.clearResources()
        adapter.releaseResources()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Set before the picker processes the result, so the following onResume does not reload.
        isLoadingExternalResource = true
        photoPicker.processResult(requestCode, resultCode, data)
    }

    override fun close() {
        // When the screen was opened from a notification and has a community, closing also starts
        // MainActivity with the origin. origin is non-null here because it was just matched
        // against NOTIFICATION. finish runs in every case.
        if (origin === PostOrigin.NOTIFICATION && community != null) {
            val intent = serializer.write(Intent(this, MainActivity::class.java), listOf(origin!!))
            intent?.let { this.startActivity(it) }
        }
        finish()
    }

    override fun showComments(post: Post, community: CommunityList.Community?) {
        // The non-null assertion throws if a null community is passed in.
        serializer.write(Intent(this, CommunityCommentsActivity::class.java), listOf(post, community!!))
            ?.let { this.startActivity(it) }
    }

    override fun hideSwipeRefresh() {
        binding.swipeContainer.isRefreshing = false
    }

    override fun presentSwipeRefresh() {
        binding.swipeContainer.isRefreshing = true
    }

    override fun showPosts(posts: List<CommunityPostItem>) {
        binding.addPostPlaceholder.isVisible = false
        binding.recycler.isVisible = true

        adapter.setItems(posts)
    }

    /**
     * Only a confirmed answer (it == true) emits the post on deletePostTrigger; cancelling does
     * nothing.
     */
    private fun showDeletePost(post: Post) {
        ConfirmationDialog(
            this,
            getString(R.string.sure_delete_post),
            R.drawable.icon_delete
        ) { if (it) deletePostTrigger.onNext(post) }
            .show()
    }

    override fun onPostDelete() {
        reload()
    }

    override fun displayOptionsForClient(it: Post) {
        val bottomSheet = ContextualBottomSheet(
            binding.container,
            this,
            it,
            onEdit = editPostClickTrigger::onNext,
            onDelete = ::showDeletePost
        )
        bottomSheet.open()
    }

    /**
     * Coaches get pin controls only for items with isPost set. For example, a pinned post gets
     * onUnpinPost and null for onPinPost, and an unpinned post gets the reverse.
     */
    override fun displayOptionsForCoach(it: Post) {
        val bottomSheet = ContextualBottomSheet(
            binding.container,
            this,
            it,
            onEdit = editPostClickTrigger::onNext,
            onDelete = ::showDeletePost,
            onPinPost = if (!it.isPinned && it.isPost) onPinPost::onNext else null,
            onUnpinPost = if (it.isPinned && it.isPost) {
                onUnpinPost::onNext
            } else {
                null
            }
        )
        bottomSheet.open()
    }

    /**
     * On public posts, clients get only the report action, with no edit or delete.
     */
    override fun displayOptionsForClientsOnPublicPosts(it: Post) {
        val bottomSheet = ContextualBottomSheet(
            binding.container,
            this,
            it,
            onReport = reportPostClickTrigger::onNext
        )
        bottomSheet.open()
    }

    /**
     * Same pin rules as displayOptionsForCoach, but combined with reporting instead of edit and
     * delete.
     */
    override fun displayOptionsForCoachesOnPublicPosts(it: Post) {
        val bottomSheet = ContextualBottomSheet(
            binding.container,
            this,
            it,
            onReport = reportPostClickTrigger::onNext,
            onPinPost = if (!it.isPinned && it.isPost) onPinPost::onNext else null,
            onUnpinPost = if (it.isPinned && it.isPost) {
                onUnpinPost::onNext
            } else {
                null
            }
        )
        bottomSheet.open()
    }

    override fun showReportPost(post: Post) {
        serializer.write(Intent(this, ReportPostActivity::class.java), listOf(post))
            ?.let(this::startActivity)
    }

    /**
     * Swaps the empty feed for the placeholder. Its button opens AddCommunityPostActivity for the
     * community, like addPost, and the listener is set again on each call.
     */
    override fun showInviteToPost() {
        binding.addPostPlaceholder.isVisible = true
        binding.newPostButton.setOnClickListener {
            community?.let {
                serializer.write(Intent(this, AddCommunityPostActivity::class.java), listOf(it))
                    ?.let(this::startActivity)
            }
        }
        binding.recycler.isVisible = false
    }

    override fun editComment(post: Post) {
        adapter.edit(post)
    }

    /**
     * Does nothing without a community. Otherwise it clears the adapter's selection and emits a
     * request built from the community's id and maxPageCount. For example, the scroll listener
     * produces PostRequest(id, true, maxPageCount, false).
     */
    override fun reload(nexPage: Boolean, resetPages: Boolean) {
        community?.let {
            adapter.resetSelection()
            reloadTrigger.onNext(
                PostRequest(it.id, nexPage, it.maxPageCount, resetPages)
            )
        }
    }

    override fun presentImage(resource: PostResource) {
        fileOpener.openImage("Image", resource.url)
    }

    override fun presentVideo(resource: PostResource) {
        fileOpener.openVideo("Video", resource.url)
    }

    /**
     * Read from the application instance each time rather than from the intent's userType.
     */
    override val isClient: Boolean get() = NorbeViaApplication.instance.isClient

    /**
     * After emitting the reload, scrolls to the top so the newest items are visible.
     */
    override fun refreshPosts() {
        reload()

        binding.recycler.scrollToPosition(0)
    }

    /**
     * Only the first resource is previewed. An empty list makes first() throw
     * NoSuchElementException.
     */
    override fun presentImages(resources: List<PostResource>) {
        hideKeyboard()
        adapter.setResourcePreview(resources.first())
    }

    override fun presentImagePicker() {
        photoPicker.open()
    }

    /**
     * Choosing a GIF hides the keyboard and then emits the resource on onGifResourceSelected.
     */
    override fun presentGifPicker() {
        binding.gifListView.showGifs {
            hideKeyboard()
            onGifResourceSelected.onNext(it)
        }
    }

    /**
     * Re-enables the reload in onResume that onActivityResult suspended.
     */
    override fun finishedToLoadResource() {
        isLoadingExternalResource = false
    }

    override fun configureUserMentions(users: List<CommunityUser>) {
        adapter.updateUserMentions(users)
    }

    override val activityLayout: Int = R.layout.activity_community

    /**
     * Back goes through close, so a screen opened from a notification still starts MainActivity.
     */
    override fun onBackPressed() {
        close()
    }

    /**
     * Reuses the add-post screen, but passes the post instead of the community.
     */
    override fun displayEditPost(post: Post) {
        serializer.write(Intent(this, AddCommunityPostActivity::class.java), listOf(post))
            ?.let(this::startActivity)
    }
}
