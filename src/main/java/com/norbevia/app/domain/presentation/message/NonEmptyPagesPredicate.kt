/*
 * Rejects an empty page list, which is the case in which last() in the request builders would
 * throw.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page

import io.reactivex.functions.Predicate

object NonEmptyPagesPredicate: Predicate<List<Page<MessageList>>> {
    override fun test(it: List<Page<MessageList>>) = !it.isEmpty()
}
