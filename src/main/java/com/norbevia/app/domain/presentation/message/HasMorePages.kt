/*
 * Passes a page list only when it has pages and its last page is not marked isLast, so an empty
 * list fails.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page

import io.reactivex.functions.Predicate

object HasMorePages: Predicate<List<Page<MessageList>>> {
    override fun test(pages: List<Page<MessageList>>) = !pages.isEmpty() && !pages.last().isLast
}
