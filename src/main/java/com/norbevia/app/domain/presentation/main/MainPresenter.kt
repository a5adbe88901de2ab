/*
 * Runs the post-login chain on subscription: profile, then configuration, notifications topic and
 * permissions in sequence. The view then gets the user id, side menu and navbar, and finally the
 * communities for the new-posts badge. The unread-messages badge is fed both by reloads asked of
 * the server and by counts pushed to the view. Side menu clicks navigate, and logout comes from
 * either the logout button or the side menu's logout item; every stream is disposed with the view.
 */
package com.norbevia.app.domain.presentation.main

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.extension.threadWith
import com.norbevia.app.domain.presentation.menu.MenuId
import com.norbevia.app.domain.presentation.socket.SocketPresenter
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.PermissionList
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import io.reactivex.Observable

/**
 * Sets up the main screen after login: profile, configuration and notifications topic, then the
 * navbar and side menu; keeps the message and new-posts badges and handles the side menu.
 */
class MainPresenter(
        private val getAndSaveProfileOperation: Operation<Unit, UserProfile>,
        private val getAndSaveConfigurationOperation: Operation<UserProfile, Configuration>,
        private val setNotificationsTopicOperation: Operation<Configuration, Unit>,
        private val getUnreadMessagesCountOperation: Operation<GetMessageListRequest, Int>,
        private val logoutOperation: Operation<Unit, Unit>,
        private val getPermissionsOperation: Operation<Unit, PermissionList>,
        private val getCommunitiesOperation: Operation<Unit, CommunityList>
) : Presenter<MainView>() {

    override fun onSubscribed(view: MainView) {
        // Called with the view's token info and socket url before any of the streams below are
        // built.
        SocketPresenter.onConnected(view.tokenInfo, view.socketUrl)

        // The profile is saved before the navbar is built, since its screens read the user id.
        getAndSaveProfileOperation(Unit)
                .flatMap { profile -> getAndSaveConfigurationOperation(profile).map { profile to it } }
                .flatMap { (profile, configuration) ->
                    setNotificationsTopicOperation(configuration)
                            .flatMap { getPermissionsOperation(Unit) }
                            .map { Triple(profile, configuration, it) }
                }
                .runWith(view, true, true, true)
                .doOnNext { (profile, configuration, permissions) ->
                    view.saveUserId(profile)
                    view.displaySideMenu(configuration.name, configuration.iconUrl.orEmpty())
                    view.displayNavbar(permissions)
                }
                // The badge needs the navbar, so communities are asked for once it is shown.
                .flatMap { getCommunitiesOperation(Unit).runWith(view, true, false, false) }
                .subscribe { view.presentNewPostsBadge(it.items.count { community -> community.hasNewPosts }) }
                .disposedBy(view)

        // No unread message hides the badge.
        Observable.merge(
                view.unreadMessagesCountReloadTrigger.flatMap {
                    getUnreadMessagesCountOperation(view.unreadMessagesCountRequest).runWith(view, true, false, false)
                },
                view.unreadMessagesCountReceivedTrigger.threadWith(view))
                .subscribe { view.setMessagesBadge(it.takeIf { count -> count > 0 }) }
                .disposedBy(view)

        view.sideMenuItemClickTrigger
                .subscribe {
                    when (it.id) {
                        MenuId.PROGRESS -> view.presentProgress()
                        MenuId.NUTRITION -> view.presentNutrition()
                        MenuId.PROFILE -> view.presentProfile()
                        MenuId.CONNECTED_APPS -> view.presentConnectedApps()
                        MenuId.NOTIFICATION -> view.presentNotifications()
                        // Logout is left to the merged stream below, which also listens to this
                        // trigger.
                        MenuId.LOGOUTS -> Unit
                    }
                }
                .disposedBy(view)

        // Both logout sources end in one logout operation, and the view closes once it emits.
        Observable.merge(view.logoutClickTrigger, view.sideMenuItemClickTrigger.filter { it.id == MenuId.LOGOUTS }.map { Unit })
                .flatMap { logoutOperation(Unit).runWith(view, true, true, true) }
                .subscribe { view.close() }
                .disposedBy(view)
    }
}
