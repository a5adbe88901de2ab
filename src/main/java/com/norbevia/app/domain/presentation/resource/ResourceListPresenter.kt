/*
 * Drives a resource list screen. Once the local profile loads, it builds a request from the view's
 * type and list plus the profile id, and keeps that request in a subject. Each reload either
 * fetches through the list operation or shows the nested list's items directly. Fetched lists pass
 * through a subject to displayList.
 */
package com.norbevia.app.domain.presentation.resource

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.ResourceList
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.request.GetResourceListRequest

import io.reactivex.subjects.BehaviorSubject

class ResourceListPresenter(
    private val getResourceListOperation: Operation<GetResourceListRequest, ResourceList>,
    private val getLocalProfile: Operation<Unit, UserProfile>
) : Presenter<ResourceListView>() {

    override fun onSubscribed(view: ResourceListView) {
        // Holds the latest request and stays empty until the profile arrives, so reloads before
        // then do nothing in reloadResources.
        val profileSubject = BehaviorSubject.create<GetResourceListRequest>()
        val subject = BehaviorSubject.create<ResourceList>()
        // A BehaviorSubject replays its last Unit, so a trigger fired before the flatMap below
        // subscribes still starts a fetch once it subscribes.
        val listSubjectTrigger = BehaviorSubject.create<Unit>()

        getLocalProfile
            .invoke(Unit)
            .runWith(view, true, false, true)
            .map {
                // Keeps the view's type and list, but takes the user id from the loaded profile.
                profileSubject.onNext(GetResourceListRequest(
                        view.request.type,
                        view.request.list,
                        it.id))
                reloadResources(profileSubject, listSubjectTrigger, view)
            }.subscribe().disposedBy(view)

        // Each trigger reads the current request and runs the operation; flatMap lets earlier
        // fetches keep running and emit alongside newer ones.
        listSubjectTrigger
            .flatMap { profileSubject.value?.run {  getResourceListOperation.invoke(this).runWith(view, true, true, true) } }
            .subscribe(subject::onNext)
            .disposedBy(view)


        subject
            .subscribe(view::displayList)
            .disposedBy(view)

        // Reloads reuse the stored request, so they carry the profile id set above.
        view.reloadTrigger
            .subscribe {
                reloadResources(profileSubject, listSubjectTrigger, view)
            }.disposedBy(view)

        view.itemClickTrigger
            .subscribe(view::openResource)
            .disposedBy(view)
    }
    private fun reloadResources(
        profileSubject: BehaviorSubject<GetResourceListRequest>,
        listSubjectTrigger: BehaviorSubject<Unit>,
        view: ResourceListView
    ) {
        // A request without a parent list loads from the server; a nested list is shown from its own items.
        profileSubject.value?.run {
            // The nested path copies the items into a new mutable list and calls displayList
            // directly, bypassing subject.
            if (this.list == null) listSubjectTrigger.onNext(Unit)
            else view.displayList(ResourceList(this.list!!.list!!.toMutableList()))
        }
    }


}
