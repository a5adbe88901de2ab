package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.ClientListComplianceItemDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.model.ClientListItem

class ClientListComplianceItemMapper : Mapper<ClientListComplianceItemDTO, ClientListItem> {

    /**
     * progress runs from done to all; for example done 3, all 5 gives 3..5, and done above
     * all gives an empty range.
     */
    override fun ClientListComplianceItemDTO.map(): ClientListItem =
        ClientListItem(
            id = id,
            name = name,
            avatarUrl = avatarUrl,
            compliance = compliance.type.map(ClientComplianceMapper()) as Client.Compliance?,
            progress = compliance.done..compliance.all
        )

}
