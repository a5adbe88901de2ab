/*
 * Copies each connected-app entry's app and connected flag into a ConnectedAppList.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.ConnectedAppDTOList
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.ConnectedAppItem
import com.norbevia.app.domain.structure.model.ConnectedAppList

class ConnectedAppMapper : Mapper<ConnectedAppDTOList, ConnectedAppList> {
    override fun ConnectedAppDTOList.map(): ConnectedAppList {
        return ConnectedAppList(
            list = this.result.map {
                ConnectedAppItem(
                    app = it.app,
                    connected = it.connected
                )
            }
        )
    }
}
