/*
 * Builds an Attachment from a name-and-url pair, such as one from ContentToUrlPair, with the name
 * first.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.Attachment

import io.reactivex.functions.Function

object PairToAttachment: Function<Pair<String, String>, Attachment> {
    override fun apply(it: Pair<String, String>) = Attachment(it.first, it.second)
}
