/*
 * Defines the screen contract the profile presenter drives. Observable triggers carry the user's
 * settings and clicks in, and the methods display data, ask about a restart, close or restart.
 */
package com.norbevia.app.domain.presentation.account

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.TimezoneList
import com.norbevia.app.domain.structure.model.UserProfile
import io.reactivex.Observable
import java.util.TimeZone

interface ProfileView : View {
    val pushNotificationsSendTrigger: Observable<Boolean>
    val emailNotificationsSendTrigger: Observable<Boolean>
    /**
     * Empty means no time is chosen; otherwise the pair's two values become
     * UserNotifications.Time's arguments in that order.
     */
    val timeNotificationsSendTrigger: Observable<Optional<Pair<Int, Int>>>
    /**
     * Feeds both the update request and the restart check, which compares each value with the one
     * before.
     */
    val timezoneSendTrigger: Observable<TimeZone>
    val automaticTimezoneSendTrigger: Observable<Boolean>
    val communityNotificationsTrigger: Observable<Boolean>
    /**
     * Each string is wrapped in a ChangeAvatarRequest and sent.
     */
    val avatarSendTrigger: Observable<String>

    val logoutClickTrigger: Observable<Unit>

    val restartClickTrigger: Observable<Unit>

    fun close()
    fun restart()
    /**
     * Called again whenever the profile or timezone list changes.
     */
    fun displayProfile(profile: UserProfile, timezones: TimezoneList)
    fun displayTimezones(timezones: TimezoneList, profile: UserProfile)
    fun showRestartDialog()
}
