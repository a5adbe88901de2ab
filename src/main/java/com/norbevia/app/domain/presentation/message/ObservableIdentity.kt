/*
 * Returns the given observable of page-and-list pairs unchanged, typed so it fits where a Function
 * from that Observable to the same type is required.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page

import io.reactivex.Observable
import io.reactivex.functions.Function

object ObservableIdentity:
        Function<Observable<Pair<Page<MessageList>, List<Page<MessageList>>>>, Observable<Pair<Page<MessageList>, List<Page<MessageList>>>>> {
    override fun apply(it: Observable<Pair<Page<MessageList>, List<Page<MessageList>>>>) = it
}
