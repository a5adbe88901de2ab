/*
 * Filters out empty page lists. Only emissions with one or more pages continue down the stream.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page
import io.reactivex.functions.Predicate

private object NonEmptyPagesPredicate30 : Predicate<List<Page<MessageList>>> {

    override fun test(it: List<Page<MessageList>>) = it.isNotEmpty()
}
