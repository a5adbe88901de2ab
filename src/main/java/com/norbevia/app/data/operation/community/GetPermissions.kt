/*
 * Fetches the logged-in coach's permissions with one GET request, reads the response as a
 * PermissionListDTO and maps it into a PermissionList via PermissionMapper; the Unit input carries
 * no data.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.dto.model.PermissionListDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.http.asObject
import com.norbevia.app.data.api.mapper.PermissionMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.PermissionList
import io.reactivex.Observable

class GetPermissions(private val client: HttpClient) : Operation<Unit, PermissionList> {

    override fun invoke(input: Unit): Observable<PermissionList> =
        client
            .get("/api/coach/current-logged/get_permissions")
            .asObject<PermissionListDTO>()
            .map(PermissionMapper())
}
