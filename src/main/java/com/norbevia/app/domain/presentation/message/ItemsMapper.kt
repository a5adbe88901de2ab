/*
 * Flattens all loaded pages into one item list. distinctBy drops later duplicates by id, so
 * earlier pages win. The list is then sorted by date, and sortedBy keeps the current order for
 * equal dates.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page
import io.reactivex.functions.Function

private object ItemsMapper : Function<
        List<Page<MessageList>>, List<MessageList.Item>> {

    override fun apply(pages: List<Page<MessageList>>) = pages.map { page ->
        page.content.items
    }.flatten().distinctBy { item ->
        item.id
    }.sortedBy { item ->
        item.date
    }
}
