/*
 * Converts a client group from the API into a domain group of type GROUP, turning each listed
 * client into a list item.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.ClientGroupItemDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.ClientListGrouped
import com.norbevia.app.domain.structure.model.ClientListItem

class ClientListGroupItemMapper : Mapper<ClientGroupItemDTO, ClientListGrouped.Group> {

    override fun ClientGroupItemDTO.map(): ClientListGrouped.Group =
        ClientListGrouped.Group(
            name = name,
            type = ClientListGrouped.Type.GROUP,
            items = clients
                .map {
                    // Group members carry only id, name and avatar, so compliance and progress
                    // stay null.
                    ClientListItem(
                        id = it.id,
                        name = it.name,
                        avatarUrl = it.avatarUrl,
                        compliance = null,
                        progress = null
                    )
                }
        )

}
