/*
 * Turns a permission list response into a PermissionList, keeping one Permission per result entry
 * in the same order, each pairing a feature with its permission value.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.PermissionListDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.Permission
import com.norbevia.app.domain.structure.model.PermissionList

class PermissionMapper : Mapper<PermissionListDTO, PermissionList> {
    override fun PermissionListDTO.map(
    ): PermissionList = PermissionList(
        permissions = result.map {
            Permission(
                feature = it.feature,
                permission = it.permission
            )
        }
    )
}
