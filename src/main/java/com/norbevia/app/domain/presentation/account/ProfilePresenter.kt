/*
 * Wires the profile screen's triggers to server operations with RxJava chains, each disposed
 * together with the view. The profile and timezone list are loaded together into two
 * BehaviorSubjects, and the view is redrawn whenever either gets a new value. Avatar changes feed
 * the profile subject, which in turn feeds the stored profile that settings are compared with.
 * Five setting triggers plus that stored profile form an update request, sent only when it
 * differs, then de-duplicated and throttled; the server's answer becomes the new stored profile.
 * Logout closes the view, and a restart click restarts it after three seconds.
 */
package com.norbevia.app.domain.presentation.account

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.extension.trackWith
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.TimezoneList
import com.norbevia.app.domain.structure.model.UserNotifications
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.request.ChangeAvatarRequest
import com.norbevia.app.domain.structure.request.UpdateProfileRequest
import io.reactivex.Observable
import io.reactivex.functions.Function6
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Each operation is called like a function with its request and returns an Observable of the
 * server's answer.
 */
class ProfilePresenter(private val getTimezoneListOperation: Operation<Unit, TimezoneList>,
                       private val getProfileOperation: Operation<Unit, UserProfile>,
                       private val updateProfileOperation: Operation<UpdateProfileRequest, UserProfile>,
                       private val changeAvatarOperation: Operation<ChangeAvatarRequest, UserProfile>,
                       private val logoutOperation: Operation<Unit, Unit>)
    : Presenter<ProfileView>() {

    /**
     * Runs once per subscribed view and builds every chain here. A timezone change shows the
     * restart dialog because buffer(2, 1) pairs each value with the one before, e.g. [Berlin,
     * Paris]. A lone final window has first() == last() and is dropped. throttleLatest lets the
     * first update through at once and collapses later ones within 500 ms to the newest.
     */
    override fun onSubscribed(view: ProfileView) {
        // Holds the profile to display; being a BehaviorSubject, it replays the last value to late
        // subscribers.
        val profileSubject = BehaviorSubject.create<UserProfile>()
        // What the server last answered, loaded or saved, which the settings are compared with.
        val storedProfileSubject = BehaviorSubject.create<UserProfile>().also { profileSubject.subscribe(it) }
        // Only the initial load writes to this subject, so the list stays fixed for the screen's
        // life.
        val timezoneListSubject = BehaviorSubject.create<TimezoneList>()

        // display profile when data received
        Observables.combineLatest(profileSubject, timezoneListSubject)
                .subscribe {
                    // combineLatest waits until both subjects hold a value, then emits again on
                    // every change of either one.
                    view.displayProfile(it.first, it.second)
                    view.displayTimezones(it.second, it.first)
                }.disposedBy(view)

        // get data
        Observables.combineLatest(getProfileOperation(Unit), getTimezoneListOperation(Unit))
                .runWith(view, true, true, true)
                .subscribe {
                    // This value also reaches storedProfileSubject through the subscription made
                    // above, which lets the settings chain start comparing.
                    profileSubject.onNext(it.first)
                    timezoneListSubject.onNext(it.second)
                }
                .disposedBy(view)

        // change avatar when requested by the view
        view.avatarSendTrigger
                .map { ChangeAvatarRequest(it) }
                .flatMap { changeAvatarOperation(it).runWith(view, true, true, true) }
                .subscribe { profileSubject.onNext(it) }
                .disposedBy(view)


        // ask for a restart when the selected timezone changes
        view.timezoneSendTrigger
                .buffer(2, 1)
                .filter { it.first() != it.last() }
                .subscribe { view.showRestartDialog() }
                .disposedBy(view)


        // update profile when settings differ from the current profile
        Observable.combineLatest(view.pushNotificationsSendTrigger,
                view.emailNotificationsSendTrigger,
                view.timeNotificationsSendTrigger,
                view.timezoneSendTrigger,
                view.automaticTimezoneSendTrigger,
                storedProfileSubject,
                Function6<Boolean, Boolean, Optional<Pair<Int, Int>>, TimeZone, Boolean, UserProfile, UpdateProfileRequest>
                { push, email, timeNotifications, timezone, automaticTimezone, profile ->
                    val request = UpdateProfileRequest(
                            timezone = timezone, automaticTimezone = automaticTimezone,
                            notifications = UserNotifications(
                                    allowPushes = push, allowEmails = email,
                                    allowMorningNotifications = profile.notifications.allowMorningNotifications,
                                    allowMessageNotifications = profile.notifications.allowMessageNotifications,
                                    allowCommunityNotifications = profile.notifications.allowCommunityNotifications,
                                    initialTime = timeNotifications.value?.let { UserNotifications.Time(it.first, it.second) }
                            )
                    )

                    // Morning, message and community flags are copied from the stored profile, so
                    // only push, email, time, timezone and automatic timezone come from the view.
                    // An empty Optional gives initialTime = null, while Pair(8, 30) gives Time(8,
                    // 30).
                    request
                })
                .withLatestFrom(storedProfileSubject)
                .filter { (request, profile) ->
                    var isChanged = profile.timezone != request.timezone

                    // Any one differing field is enough to send an update; echoes of the profile
                    // the server last answered are dropped.
                    isChanged = isChanged || profile.automaticTimezone != request.automaticTimezone
                    // Uses the equals of UserNotifications, so a changed initialTime alone also
                    // counts as a change.
                    isChanged = isChanged || profile.notifications != request.notifications

                    // False drops the pair, so settings the view shows right after a load or save
                    // send no request.
                    isChanged
                }
                .distinctUntilChanged()
                .throttleLatest(500, TimeUnit.MILLISECONDS)
                .observeOn(view.scheduler) // a change held back by the throttle comes on its timer's thread
                .flatMap { updateProfileOperation(it.first).runWith(view, true, true, true) }
                .subscribe { storedProfileSubject.onNext(it) }
                .disposedBy(view)

        // close view when logged out
        view.logoutClickTrigger
                .flatMap { logoutOperation(Unit).runWith(view, true, true, true) }
                .subscribe { view.close() }
                .disposedBy(view)

        // restart after a short delay
        view.restartClickTrigger
                .flatMap { Observable.just(Unit).delay(3, TimeUnit.SECONDS).trackWith(view) }
                .subscribe { view.restart() }
                .disposedBy(view)
    }
}
