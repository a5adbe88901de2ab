/*
 * Shows clients grouped by letter or by group, with a search field, and opens a client's detail or
 * the profile screen. The fragment exposes tab, search, reload and click streams as the view
 * triggers that the presenter subscribes to in onCreated. The presenter answers through
 * displayGroups and openClientDisplay. The tab and search streams read binding lazily, so they
 * only work once the view binding exists.
 */
package com.norbevia.app.presentation.front.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentClientgroupedBinding
import com.norbevia.app.domain.presentation.client.ClientGroupedPresenter
import com.norbevia.app.domain.presentation.client.ClientGroupedView
import com.norbevia.app.domain.structure.model.ClientListGrouped
import com.norbevia.app.domain.structure.model.ClientListItem
import com.norbevia.app.domain.structure.request.GetClientRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.ClientDisplayActivity
import com.norbevia.app.presentation.front.activity.ProfileActivity
import com.norbevia.app.presentation.front.adapter.ClientGroupedAdapter
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.tabChanges
import com.norbevia.app.presentation.util.extension.textChangesString
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject
import org.koin.android.ext.android.getKoin

class ClientGroupedFragment : BaseFragment<FragmentClientgroupedBinding>(), ClientGroupedView {

    private val presenter: ClientGroupedPresenter by inject()

    // First tab groups clients by letter, second by group
    override val tabChangeTrigger: Observable<ClientListGrouped.Type> by lazy {
        // Any tab position other than 0 or 1 throws inside the map, which ends the tab stream with
        // an error.
        binding.tabs.tabChanges().map { tab ->
            when (tab.position) {
                0 -> ClientListGrouped.Type.LETTER
                1 -> ClientListGrouped.Type.GROUP
                else -> throw IllegalArgumentException()
            }
        }
    }
    /**
     * A PublishSubject keeps no value, so a reload sent before the presenter subscribes is
     * dropped.
     */
    override val reloadTrigger = PublishSubject.create<Unit>()
    override val searchValueTrigger: Observable<String> by lazy {
        binding.inputSearch.textChangesString()
    }
    /**
     * A BehaviorSubject replays the last clicked item to a new subscriber, so a re-subscribing
     * presenter receives that click again.
     */
    override val clientClickTrigger: BehaviorSubject<ClientListItem> = BehaviorSubject.create()

    override fun onCreated() {
        binding.toolbarProfile.setOnClickListener {
            mContext.startActivity(
                NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
                    .write(Intent(mContext, ProfileActivity::class.java), listOf())
            )
        }

        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter

        // Subscribing reads the trigger properties, which builds the lazy, binding-backed streams,
        // so this call must come after the view is bound.
        presenter.subscribe(this)
    }

    override fun getFragmentLayout() = R.layout.fragment_clientgrouped

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment is not visible, so it skips this reload; onHiddenChanged sends one
        // when it is shown again.
        if (isVisible)
            reloadTrigger.onNext(Unit)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden)
            reloadTrigger.onNext(Unit)
    }

    /**
     * Each item clicked in the list is pushed into clientClickTrigger for the presenter.
     */
    private val adapter by lazy { ClientGroupedAdapter(clientClickTrigger::onNext) }

    override fun displayGroups(groups: List<ClientListGrouped.Group>) {
        adapter.setItems(groups)
    }

    override fun openClientDisplay(request: GetClientRequest) {
        // The request travels to ClientDisplayActivity as the serializer's only parameter.
        mContext.startActivity(
            NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
                .write(Intent(mContext, ClientDisplayActivity::class.java), listOf(request))
        )
    }

}
