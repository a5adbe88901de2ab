/*
 * Supplies the client's bottom navigation as a fixed list of five items: actions, one
 * permission-dependent slot, data, messages and resources. Each item pairs enabled and disabled
 * icons with a label and a lambda that builds its fragment, so a fragment is created only when
 * that lambda is invoked.
 */
package com.norbevia.app.presentation.injection.injected

import com.norbevia.app.R
import com.norbevia.app.data.operation.user.profile.UserType
import com.norbevia.app.domain.structure.model.PermissionList
import com.norbevia.app.presentation.front.fragment.ClientDataFragment
import com.norbevia.app.presentation.front.fragment.ClientMessageListFragment
import com.norbevia.app.presentation.front.fragment.ClientProgressFragment
import com.norbevia.app.presentation.front.fragment.CommunitiesListFragment
import com.norbevia.app.presentation.front.fragment.ResourceListFragment
import com.norbevia.app.presentation.front.fragment.TaskListFragment
import com.norbevia.app.presentation.util.extension.withExtras
import com.norbevia.app.presentation.util.module.Navbar

class ClientNavbar : Navbar {

    /**
     * The second slot comes from resolveCommunityItem, so the list always has five items and only
     * that position changes with the community permission.
     */
    override fun getItems(communityPermission: PermissionList): List<Navbar.Item> = listOf(
        Navbar.Item(
            R.drawable.navbar_actions_enabled,
            R.drawable.navbar_actions_disabled,
            R.string.navbar_actions,
            { TaskListFragment() }
        ),
        resolveCommunityItem(communityPermission),
        Navbar.Item(
            R.drawable.navbar_data_enabled,
            R.drawable.navbar_data_disabled,
            R.string.navbar_data,
            { ClientDataFragment() }
        ),
        Navbar.Item(
            R.drawable.navbar_messages_enabled,
            R.drawable.navbar_messages_disabled,
            R.string.navbar_messages,
            { ClientMessageListFragment() }
        ),
        Navbar.Item(
            R.drawable.navbar_resources_enabled,
            R.drawable.navbar_resources_disabled,
            R.string.navbar_resources,
            { ResourceListFragment() }
        ),
    )

    private fun resolveCommunityItem(communityPermission: PermissionList): Navbar.Item {
        // With communities enabled, the slot opens the shared communities list marked for a client
        // through withExtras. Otherwise it falls back to the client progress screen, which has its
        // own icon pair and label.
        return if (communityPermission.isCommunityEnabled()) {
            Navbar.Item(
                R.drawable.navbar_communities_enabled,
                R.drawable.navbar_communities_enabled, R.string.navbar_communities,
                { CommunitiesListFragment().withExtras(UserType.CLIENT) })
        } else
            Navbar.Item(
                R.drawable.navbar_progress_enabled,
                R.drawable.navbar_progress_disabled, R.string.navbar_progress,
                { ClientProgressFragment() })
    }

}
