package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.ClientDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.structure.model.Client

class ClientMapper : Mapper<ClientDTO, Client> {

    /**
     * Compliance is mapped the same way as in the list item mapper; the two last-update days stay
     * null when missing.
     */
    override fun ClientDTO.map(): Client =
        Client(
            id = id,
            name = name,
            email = email,
            avatar = avatarUrl,
            chatThreadId = chatThreadId,
            details = Client.Details(
                compliance = compliance.type.map(ClientComplianceMapper()) as Client.Compliance?,
                complianceRange = compliance.done..compliance.all,
                metricLastUpdate = metricsLastUpdate?.let { ApiDates.parseDay(it) },
                messageLastUpdate = messageLastUpdate?.let { ApiDates.parseDay(it) }
            )
        )

}
