/*
 * Shows the list of mentions and reactions and opens a tapped post in PostDetailsActivity. A
 * presenter from Koin drives the screen through the view interface: the activity subscribes it in
 * onCreated and unsubscribes it in onDestroying. In between, the activity emits user events on the
 * two subjects. The presenter answers by calling the present and swipe-refresh methods below.
 * Resuming the screen and swiping to refresh both emit on reloadTrigger.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityMentionsReactionsBinding
import com.norbevia.app.domain.presentation.communities.MentionsAndReactionsPresenter
import com.norbevia.app.domain.presentation.communities.MentionsAndReactionsView
import com.norbevia.app.domain.presentation.communities.PostDetailsDTO
import com.norbevia.app.domain.presentation.communities.PostOrigin
import com.norbevia.app.domain.structure.model.MentionedPost
import com.norbevia.app.domain.structure.model.NotificationMentionList
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.NotificationMentionsAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import io.reactivex.subjects.BehaviorSubject
import org.koin.android.ext.android.getKoin

class MentionsReactionsActivity : BaseActivity<ActivityMentionsReactionsBinding>(), MentionsAndReactionsView {
    /**
     * Emits each tapped item from the adapter; as a BehaviorSubject it replays the latest tap to a
     * subscriber that arrives later.
     */
    override val onMentionClickTrigger: BehaviorSubject<MentionedPost> = BehaviorSubject.create()
    override val reloadTrigger: BehaviorSubject<Unit> = BehaviorSubject.create()
    /**
     * Resolved from Koin the first time it is used, which is the subscribe call in onCreated.
     */
    private val presenter: MentionsAndReactionsPresenter by lazy {
        getKoin()
                .get<MentionsAndReactionsPresenter>()
    }
    private val adapter: NotificationMentionsAdapter by lazy {
        // The click callback forwards the tapped MentionedPost straight to the subject.
        NotificationMentionsAdapter(onMentionClickTrigger::onNext)
    }

    override val activityLayout = R.layout.activity_mentions_reactions

    override fun onCreated() {
        // onCreated runs before onResume, so the presenter is already subscribed when the first
        // reload is emitted.
        presenter.subscribe(this)
        with(binding) {
            toolbarBack.setOnClickListener {
                onBackPressed()
            }
            with(recycler) {
                layoutManager = LinearLayoutManager(this@MentionsReactionsActivity)
                adapter = this@MentionsReactionsActivity.adapter
            }
            swipeContainer.setOnRefreshListener {
                reloadTrigger.onNext(Unit)
            }
        }
    }

    override fun hideSwipeRefresh() {
        binding.swipeContainer.isRefreshing = false
    }

    override fun showSwipeRefresh() {
        binding.swipeContainer.isRefreshing = true
    }

    override fun onDestroying() {
        // Pairs with the subscribe in onCreated.
        presenter.unsubscribe(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the foreground, including the first start and coming back
        // from post details.
        reloadTrigger.onNext(Unit)
    }

    override fun presentMentionsAndReaction(mentionsAndReactions: NotificationMentionList) {
        adapter.setItems(mentionsAndReactions.mentioned!!)
        with(binding) {
            // Shows the list and hides the placeholder, the reverse of presentEmptyScreen.
            recycler.visibility = View.VISIBLE
            emptyListPlaceholder.visibility = View.GONE
        }
    }

    override fun presentPost(mentionedPost: MentionedPost) {
        binding.emptyListPlaceholder.visibility = View.GONE
        // A reply opens the thread at its parent, with commentId set to the reply itself; a
        // top-level post is its own root and has no commentId.
        val postDetails = PostDetailsDTO(
                postId = mentionedPost.parentPostId ?: mentionedPost.id,
                communityId = mentionedPost.communityId,
                userId = mentionedPost.user.id,
                commentId = if (mentionedPost.parentPostId != null) {
                    // For example, parentPostId 10 and id 42 give postId 10 and commentId 42; with
                    // no parent, postId is 42 and commentId null.
                    mentionedPost.id
                } else null
        )
        val serializer = NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
        val intent = Intent(this, PostDetailsActivity::class.java)
        // putExtra needs postDetails to be Parcelable or Serializable; "content" and "origin" are
        // the extra keys.
        intent.putExtra("content", postDetails)
        intent.putExtra("origin", PostOrigin.MENTIONSANDREACTIONS)
        // With NO_HISTORY, post details is left out of the back stack once the user navigates away
        // from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        // The intent goes through serializer.write with an empty list, and whatever it returns is
        // started.
        startActivity(serializer.write(intent, emptyList()))
    }

    override fun presentEmptyScreen() {
        with(binding) {
            recycler.visibility = View.GONE
            emptyListPlaceholder.visibility = View.VISIBLE
        }
    }
}
