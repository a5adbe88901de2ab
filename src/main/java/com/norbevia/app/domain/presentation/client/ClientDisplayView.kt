/*
 * Defines the contract for a client detail screen: it supplies the request naming the client and
 * exposes reload and click events as Unit streams for a presenter to subscribe to. In return it
 * accepts calls that render the client or open related screens.
 */
package com.norbevia.app.domain.presentation.client

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.request.GetAlbumListRequest
import com.norbevia.app.domain.structure.request.GetClientRequest
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import com.norbevia.app.domain.structure.request.GetProgressRequest
import com.norbevia.app.domain.structure.request.NutritionClient
import io.reactivex.Observable

interface ClientDisplayView : View {

    val request: GetClientRequest
    val reloadTrigger: Observable<Unit>
    val clientActionsClickTrigger: Observable<Unit>
    val metricsClickTrigger: Observable<Unit>
    val messagesClickTrigger: Observable<Unit>
    val progressClickTrigger: Observable<Unit>
    val nutritionActionsClickTrigger: Observable<Unit>
    fun displayClient(client: Client)
    fun openClientActions(userID: String, userName: String)
    /**
     * Takes a metrics request and an albums request together, so one destination receives both
     * queries.
     */
    fun openData(metricsRequest: GetMetricListRequest.Coach, albumsRequest: GetAlbumListRequest.Coach)
    fun openProgress(request: GetProgressRequest.Coach)
    fun openMessages(request: GetMessageListRequest.Coach)
    fun openNutrition(it: NutritionClient)

}
