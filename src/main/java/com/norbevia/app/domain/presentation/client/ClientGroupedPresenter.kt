/*
 * Drives the grouped client list. Each reload runs the list operation and caches the result in a
 * subject. The selected tab decides whether the cached groups are shown unchanged or regrouped by
 * the first letter of each name. The search text then filters that result before it reaches the
 * view. Tapping a client wraps it in a GetClientRequest for the view to open, and every
 * subscription is tied to the view through disposedBy.
 */
package com.norbevia.app.domain.presentation.client

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.combineLatest
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.ClientListGrouped
import com.norbevia.app.domain.structure.request.GetClientRequest
import io.reactivex.subjects.BehaviorSubject

class ClientGroupedPresenter(private val getClientListOperation: Operation<Unit, ClientListGrouped>) : Presenter<ClientGroupedView>() {

    override fun onSubscribed(view: ClientGroupedView) {

        // --- display group data

        val groupedList = BehaviorSubject.create<ClientListGrouped>()
        // Both subjects are created on each subscription, so each attached view keeps its own
        // cached list and displayed groups.
        val displayList = BehaviorSubject.create<List<ClientListGrouped.Group>>()

        displayList.subscribe(view::displayGroups)
                .disposedBy(view)

        view.reloadTrigger.flatMap { getClientListOperation(Unit).runWith(view, true, true, true) }
            .subscribe(groupedList::onNext)
                .disposedBy(view)

        view.tabChangeTrigger.combineLatest(groupedList) { type, list ->
            return@combineLatest when (type) {
                ClientListGrouped.Type.GROUP -> list.groups
                ClientListGrouped.Type.LETTER -> groupByLetters(list)
            }
        }.combineLatest(view.searchValueTrigger) { groups, search ->
            return@combineLatest applySearch(groups, search)
        }.subscribe(displayList::onNext)
                .disposedBy(view)

        // --- navigate to client

        view.clientClickTrigger.map { client -> GetClientRequest(client) }
                .subscribe(view::openClientDisplay)
                .disposedBy(view)

    }

    // --- misc. methods

    private fun groupByLetters(list: ClientListGrouped): List<ClientListGrouped.Group> = list.groups.asSequence()
            .map { it.items }.flatten().distinctBy { it.id }
            .groupBy { it.name.first().toUpperCase() }
            .map { group -> ClientListGrouped.Group(group.key.toString(), ClientListGrouped.Type.LETTER, group.value) }
            .sortedBy { it.name }
            .toList()

    /**
     * Lowercases both the filter and the names, so a search for "  Ann " matches "Joanne". Groups
     * left with no matching items are dropped, and a blank filter removes only groups that were
     * already empty.
     */
    private fun applySearch(groups: List<ClientListGrouped.Group>, searchValue: String): List<ClientListGrouped.Group> {
        val filter = searchValue.trim().toLowerCase()
        val cleanGroups = if (filter.isEmpty()) groups else groups.map { group ->
            return@map group.copy(items = group.items.filter { item -> item.name.toLowerCase().contains(filter) })
        }
        return cleanGroups.filter { group -> group.items.isNotEmpty() }
    }

}
