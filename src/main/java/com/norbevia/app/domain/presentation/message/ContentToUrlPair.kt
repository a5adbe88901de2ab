/*
 * Turns one message content into zero or one name-and-url pair, so it can be used with flatMap.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.MessageList

import io.reactivex.Observable
import io.reactivex.functions.Function

object ContentToUrlPair: Function<MessageList.Content, Observable<Pair<String, String>>> {
    /**
     * Attachments keep their name, images and videos get an empty name, and any other content
     * emits nothing, so it drops out of the stream.
     */
    override fun apply(it: MessageList.Content): Observable<Pair<String, String>> = when(it) {
        is MessageList.Content.Attachment -> Observable.just(it.name to it.url)
        is MessageList.Content.Image -> Observable.just("" to it.url)
        is MessageList.Content.Video -> Observable.just("" to it.url)
        else -> Observable.empty()
    }
}
