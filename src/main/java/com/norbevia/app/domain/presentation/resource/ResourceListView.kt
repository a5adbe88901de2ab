/*
 * Sets the contract between the resource list screen and its presenter: the view supplies the
 * starting request and two event streams, and receives lists to show and items to open.
 */
package com.norbevia.app.domain.presentation.resource

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.ResourceList
import com.norbevia.app.domain.structure.request.GetResourceListRequest

import io.reactivex.Observable

interface ResourceListView : View {
    val request: GetResourceListRequest
    fun displayList(list: ResourceList)
    fun openResource(item: ResourceList.Item)
    val itemClickTrigger: Observable<ResourceList.Item>
    val reloadTrigger: Observable<Unit>
}
