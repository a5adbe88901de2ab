/*
 * Declares a client-compliance list screen contract: tab, search, reload and client-click events
 * arrive as RxJava Observable streams, and results return through displayItems or
 * openClientDisplay.
 */
package com.norbevia.app.domain.presentation.client

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.model.ClientListItem
import com.norbevia.app.domain.structure.request.GetClientRequest
import io.reactivex.Observable

interface ClientComplianceView : View {

    val tabChangeTrigger: Observable<Client.Compliance>
    val searchValueTrigger: Observable<String>
    val reloadTrigger: Observable<Unit>
    val clientClickTrigger: Observable<ClientListItem>

    fun displayItems(items: List<ClientListItem>)
    fun openClientDisplay(request: GetClientRequest)
}
