/*
 * Shows two lists of app items, available and connected, and hands user actions to an injected
 * presenter through two subjects. onCreated subscribes the presenter and wires each recycler to
 * its own adapter, and the present methods fill those adapters. Clicks in either list and every
 * resume are emitted as events, and connectToApp opens the agreement screen for a chosen item.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityConnectedAppsBinding
import com.norbevia.app.domain.presentation.apps.ConnectedAppsPresenter
import com.norbevia.app.domain.presentation.apps.ConnectedAppsView
import com.norbevia.app.domain.structure.model.AppType
import com.norbevia.app.domain.structure.model.ConnectedAppItem
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.ConnectedAppAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer

import io.reactivex.subjects.PublishSubject

import org.koin.android.ext.android.inject
import org.koin.android.ext.android.getKoin

class ConnectAppActivity : BaseActivity<ActivityConnectedAppsBinding>(), ConnectedAppsView {

    private val presenter: ConnectedAppsPresenter by inject()
    /**
     * A PublishSubject passes each event only to subscribers present when it is emitted, so clicks
     * made before the presenter subscribes are lost.
     */
    override val onItemClickTrigger: PublishSubject<ConnectedAppItem> = PublishSubject.create()
    override val reloadTrigger: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Both adapters push into the same subject, so a click in either list takes the same path to
     * the presenter.
     */
    private val availableAdapter by lazy {
        ConnectedAppAdapter { onItemClickTrigger.onNext(it) }
    }

    private val connectedAdapter by lazy {
        ConnectedAppAdapter { onItemClickTrigger.onNext(it) }
    }

    override val activityLayout = R.layout.activity_connected_apps

    override fun onCreated() {
        presenter.subscribe(this)
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        binding.availableRecycler.apply {
            layoutManager = LinearLayoutManager(this@ConnectAppActivity)
            adapter = availableAdapter
        }
        binding.connectedRecycler.apply {
            layoutManager = LinearLayoutManager(this@ConnectAppActivity)
            adapter = connectedAdapter
        }
    }

    override fun onDestroying() {
        // Unsubscribing here pairs with subscribe in onCreated, so the presenter stops calling
        // present methods once the activity is being destroyed.
        presenter.unsubscribe(this)
    }

    override fun presentAvailableApps(apps: List<ConnectedAppItem>) {
        availableAdapter.setItems(apps)
    }

    override fun presentConnectedApps(apps: List<ConnectedAppItem>) {
        connectedAdapter.setItems(apps)
    }

    override fun connectToApp(appItem: ConnectedAppItem) {
        // Only Cronometer has a connection flow; other apps are ignored
        when (appItem.app) {
            AppType.cronometer.name -> {
                val items = listOf(appItem)
                // The serializer comes from the application-wide Koin container at click time and
                // writes the one-element list into the intent for AppAgreementActivity.
                startActivity(
                    NorbeViaApplication.instance.getKoin().get<ParametersSerializer>().write(
                        Intent(this, AppAgreementActivity::class.java),
                        items
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume, including a return from the agreement screen, asks for a reload; the event
        // reaches the presenter only while it is subscribed.
        reloadTrigger.onNext(Unit)
    }
}
