/*
 * Builds the coach's navigation. Messages, clients and compliance always appear in that order, and
 * a communities item is appended only when the community permission allows it. Each item carries
 * enabled and disabled icons, a label and a lambda that creates its fragment on demand.
 */
package com.norbevia.app.presentation.injection.injected

import com.norbevia.app.R
import com.norbevia.app.data.operation.user.profile.UserType
import com.norbevia.app.domain.structure.model.PermissionList
import com.norbevia.app.presentation.front.fragment.ClientComplianceFragment
import com.norbevia.app.presentation.front.fragment.ClientGroupedFragment
import com.norbevia.app.presentation.front.fragment.CommunitiesListFragment
import com.norbevia.app.presentation.front.fragment.ConversationListFragment
import com.norbevia.app.presentation.util.extension.withExtras
import com.norbevia.app.presentation.util.module.Navbar

class CoachNavbar : Navbar {

    override fun getItems(communityPermission: PermissionList): List<Navbar.Item> {
        val baseList = listOf(
            Navbar.Item(
                R.drawable.navbar_messages_enabled,
                R.drawable.navbar_messages_disabled,
                R.string.navbar_messages,
                { ConversationListFragment() }
            ),
            Navbar.Item(
                R.drawable.navbar_clients_enabled,
                R.drawable.navbar_clients_disabled,
                R.string.navbar_clients,
                { ClientGroupedFragment() }
            ),
            Navbar.Item(
                R.drawable.navbar_compliance_enabled,
                R.drawable.navbar_compliance_disabled,
                R.string.navbar_compliance,
                { ClientComplianceFragment() }
            )
        )
        // The communities entry is added here rather than swapped in, so a coach sees three or
        // four items. Its fragment is marked with UserType.COACH.
        return if (communityPermission.isCommunityEnabled()) {
            baseList + Navbar.Item(
                R.drawable.navbar_communities_enabled,
                R.drawable.navbar_communities_enabled,
                R.string.navbar_communities,
                { CommunitiesListFragment().withExtras(UserType.COACH) }
            )
        } else {
            // Without community permission, the three base items are returned as built.
            baseList
        }
    }
}
