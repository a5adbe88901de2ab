/*
 * Pulls the message content out of own and other messages, and emits nothing for any other list
 * item so that flatMap skips it.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.MessageList

import io.reactivex.Observable
import io.reactivex.functions.Function

object ItemContentMapper: Function<MessageListView.Item, Observable<MessageList.Content>> {
    override fun apply(it: MessageListView.Item): Observable<MessageList.Content> = when(it) {
        is MessageListView.Item.OwnMessage -> Observable.just(it.content)
        is MessageListView.Item.OtherMessage -> Observable.just(it.content)
        else -> Observable.empty()
    }
}
