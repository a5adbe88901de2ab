/*
 * Shows metrics in a two-column grid and passes user actions to a presenter through reactive
 * subjects. The presenter is subscribed once the view is created and unsubscribed when it is
 * destroyed. While subscribed, it listens to the reload, add and item-click triggers and calls
 * back displayList, openMetric or openAddMetric. A reload is requested each time the fragment
 * becomes visible, and the request read from the arguments is passed on to the next activity.
 */
package com.norbevia.app.presentation.front.fragment

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager

import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentMetriclistBinding
import com.norbevia.app.domain.presentation.metric.MetricListPresenter
import com.norbevia.app.domain.presentation.metric.MetricListView
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.domain.structure.model.MetricList
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.AddMetricActivity
import com.norbevia.app.presentation.front.activity.MetricActivity
import com.norbevia.app.presentation.front.adapter.MetricListAdapter
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.module.MetricFormatter

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.NoSuchElementException

import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

class MetricListFragment : BaseFragment<FragmentMetriclistBinding>(), MetricListView {

    /**
     * A PublishSubject keeps nothing, so a reload only reaches subscribers that are present when
     * it is emitted.
     */
    override val reloadTrigger = PublishSubject.create<Unit>()

    /**
     * A BehaviorSubject replays the last clicked metric to any later subscriber.
     */
    override val addClickTrigger = BehaviorSubject.create<Metric>()

    override val itemClickTrigger = BehaviorSubject.create<Metric>()

    private val presenter: MetricListPresenter by inject()

    // Request is deserialized from the fragment arguments
    override val request: GetMetricListRequest by lazy {
        // Throws if the fragment has no arguments; a request the serializer cannot read becomes a
        // NoSuchElementException.
        val bundle = arguments!!
        NorbeViaApplication.instance.koin.instanceRegistry
            .resolve<ParametersSerializer>(
                InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
            .read(bundle, GetMetricListRequest::class)
            ?: throw NoSuchElementException()
    }

    private val adapter by lazy {
        // Built lazily on first access in onCreated, where context must already be attached; item
        // clicks and add clicks each feed their own trigger.
        MetricListAdapter(
            MetricFormatter(context!!),
            true, { itemClickTrigger.onNext(it) }, { addClickTrigger.onNext(it) })
    }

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
        // Routing through onHiddenChanged makes a resume reload only when isHiddenOrParent is
        // false.
        onHiddenChanged(isHiddenOrParent)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden)
            // Hiding emits nothing, so only becoming visible reloads.
            reloadTrigger.onNext(Unit)
    }

    override fun displayList(list: MetricList) {
        adapter.setItems(list.items)
    }

    override fun openMetric(metric: Metric) {
        with(mContext) {
            startActivity(
                NorbeViaApplication.instance.koin.instanceRegistry
                    .resolve<ParametersSerializer>(
                        InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
                    .write(Intent(this, MetricActivity::class.java), arrayOf<Any>(metric, request).toList()))
        }
    }

    override fun openAddMetric(metric: Metric) {
        with(mContext) {
            // Same as openMetric, but starts AddMetricActivity.
            startActivity(
                NorbeViaApplication.instance.koin.instanceRegistry
                    .resolve<ParametersSerializer>(
                        InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
                    .write(Intent(this, AddMetricActivity::class.java), arrayOf<Any>(metric, request).toList()))
        }
    }

    override fun getFragmentLayout() = R.layout.fragment_metriclist

}
