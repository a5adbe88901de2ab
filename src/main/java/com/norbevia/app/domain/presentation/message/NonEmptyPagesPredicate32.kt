/*
 * Returns true only for a non-empty page list, so an empty list stops at this filter.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page
import io.reactivex.functions.Predicate

private object NonEmptyPagesPredicate32 : Predicate<List<Page<MessageList>>> {

    override fun test(it: List<Page<MessageList>>) = it.isNotEmpty()
}
