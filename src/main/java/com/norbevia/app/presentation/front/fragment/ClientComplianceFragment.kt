/*
 * Shows clients filtered by compliance tab and search text, exposing Rx triggers that the injected
 * presenter reads through the view interface. onCreated sets up the recycler and adapter, then
 * subscribes the presenter, and onDestroying unsubscribes it. Reloads are requested on resume and
 * when the fragment is unhidden. displayItems fills the adapter, and openClientDisplay starts the
 * client screen with the request written into the intent.
 */
package com.norbevia.app.presentation.front.fragment

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentClientcomplianceBinding
import com.norbevia.app.domain.presentation.client.ClientCompliancePresenter
import com.norbevia.app.domain.presentation.client.ClientComplianceView
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.model.ClientListItem
import com.norbevia.app.domain.structure.request.GetClientRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.ClientDisplayActivity
import com.norbevia.app.presentation.front.activity.ProfileActivity
import com.norbevia.app.presentation.front.adapter.ClientComplianceAdapter
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.textChangesString
import com.norbevia.app.presentation.util.extension.tabChanges

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

class ClientComplianceFragment
	: BaseFragment<FragmentClientcomplianceBinding>(), ClientComplianceView {

	/* Variables */
	private val presenter by inject<ClientCompliancePresenter>()

	private val adapter by lazy {
		// Lazy because clientClickTrigger is declared further down; a bound reference taken during
		// construction would capture it before its initializer ran.
		ClientComplianceAdapter(clientClickTrigger::onNext)
	}

	override fun onCreated() {
		binding.toolbarProfile.setOnClickListener {
			val context = mContext
			// Parameters are written into the intent by the injected serializer
			val serializer = NorbeViaApplication.instance.koin.instanceRegistry
				.resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
			// An empty parameter list writes nothing extra for the profile screen.
			context.startActivity(serializer.write(Intent(context, ProfileActivity::class.java), emptyList<Any>()))
		}

		binding.recycler.layoutManager = LinearLayoutManager(context)
		binding.recycler.adapter = adapter

		// Subscribed last, so the adapter is already attached to the recycler when items arrive.
		presenter.subscribe(this)
	}

	override fun onDestroying() {
		presenter.unsubscribe(this)
	}

	/* --- State --- */

	override fun onResume() {
		super.onResume()
		// When the fragment is hidden, isVisible is false and no reload fires; onHiddenChanged
		// sends the reload once it is shown.
		if (isVisible) reloadTrigger.onNext(Unit)
	}

	override fun onHiddenChanged(hidden: Boolean) {
		if (!hidden) reloadTrigger.onNext(Unit)
	}

	/* --- Display items --- */

	override fun displayItems(items: List<ClientListItem>) {
		adapter.setItems(items)
	}

	override fun openClientDisplay(request: GetClientRequest) {
		val context = mContext
		val serializer = NorbeViaApplication.instance.koin.instanceRegistry
			.resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
		// The request is the only parameter passed, so ClientDisplayActivity receives exactly one
		// value.
		context.startActivity(serializer.write(Intent(context, ClientDisplayActivity::class.java), listOf<Any>(request)))
	}

	/* --- Accessors --- */

	override fun getFragmentLayout() =
		R.layout.fragment_clientcompliance

	override val tabChangeTrigger: Observable<Client.Compliance> by lazy {
		binding.tabs.tabChanges().map {
			// Tab 1 maps to HIGH; any position above 2 throws and ends the stream with an error.
			when (it.position) {
				0 -> Client.Compliance.LOW
				1 -> Client.Compliance.HIGH
				2 -> Client.Compliance.AT_RISK
				else -> throw IllegalArgumentException()
			}
		}
	}

	// A PublishSubject does not replay, so reloads emitted before the presenter subscribes are
	// lost.
	override val reloadTrigger = PublishSubject.create<Unit>()

	override val searchValueTrigger: Observable<String> by lazy {
		binding.inputSearch.textChangesString()
	}

	// A BehaviorSubject replays the last clicked item to each new subscriber.
	override val clientClickTrigger = BehaviorSubject.create<ClientListItem>()
}
