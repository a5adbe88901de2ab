/*
 * Declares what the add community presenter reads and what it calls back. It reads name text, the
 * picked photo URI, submit taps and an optional community, whose presence selects edit mode.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CommunityList

import io.reactivex.Observable

interface AddCommunitiesView : View {
    val communityNameTrigger: Observable<String>
    val photoSendTrigger: Observable<String>
    val submitTrigger: Observable<Unit>
    val community: CommunityList.Community?
    fun presentImage(url: String)
    fun setSubmitEnabled(enabled: Boolean)
    fun close()
}
