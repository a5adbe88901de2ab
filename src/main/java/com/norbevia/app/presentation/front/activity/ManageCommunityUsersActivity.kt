/*
 * Shows the users of one community in a list and lets each user be picked to change their
 * membership. The community comes from the launching intent, the presenter is subscribed in
 * onCreated, and every resume emits a reload request for that community. The presenter answers
 * through showClientList, while taps in the adapter become selection states on userSelected that
 * carry the user's current membership flag. If the intent holds no community, no reload or
 * selection is ever emitted.
 */
package com.norbevia.app.presentation.front.activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityManageUserCommunityBinding
import com.norbevia.app.domain.presentation.communities.ManageCommunityClientsPresenter
import com.norbevia.app.domain.presentation.communities.ManageCommunityClientsView
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.domain.structure.model.CommunityUsersList
import com.norbevia.app.domain.structure.request.GetCommunityUsersRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.ManagerCommunityUsersAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.textChangesString

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import org.koin.android.ext.android.inject

class ManageCommunityUsersActivity: BaseActivity<ActivityManageUserCommunityBinding>(), ManageCommunityClientsView{
    private val presenter : ManageCommunityClientsPresenter by inject()

    /**
     * Fed from onResume, so the list is fetched again each time the screen comes back to the
     * foreground.
     */
    override val reloadTrigger: PublishSubject<GetCommunityUsersRequest> = PublishSubject.create()
    /**
     * A BehaviorSubject replays the last tap to a subscriber that attaches later.
     */
    override val userSelected: BehaviorSubject<ManageCommunityClientsView.UserCommunityState> = BehaviorSubject.create()
    override val searchValueTrigger by lazy{ binding.inputSearch.textChangesString() }
    private val adapter by lazy {
        ManagerCommunityUsersAdapter {user ->
            community?.let {
                userSelected.onNext(ManageCommunityClientsView.UserCommunityState(user.id,it.id, user.isInCommunity))
            }
        }
    }
    // Community passed to this screen through the launching intent
    val community by lazy{
        NorbeViaApplication.instance.koin.get<ParametersSerializer>()
            .read(intent, CommunityList.Community::class)
    }


    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun close() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        community?.let {
            reloadTrigger.onNext(GetCommunityUsersRequest(it.id))
        }
    }

    override fun showClientList(clients: CommunityUsersList) {
       // Replaces the whole adapter content with the items the presenter returned.
       adapter.setItems(clients.items)
    }

    override val activityLayout = R.layout.activity_manage_user_community
}
