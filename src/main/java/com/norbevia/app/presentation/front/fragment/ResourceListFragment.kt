/*
 * Fragment that shows resource folders in a RecyclerView and opens further resource lists. After
 * the view is created it subscribes itself to the presenter, which reads the request and the two
 * triggers and calls back displayList and openResource; onDestroying ends that subscription. Three
 * fixed buttons, and each clicked folder, start ResourceListActivity with a GetResourceListRequest
 * written into the Intent by the ParametersSerializer taken from Koin.
 */
package com.norbevia.app.presentation.front.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentResourcesBinding
import com.norbevia.app.domain.presentation.resource.ResourceListPresenter
import com.norbevia.app.domain.presentation.resource.ResourceListView
import com.norbevia.app.domain.structure.model.ResourceList
import com.norbevia.app.domain.structure.request.GetResourceListRequest
import com.norbevia.app.domain.structure.request.GetResourceListRequest.Type
import com.norbevia.app.domain.structure.request.GetResourceListRequest.Type.FOLDERS_RESOURCE
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.ResourceListActivity
import com.norbevia.app.presentation.front.adapter.FolderListAdapter
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject
import org.koin.android.ext.android.getKoin

class ResourceListFragment: BaseFragment<FragmentResourcesBinding>(), ResourceListView {

    override fun getFragmentLayout() = R.layout.fragment_resources

    private val presenter: ResourceListPresenter by inject()

    /**
     * A PublishSubject delivers each clicked item only to current subscribers.
     */
    override val itemClickTrigger = PublishSubject.create<ResourceList.Item>()
    /**
     * A BehaviorSubject created with a default hands Unit to each new subscriber at once, so a
     * first reload signal exists without any call to onNext.
     */
    override val reloadTrigger = BehaviorSubject.createDefault(Unit)
    /**
     * Top-level request: folder type only, with no list item.
     */
    override val request: GetResourceListRequest by lazy { GetResourceListRequest(GetResourceListRequest.Type.FOLDERS_RESOURCE) }

    /**
     * Adapter clicks go straight into itemClickTrigger.
     */
    private val adapter: FolderListAdapter by lazy { FolderListAdapter(itemClickTrigger::onNext) }

    override fun onCreated() {
        mapOf(
            Type.LESSONS to binding.resourcesLessons,
            Type.LESSONS_FAVORITE to binding.resourcesLessonsFavorite,
            Type.OTHER to binding.resourcesOther
        ).forEach {
            // The key is copied out here because inside setOnClickListener's lambda `it` is the
            // clicked View.
            val type = it.key
            it.value.setOnClickListener {
                // The request is passed as a one-element list for the serializer to store in the
                // Intent.
                mContext.startActivity(NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
                        .write(Intent(mContext, ResourceListActivity::class.java), arrayOf<Any>(GetResourceListRequest(type = type)).toList()))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerFolders.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerFolders.adapter = adapter

        // Subscribing after the adapter is attached means displayList always finds it in place.
        presenter.subscribe(this)
    }

    override fun displayList(list: ResourceList) {
        // items must be non-null; null throws a NullPointerException.
        list.items!!.let {
            binding.recyclerFolders.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            // An empty list hides the RecyclerView.
            binding.recyclerFolders.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            adapter.setItems(it)
        }
    }

    override fun openResource(item: ResourceList.Item) {
        // A clicked folder opens as a FOLDERS_RESOURCE request carrying that item as its list.
        mContext.startActivity(NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
                .write(Intent(mContext, ResourceListActivity::class.java), arrayOf<Any>(GetResourceListRequest(type = FOLDERS_RESOURCE, list = item)).toList()))
    }

    override fun onDestroying() {
        // Pairs with subscribe in onViewCreated.
        presenter.unsubscribe(this)
    }


}
