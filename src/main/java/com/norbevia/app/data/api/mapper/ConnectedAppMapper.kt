package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.ConnectedAppDTOList
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.ConnectedAppItem
import com.norbevia.app.domain.structure.model.ConnectedAppList

/**
 * Turns each connected app entry into its name and connection flag, keeping the server order.
 */
class ConnectedAppMapper : Mapper<ConnectedAppDTOList, ConnectedAppList> {
    override fun ConnectedAppDTOList.map(): ConnectedAppList {
        return ConnectedAppList(
            apps = this.result.map {
                ConnectedAppItem(
                    appName = it.app,
                    isConnected = it.connected
                )
            }
        )
    }
}
