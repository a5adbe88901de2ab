/*
 * Shows albums in a two-column grid and reloads them each time the fragment becomes visible. The
 * presenter subscribes in onCreated and unsubscribes in onDestroying. In between it can read the
 * request, reloadTrigger and itemClickTrigger. displayList and openAlbum are the AlbumListView
 * methods implemented for it.
 */
package com.norbevia.app.presentation.front.fragment

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager

import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentAlbumlistBinding
import com.norbevia.app.domain.presentation.album.AlbumListPresenter
import com.norbevia.app.domain.presentation.album.AlbumListView
import com.norbevia.app.domain.structure.model.AlbumList
import com.norbevia.app.domain.structure.request.GetAlbumListRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.AlbumActivity
import com.norbevia.app.presentation.front.adapter.AlbumListAdapter
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.android.ext.android.getKoin

class AlbumListFragment :
    BaseFragment<FragmentAlbumlistBinding>(),
    AlbumListView {

    private val presenter: AlbumListPresenter by inject()

    private val adapter: AlbumListAdapter by lazy {
        // Each clicked item goes straight from the adapter into itemClickTrigger.
        AlbumListAdapter(itemClickTrigger::onNext)
    }

    /**
     * The request is decoded lazily from the fragment arguments by a ParametersSerializer taken
     * from the Koin registry. Missing arguments throw at arguments!!, and a null result from read
     * throws NoSuchElementException.
     */
    override val request: GetAlbumListRequest by lazy {
        arguments!!.let {
            NorbeViaApplication.instance.getKoin().instanceRegistry
                .resolve<ParametersSerializer>(
                    InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
                )
                .read(it, GetAlbumListRequest::class)
        } ?: throw NoSuchElementException()
    }

    /**
     * A PublishSubject only emits to current subscribers, so a reload sent before the presenter
     * subscribes is never seen.
     */
    override val reloadTrigger: PublishSubject<Unit> = PublishSubject.create()

    override fun getFragmentLayout(): Int = R.layout.fragment_albumlist

    /**
     * A BehaviorSubject hands its most recent click to each new subscriber.
     */
    override val itemClickTrigger: BehaviorSubject<AlbumList.Item> = BehaviorSubject.create()

    override fun onCreated() {
        binding.recycler.layoutManager = GridLayoutManager(context, 2)
        binding.recycler.adapter = adapter
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun onResume() {
        super.onResume()
        // onResume reuses the visibility logic, so a reload fires on resume only when
        // isHiddenOrParent is false.
        onHiddenChanged(isHiddenOrParent)
    }
    override fun onHiddenChanged(hidden: Boolean) {
        // Hide events are ignored; only becoming visible requests a reload.
        if (hidden.not()) {
            reloadTrigger.onNext(Unit)
        }
    }

    override fun displayList(list: AlbumList) {
        adapter.setItems(list.items)
    }

    override fun openAlbum(request: AlbumList.Item) {
        with(request) {
            // The serializer packs the clicked item and this fragment's own request into the
            // AlbumActivity intent. Inside with(request), `this` is the item, so
            // this@AlbumListFragment is needed to reach the fragment's request property.
            mContext.startActivity(
                NorbeViaApplication.instance.getKoin().instanceRegistry
                    .resolve<ParametersSerializer>(
                        InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
                    )
                    .write(
                        Intent(mContext, AlbumActivity::class.java),
                        listOf(
                            this,
                            this@AlbumListFragment.request
                        )
                    )
            )
        }
    }
}
