/*
 * Hands each emitted item list straight to the view for display and returns Unit.
 */
package com.norbevia.app.domain.presentation.message

private class DisplayItemsFunction3(
    private val view: MessageListView
) : Function1<List<MessageListView.Item>, Unit> {

    override fun invoke(items: List<MessageListView.Item>) = view.displayItems(items)
}
