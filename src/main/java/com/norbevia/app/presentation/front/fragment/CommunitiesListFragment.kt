/*
 * Shows the user's communities in a pull-to-refresh list and turns each user action into an
 * emission on a subject that the injected presenter observes through this view. The presenter
 * answers by calling the view methods here, such as presentCommunities, presentEmptyCommunities,
 * openCommunity or showContextualOptions. It is subscribed in onCreated and unsubscribed in
 * onDestroying. Reloads are requested on resume, when the fragment is unhidden and on a swipe.
 * Deleting from the contextual sheet needs a confirmation before deleteCommunityTrigger fires.
 */
package com.norbevia.app.presentation.front.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.data.operation.user.profile.UserType
import com.norbevia.app.databinding.FragmentCommunitieslistBinding
import com.norbevia.app.domain.presentation.communities.CommunitiesListView
import com.norbevia.app.domain.presentation.communities.CommunitiesPresenter
import com.norbevia.app.domain.presentation.communities.CommunityItemView
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.AddCommunityActivity
import com.norbevia.app.presentation.front.activity.CommunityActivity
import com.norbevia.app.presentation.front.activity.MentionsReactionsActivity
import com.norbevia.app.presentation.front.adapter.CommunityListAdapter
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.front.dialog.ConfirmationDialog
import com.norbevia.app.presentation.util.extension.getExtra
import com.norbevia.app.presentation.util.extension.startActivity
import com.norbevia.app.presentation.util.module.ContextualBottomSheet
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject

class CommunitiesListFragment : BaseFragment<FragmentCommunitieslistBinding>(), CommunitiesListView {

    override val reloadTrigger: PublishSubject<Unit> = PublishSubject.create()
    override val addCommunityClickTrigger: PublishSubject<Unit> = PublishSubject.create()
    override val contextualCommunityTrigger: PublishSubject<CommunityList.Community> = PublishSubject.create()
    override val deleteCommunityTrigger: PublishSubject<CommunityList.Community> = PublishSubject.create()
    override val editCommunityClickTrigger: PublishSubject<CommunityList.Community> = PublishSubject.create()
    override val onClientTrigger: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Unlike the PublishSubjects above, a BehaviorSubject hands its latest value to each new
     * subscriber, so a later subscription at once receives the last clicked community or mentions
     * click.
     */
    override val communityClickTrigger: BehaviorSubject<CommunityList.Community> = BehaviorSubject.create()
    override val mentionAndReactionsClickTrigger: BehaviorSubject<Unit> = BehaviorSubject.create()
    private val presenter: CommunitiesPresenter by inject()

    // The user type is read from the fragment arguments
    private val adapter: CommunityListAdapter by lazy {
        // Built lazily on first use; the fragment arguments must carry a UserType or getExtra
        // throws.
        CommunityListAdapter({
            openMentionsAndReactions()
        }, {
            communityClickTrigger.onNext(it)
        }, {itemShown ->
            contextualCommunityTrigger.onNext(itemShown)
        }, arguments.getExtra<UserType>())
    }

    override fun getFragmentLayout(): Int = R.layout.fragment_communitieslist

    override fun onCreated() {
        presenter.subscribe(this)
        // Emitted only after presenter.subscribe, so the presenter is already observing; a
        // PublishSubject keeps no value for subscribers that arrive later.
        if (NorbeViaApplication.instance.isClient)
            onClientTrigger.onNext(Unit)
        binding.apply {
            swipeContainer.setOnRefreshListener { reloadTrigger.onNext(Unit) }
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.adapter = adapter
        }
        // view!! throws if the fragment has no view at this point, so onCreated must run after the
        // view exists.
        view!!.findViewById<ImageView>(R.id.toolbarAddCommunity).setOnClickListener { addCommunityClickTrigger.onNext(Unit) }
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun openAddCommunity() {
        mContext.startActivity<AddCommunityActivity>()
    }

    /**
     * Reverses the visibility set by presentEmptyCommunities and stops the refresh spinner before
     * the adapter gets the new items.
     */
    override fun presentCommunities(communities: List<CommunityItemView>) {
        binding.swipeContainer.visibility = View.VISIBLE
        binding.emptyCommunityPlaceholder.visibility = View.GONE
        hideSwipeRefresh()
        adapter.setItems(communities)
    }

    fun openMentionsAndReactions() {
        mContext.startActivity<MentionsReactionsActivity>()
    }

    /**
     * Only the change to visible triggers a reload; hiding the fragment emits nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if(!hidden){
            reloadTrigger.onNext(Unit)
        }
    }

    override fun hideSwipeRefresh() {
        binding.swipeContainer.isRefreshing = false
    }

    override fun showSwipeRefresh() {
        binding.swipeContainer.isRefreshing = true
    }

    override fun openCommunity(community: CommunityList.Community) {
        // The user type comes from the application instance here, not from the fragment arguments
        // the adapter uses.
        mContext.startActivity<CommunityActivity>(community, NorbeViaApplication.instance.userType)
    }

    override fun editCommunity(community: CommunityList.Community) {
        mContext.startActivity<AddCommunityActivity>(community)
    }

    override fun presentEmptyCommunities() {
        binding.swipeContainer.visibility = View.GONE
        binding.emptyCommunityPlaceholder.visibility = View.VISIBLE
    }

    override fun showContextualOptions(community: CommunityList.Community) {
        // For a default community onDelete is null, so the bottom sheet gets no delete action; for
        // any other community it routes to the confirmation dialog.
        val onDelete = if (!community.isDefault) { t: CommunityList.Community -> showDeleteCommunity(t) } else null
        activity?.let { ContextualBottomSheet(binding.container, it, community, {community -> editCommunityClickTrigger.onNext(community)}, onDelete).open() }
    }

    override fun enableClientViews() {
        binding.toolbar.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the button's space in the toolbar layout.
        binding.toolbarAddCommunity.visibility = View.INVISIBLE
        binding.toolbar.findViewById<ImageView>(R.id.toolbarIcon).visibility = View.VISIBLE
    }

    private fun showDeleteCommunity(community: CommunityList.Community) {
        // The community title is substituted into the resource text with String.format; the
        // callback's Boolean is true only when the user confirms, and only then is the deletion
        // emitted.
        ConfirmationDialog(mContext, (getString(R.string.sure_delete_community)).format(community.title), R.drawable.icon_delete) {
            if (it)
                deleteCommunityTrigger.onNext(community)
        }.show()
    }

    override fun onResume() {
        super.onResume()
        // Together with onHiddenChanged this reloads whenever the fragment becomes visible again,
        // on top of manual swipes.
        reloadTrigger.onNext(Unit)
    }

    override fun broadcastPostsBadge(badge: String) {
        // Receivers must register for the local action "communitiesBadge" and read the count as a
        // String extra under "badgeCount".
        mContext.let { LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("communitiesBadge").apply { putExtra("badgeCount", badge) }) }
    }
}
