/*
 * Passes every emitted item list unchanged to the view's displayItems and returns Unit.
 */
package com.norbevia.app.domain.presentation.message

private class DisplayItemsFunction5(
    private val view: MessageListView
) : Function1<List<MessageListView.Item>, Unit> {

    override fun invoke(items: List<MessageListView.Item>) = view.displayItems(items)
}
