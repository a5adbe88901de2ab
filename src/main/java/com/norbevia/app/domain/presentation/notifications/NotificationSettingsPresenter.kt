/*
 * Loads the user's profile, shows its notification settings, and saves the settings again whenever
 * a toggle changes. The BehaviorSubject holds the latest profile and feeds both the display and
 * the save pipeline. combineLatest waits until every toggle stream and the profile have emitted
 * once. After that, any change to any toggle, or a new profile, builds a fresh UserNotifications
 * and sends it as an update.
 */
package com.norbevia.app.domain.presentation.notifications

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.UserNotifications
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.request.UpdateNotificationsRequest
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

class NotificationSettingsPresenter(
        private val getProfileOperation: Operation<Unit, UserProfile>,
        private val updateProfileOperation: Operation<UpdateNotificationsRequest, UserProfile>
) : Presenter<NotificationsView>() {

    override fun onSubscribed(view: NotificationsView) {

        // A BehaviorSubject keeps the latest profile, so a subscriber that arrives later still
        // gets it.
        val userNotifications = BehaviorSubject.create<UserProfile>()

        userNotifications.subscribe {
            view.showNotificationSelection(it.notifications)
        }.disposedBy(view)

        // map is used only to push each loaded profile into the subject.
        getProfileOperation(Unit).runWith(view, true, true, true)
                .map { userNotifications.onNext(it) }
                .subscribe()
                .disposedBy(view)

        Observables.combineLatest(
                view.pushNotificationsSendTrigger,
                view.emailNotificationsSendTrigger,
                view.messageNotificationsSendTrigger,
                view.dailyCheckInSendTrigger,
                userNotifications,
                view.communityNotificationsTrigger
        ) {
            // The order of these arguments follows the combineLatest sources. The constructor call
            // below puts dailyCheckIn before notificationsMessage, so keep both in step with
            // UserNotifications. No toggle supplies initialTime, so it is copied from the profile.
            notificationsPush: Boolean,
            notificationsEmail: Boolean,
            notificationsMessage: Boolean,
            dailyCheckIn: Boolean,
            userProfile: UserProfile,
            community: Boolean ->
            UserNotifications(notificationsPush, notificationsEmail, dailyCheckIn, notificationsMessage, community, userProfile.notifications.initialTime)
        }.concatMap {
            // concatMap sends the saves one after another in the order of the changes, so the save
            // of the latest change is the last to reach the server.
            updateProfileOperation(UpdateNotificationsRequest(it)).runWith(view, true, true, true)
        }.subscribe().disposedBy(view)
    }
}
