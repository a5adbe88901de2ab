/*
 * Reloads the client compliance list on each reload trigger and keeps the latest in a subject. It
 * recombines that list with the selected tab and the search text whenever any of the three
 * changes. Client clicks open the client's display, and every subscription is tied to the view.
 */
package com.norbevia.app.domain.presentation.client

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.combineLatest
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.ClientListCompliance
import com.norbevia.app.domain.structure.request.GetClientRequest
import io.reactivex.subjects.BehaviorSubject

/**
 * Loads the clients with their compliance and lists those of the selected tab that match the
 * search text.
 */
class ClientCompliancePresenter(private val getClientListComplianceOperation: Operation<Unit, ClientListCompliance>) : Presenter<ClientComplianceView>() {

    override fun onSubscribed(view: ClientComplianceView) {
        // Holds the latest loaded list, so a new tab or search reuses it without reloading.
        val complianceList = BehaviorSubject.create<ClientListCompliance>()

        view.reloadTrigger.flatMap { getClientListComplianceOperation(Unit).runWith(view, true, true, true) }
                .subscribe(complianceList::onNext)
                .disposedBy(view)

        // Nothing is displayed until the tab, a loaded list and a search value have each emitted.
        view.tabChangeTrigger.combineLatest(complianceList) { compliance, list ->
            list.items.filter { it.compliance == compliance }
        }.combineLatest(view.searchValueTrigger) { items, search ->
            val filter = search.trim().toLowerCase()
            items.filter { it.name.toLowerCase().contains(filter) }
        }.subscribe(view::displayItems)
                .disposedBy(view)

        view.clientClickTrigger.map { client -> GetClientRequest(client) }
                .subscribe(view::openClientDisplay)
                .disposedBy(view)
    }
}
