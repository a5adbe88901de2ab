/*
 * Defines what the main screen offers its presenter: methods the presenter calls to open sections,
 * set badges, fill the side menu and navbar, and store the user, plus properties it reads. These
 * include profile, token and socket URL values, and Observable streams for menu clicks, logout and
 * unread-count reloads and results that the presenter subscribes to.
 */
package com.norbevia.app.domain.presentation.main

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.presentation.menu.SideMenuItem
import com.norbevia.app.domain.structure.model.PermissionList
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import io.reactivex.Observable

interface MainView : View {

    fun broadcastConverstationState(updateConversation: HashMap<String, Map<String, Any>>)

    fun presentProgress()

    fun presentNutrition()

    fun presentProfile()

    fun presentNotifications()

    fun presentConnectedApps()

    fun presentNewPostsBadge(count: Int)

    fun setMessagesBadge(quantity: Int?)

    fun displaySideMenu(name: String, iconUrl: String)

    fun displayNavbar(permission: PermissionList)

    fun saveUserId(user: UserProfile)

    fun close()

    /**
     * Nullable, so readers must handle an absent profile.
     */
    val userProfile: UserProfile?

    val tokenInfo: String

    val socketUrl: String

    val sideMenuItemClickTrigger: Observable<SideMenuItem>

    val logoutClickTrigger: Observable<Unit>

    val unreadMessagesCountRequest: GetMessageListRequest

    val unreadMessagesCountReloadTrigger: Observable<Unit>

    val unreadMessagesCountReceivedTrigger: Observable<Int>
}
