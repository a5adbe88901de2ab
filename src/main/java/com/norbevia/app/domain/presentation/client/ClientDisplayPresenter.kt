/*
 * Loads a client whenever the view asks for a reload, shows it, and turns taps on the screen's
 * buttons into navigation calls built from the most recently loaded client. A BehaviorSubject
 * holds that client. The view renders every value it emits, and each click stream reads its latest
 * value through withLatestFrom, so taps made before the first successful load are dropped. Every
 * subscription is disposed with the view.
 */
package com.norbevia.app.domain.presentation.client

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.request.GetAlbumListRequest
import com.norbevia.app.domain.structure.request.GetClientRequest
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import com.norbevia.app.domain.structure.request.GetProgressRequest
import com.norbevia.app.domain.structure.request.NutritionClient
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject

/**
 * Client loading is injected as an Operation, so the presenter only chains requests and never
 * fetches data itself.
 */
class ClientDisplayPresenter(
    private val getClientOperation: Operation<GetClientRequest, Client>
) : Presenter<ClientDisplayView>() {

    /**
     * All wiring happens here, and it lasts until the view's subscriptions are disposed.
     */
    override fun onSubscribed(view: ClientDisplayView) {
        // Holds the latest loaded client for the click handlers below.
        BehaviorSubject.create<Client>().apply {
            subscribe(view::displayClient)
                .disposedBy(view)

            // flatMap starts a new load on every trigger without cancelling earlier ones, so
            // overlapping loads push their clients into the subject in the order they finish.
            view.reloadTrigger
                .flatMap { getClientOperation(view.request).runWith(view, true, true, true) }
                .subscribe(this::onNext)
                .disposedBy(view)
        }.also { subject ->

            view.progressClickTrigger
                .withLatestFrom(subject) { _, client -> client }
                .map { GetProgressRequest.Coach(it.id) }
                .subscribe(view::openProgress)
                .disposedBy(view)

            // One tap yields two requests keyed by the same client id, passed together to
            // openData.
            view.metricsClickTrigger
                .withLatestFrom(subject) { _, client -> client }
                .map {
                    GetMetricListRequest.Coach(
                        clientId = it.id
                    ) to GetAlbumListRequest.Coach(
                        clientId = it.id
                    )
                }
                .subscribe { (metricsRequest, albumsRequest) ->
                    view.openData(
                        metricsRequest = metricsRequest,
                        albumsRequest = albumsRequest
                    )
                }
                .disposedBy(view)

            // Messages are opened by the client's conversationId, not by its id.
            view.messagesClickTrigger
                .withLatestFrom(subject) { _, client -> client }
                .map { GetMessageListRequest.Coach(it.conversationId) }
                .subscribe(view::openMessages)
                .disposedBy(view)

            // Client actions receive both the id and the display name.
            view.clientActionsClickTrigger
                .withLatestFrom(subject) { _, client -> client }
                .map { Pair(it.id, it.name) }
                .subscribe { (clientId, clientName) ->
                    view.openClientActions(
                        userID = clientId,
                        userName = clientName
                    )
                }.disposedBy(view)

            // Nutrition is opened with only the client id.
            view.nutritionActionsClickTrigger
                .withLatestFrom(subject) { _, client -> client }
                .map {
                    NutritionClient(
                        clientId = it.id
                    )
                }
                .subscribe(view::openNutrition)
                .disposedBy(view)
        }
    }

}
