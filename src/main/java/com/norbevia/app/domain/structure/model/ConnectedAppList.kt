/*
 * A data class wrapping connected app entries, so equality compares the whole list.
 */
package com.norbevia.app.domain.structure.model

data class ConnectedAppList(val list: List<ConnectedAppItem>)
