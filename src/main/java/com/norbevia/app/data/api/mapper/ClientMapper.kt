/*
 * Builds the domain client from its API form, exposing the chat thread id as the conversation id
 * and gathering compliance and activity into details.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.ClientDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.structure.model.Client

class ClientMapper : Mapper<ClientDTO, Client> {

    /**
     * Unknown compliance labels become null; progress is the range done..all, so 2 and 4 give
     * 2..4; absent update dates stay null and are not parsed.
     */
    override fun ClientDTO.map(): Client =
        Client(
            id = id,
            name = name,
            email = email,
            avatarUrl = avatarUrl,
            conversationId = chatThreadId,
            details = Client.Details(
                compliance = compliance.type.map(ClientComplianceMapper()) as Client.Compliance?,
                progress = compliance.done..compliance.all,
                lastMetric = metricsLastUpdate?.let { ApiDates.parseDay(it) },
                lastMessage = messageLastUpdate?.let { ApiDates.parseDay(it) }
            )
        )

}
