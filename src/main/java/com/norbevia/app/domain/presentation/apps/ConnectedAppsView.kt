/*
 * Declares what the connected-apps screen gives its presenter: two list setters, a connect action
 * for one item, and streams for reload requests and item clicks.
 */
package com.norbevia.app.domain.presentation.apps

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.ConnectedAppItem

import io.reactivex.Observable

interface ConnectedAppsView : View {
    fun presentAvailableApps(apps: List<ConnectedAppItem>)
    fun presentConnectedApps(apps: List<ConnectedAppItem>)

    fun connectToApp(appItem: ConnectedAppItem)

    val reloadTrigger: Observable<Unit>
    val onItemClickTrigger: Observable<ConnectedAppItem>
}
