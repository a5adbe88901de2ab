/*
 * Lets a page list through only when it holds at least one page, so empty emissions are filtered
 * out.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page
import io.reactivex.functions.Predicate

private object NonEmptyPagesPredicate28 : Predicate<List<Page<MessageList>>> {

    override fun test(it: List<Page<MessageList>>) = it.isNotEmpty()
}
