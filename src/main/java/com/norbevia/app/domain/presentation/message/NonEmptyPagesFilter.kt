/*
 * Passes a page list only when it holds at least one page, the same test as
 * NonEmptyPagesPredicate.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page

import io.reactivex.functions.Predicate

object NonEmptyPagesFilter: Predicate<List<Page<MessageList>>> {
    override fun test(it: List<Page<MessageList>>) = !it.isEmpty()
}
