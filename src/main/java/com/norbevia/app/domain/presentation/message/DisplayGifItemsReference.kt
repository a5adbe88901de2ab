/*
 * Wraps the view's displayGifItems call as a function value that takes a gif list.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.Gif

class DisplayGifItemsReference(private val view: MessageListView): (List<Gif>) -> Unit {
    override fun invoke(p1: List<Gif>) {
        view.displayGifItems(p1)
    }
}
