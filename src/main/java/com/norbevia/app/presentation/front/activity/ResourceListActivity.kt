/*
 * Shows a list of resources described by a request read from the launching intent, and exposes
 * reload and item-click subjects to a presenter that is subscribed in onCreated and unsubscribed
 * in onDestroying. The toolbar title depends on the request type. displayList switches between the
 * empty view and the recycler. openResource either starts a display screen for a result, whose OK
 * result triggers a reload, or hands the attachment to an opener.
 */
package com.norbevia.app.presentation.front.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityResourcelistBinding
import com.norbevia.app.domain.logic.opener.AttachmentOpener
import com.norbevia.app.domain.presentation.resource.ResourceDisplayView
import com.norbevia.app.domain.presentation.resource.ResourceListPresenter
import com.norbevia.app.domain.presentation.resource.ResourceListView
import com.norbevia.app.domain.structure.model.Attachment
import com.norbevia.app.domain.structure.model.ResourceList
import com.norbevia.app.domain.structure.request.GetResourceListRequest
import com.norbevia.app.domain.structure.request.GetResourceListRequest.Type
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.ResourceListAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.misc.RequestCodes

import io.reactivex.subjects.BehaviorSubject

import java.util.NoSuchElementException

import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.android.ext.android.getKoin

class ResourceListActivity : BaseActivity<ActivityResourcelistBinding>(), ResourceListView {
    private val presenter: ResourceListPresenter by inject()
    private val attachmentOpener: AttachmentOpener by inject()
    /**
     * Read once, on first access; if the intent carries no request, access throws
     * NoSuchElementException.
     */
    override val request: GetResourceListRequest by lazy {
        parametersSerializer.read(intent, GetResourceListRequest::class) ?: throw NoSuchElementException()
    }

    /**
     * BehaviorSubject replays its latest value to each new subscriber, so the initial Unit is
     * delivered as soon as something subscribes.
     */
    override val reloadTrigger: BehaviorSubject<Unit> = BehaviorSubject.createDefault(Unit)
    /**
     * Starts without a value, so nothing is emitted until the first click; afterwards the last
     * clicked item is replayed to new subscribers.
     */
    override val itemClickTrigger: BehaviorSubject<ResourceList.Item> = BehaviorSubject.create<ResourceList.Item>()

    /**
     * Each row click is pushed into itemClickTrigger.
     */
    private val adapter by lazy { ResourceListAdapter(this, itemClickTrigger::onNext) }

    // Resolved from the application's Koin context on each access.
    private val parametersSerializer: ParametersSerializer
        get() = NorbeViaApplication.instance.getKoin().instanceRegistry.resolve(
                InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))

    override val activityLayout get() = R.layout.activity_resourcelist

    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { onBackPressed() }

        // Types other than the three listed take the title from the request's list, which must
        // have a non-null list and folder_title.
        binding.toolbarTitle.text = when (this@ResourceListActivity.request.type) {
            Type.LESSONS -> getString(R.string.resources_lessons)
            Type.LESSONS_FAVORITE -> getString(R.string.resources_lessons_favorite)
            Type.OTHER -> getString(R.string.resources_other)
            else -> this@ResourceListActivity.request.list!!.folder_title!!
        }

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter

        // Subscribing comes after the recycler has its adapter, so displayList always has
        // somewhere to put items.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun displayList(list: ResourceList) {
        // Exactly one of the empty view and the recycler is visible; items must be non-null.
        binding.empty.visibility = if (list.items!!.isEmpty()) View.VISIBLE else View.GONE
        binding.recycler.visibility = if (list.items!!.isNotEmpty()) View.VISIBLE else View.GONE

        adapter.setItems(list.items!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes and cancelled results are ignored, so the list reloads only when
        // that screen reports OK.
        if (requestCode == RequestCodes.LESSON_FAVORITE_STATE_CHANGED && resultCode == Activity.RESULT_OK) {
            reloadTrigger.onNext(Unit)
        }
    }

    override fun openResource(item: ResourceList.Item) {
        when (this@ResourceListActivity.request.type) {
            Type.LESSONS, Type.LESSONS_FAVORITE -> {
                // Lessons are opened for a result, so a changed favourite state refreshes this
                // list on return.
                startActivityForResult(parametersSerializer.write(Intent(this, ResourceDisplayActivity::class.java),
                        listOf(ResourceDisplayView.Request(resourceId = item.id, created = item.created!!, isFavorite = item.isFavorite))),
                        RequestCodes.LESSON_FAVORITE_STATE_CHANGED)
            }
            else -> {
                // attachmentUrl must be non-null; it is paired with the item's title to build the
                // attachment.
                attachmentOpener.open(item.attachmentUrl!!.let { Attachment(item.title, it) })
            }
        }
    }
}
