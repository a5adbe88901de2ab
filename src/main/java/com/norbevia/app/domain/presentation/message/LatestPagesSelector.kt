/*
 * Drops the Unit trigger and returns the page list unchanged, so a trigger can be turned into the
 * latest pages.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page

import io.reactivex.functions.BiFunction

class LatestPagesSelector: BiFunction<Unit, List<Page<MessageList>>, List<Page<MessageList>>> {
    override fun apply(t1: Unit, t2: List<Page<MessageList>>) = t2
}
