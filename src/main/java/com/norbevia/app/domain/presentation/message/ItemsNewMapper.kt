/*
 * Merges every page's items, keeps only the first item seen for each id, then orders them by date.
 * The sort is stable, so items with equal dates keep their page order.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page
import io.reactivex.functions.Function

private object ItemsNewMapper : Function<
        List<Page<MessageList>>, List<MessageList.Item>> {

    override fun apply(pages: List<Page<MessageList>>) = pages.map { page ->
        page.content.items
    }.flatten().distinctBy { item ->
        item.id
    }.sortedBy { item ->
        item.date
    }
}
