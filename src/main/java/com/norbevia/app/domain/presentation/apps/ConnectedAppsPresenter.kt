/*
 * Loads the app list each time the view's reload trigger fires and splits it into available and
 * connected lists for the view. Item clicks go straight to connectToApp.
 */
package com.norbevia.app.domain.presentation.apps

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.ConnectedAppList

class ConnectedAppsPresenter(val getConnectedAppsOperation: Operation<Unit, ConnectedAppList>) : Presenter<ConnectedAppsView>() {
    override fun onSubscribed(view: ConnectedAppsView) {
        view.reloadTrigger
                .flatMap {
                    getConnectedAppsOperation.invoke(Unit).runWith(view, true, true, true)
                }
                .subscribe {
                    // Items A (connected), B and C give connected [A] and available [B, C]. Each
                    // list keeps the source order.
                    val connected = it.list.filter { it.connected }
                    val available = it.list.filter { !it.connected }

                    view.presentAvailableApps(available)
                    view.presentConnectedApps(connected)
                }
                .disposedBy(view)

        view.onItemClickTrigger
                .map {
                    view.connectToApp(it)
                }
                .subscribe()
                .disposedBy(view)
    }
}
