/*
 * Maps each Unit trigger to a GetPageRequest built from the view's current request, the number 0
 * and 16, the same 16 that NextPageRequest uses.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.domain.structure.request.GetPageRequest

import io.reactivex.functions.Function

class FirstPageRequest(private val view: MessageListView): Function<Unit, GetPageRequest<GetMessageListRequest>> {
    override fun apply(it: Unit) = GetPageRequest(view.request, 0, 16)
}
