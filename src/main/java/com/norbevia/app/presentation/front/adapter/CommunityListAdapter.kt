/*
 * Shows the community list through two binders, one for the mentions-and-reactions entry and one
 * for each community row. The adapter holds no state of its own and passes the click callbacks and
 * the user type straight to those binders.
 */
package com.norbevia.app.presentation.front.adapter

import com.norbevia.app.data.operation.user.profile.UserType
import com.norbevia.app.domain.presentation.communities.CommunityItemView
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.presentation.front.adapter.binder.community.CommunityBinder
import com.norbevia.app.presentation.front.base.adapter.BinderAdapter

class CommunityListAdapter(
    onMentionsAndReactionsClick: () -> Unit,
    onClick: (CommunityList.Community) -> Unit,
    onContextualClick: (CommunityList.Community) -> Unit,
    userType: UserType
): BinderAdapter<CommunityItemView>(
    MentionsAndReactionsBinder(onMentionsAndReactionsClick),
    CommunityBinder(onClick, onContextualClick, userType)
)
