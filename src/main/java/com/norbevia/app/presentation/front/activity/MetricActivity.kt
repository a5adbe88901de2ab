/*
 * Shows the entries of one metric in a list and connects the screen to a presenter through the
 * MetricView triggers. The metric and its list request are read lazily from the launching intent.
 * onCreated fills the toolbar, attaches the adapter and subscribes the presenter. Each resume
 * emits on reloadTrigger, and the presenter pushes rows back through displayItems. Delete clicks
 * arrive from the adapter, add clicks from the toolbar, and openAddMetric forwards both requests
 * to AddMetricActivity.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityMetricBinding
import com.norbevia.app.domain.presentation.metric.MetricPresenter
import com.norbevia.app.domain.presentation.metric.MetricView
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.MetricAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.module.MetricFormatter
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.NoSuchElementException

import org.koin.android.ext.android.inject
import org.koin.android.ext.android.getKoin

class MetricActivity : BaseActivity<ActivityMetricBinding>(), MetricView {

    private val presenter: MetricPresenter by inject()

    // Parameters are read from the launching intent
    override val request: Metric by lazy {
        NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
            .read(intent, Metric::class) ?: throw NoSuchElementException()
    }

    /**
     * Created lazily as well, so a missing request fails only when something first reads it, such
     * as openAddMetric.
     */
    override val originRequest: GetMetricListRequest by lazy {
        NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
            .read(intent, GetMetricListRequest::class) ?: throw NoSuchElementException()
    }

    /**
     * A PublishSubject does not replay, so an emission made before the presenter subscribes is
     * lost.
     */
    override val reloadTrigger: PublishSubject<Unit> = PublishSubject.create()

    /**
     * A BehaviorSubject replays the last clicked entry to any later subscriber.
     */
    override val deleteClickTrigger: BehaviorSubject<Metric.Entry> = BehaviorSubject.create()

    /**
     * Created lazily, so binding must already exist when this is first read.
     */
    override val addClickTrigger: Observable<Unit> by lazy { binding.toolbarAdd.clicks() }

    private val adapter: MetricAdapter by lazy {
        val formatter = MetricFormatter(this)
        // Row delete clicks are passed straight into deleteClickTrigger through the onNext
        // reference.
        MetricAdapter(this, request, formatter, true, deleteClickTrigger::onNext)
    }

    override val activityLayout = R.layout.activity_metric

    override fun onCreated() {
        binding.toolbarTitle.text = request.name
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter

        // Subscribing comes last, after the title and adapter are set up.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun onResume() {
        super.onResume()
        // This fires on every resume, including the return from AddMetricActivity, so the list is
        // requested again each time.
        reloadTrigger.onNext(Unit)
    }

    override fun displayItems(items: List<MetricView.Item>) {
        adapter.setItems(items)
    }

    override fun openAddMetric(request: Metric) {
        // Both requests go into the intent as one list, in this order: the metric first, then the
        // origin request.
        val addMetricIntent = NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
            .write(Intent(this, AddMetricActivity::class.java), arrayOf<Any>(request, originRequest).toList())
        startActivity(addMetricIntent)
    }

}
