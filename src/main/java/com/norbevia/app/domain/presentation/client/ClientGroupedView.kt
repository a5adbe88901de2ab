/*
 * Declares what the grouped client list screen feeds its presenter, as streams for reload, tab
 * choice, search text and client taps. It also declares the two calls the presenter makes back:
 * showing groups and opening a client's detail.
 */
package com.norbevia.app.domain.presentation.client

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.ClientListGrouped
import com.norbevia.app.domain.structure.model.ClientListItem
import com.norbevia.app.domain.structure.request.GetClientRequest
import io.reactivex.Observable

interface ClientGroupedView : View {

    val reloadTrigger: Observable<Unit>
    val tabChangeTrigger: Observable<ClientListGrouped.Type>
    val searchValueTrigger: Observable<String>
    val clientClickTrigger: Observable<ClientListItem>
    fun displayGroups(groups: List<ClientListGrouped.Group>)
    fun openClientDisplay(request: GetClientRequest)

}
