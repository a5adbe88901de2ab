/*
 * Shows the user's notification preferences as switches and reports each switch's value through
 * BehaviorSubjects exposed on the view. onCreated sets up the toolbar and hands this view to the
 * injected presenter. When showNotificationSelection receives UserNotifications, it sets the
 * switches, seeds the subjects with the loaded values, and only then attaches listeners, so later
 * toggles emit. onDestroying detaches the view again.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityNotificationManagerBinding
import com.norbevia.app.domain.presentation.notifications.NotificationSettingsPresenter
import com.norbevia.app.domain.presentation.notifications.NotificationsView
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.UserNotifications
import com.norbevia.app.presentation.front.base.BaseActivity

import io.reactivex.subjects.BehaviorSubject

import org.koin.android.ext.android.inject

class NotificationSettingsActivity : BaseActivity<ActivityNotificationManagerBinding>(), NotificationsView {

    private val presenter by inject<NotificationSettingsPresenter>()

    override val timeNotificationsSendTrigger = BehaviorSubject.create<Optional<Pair<Int, Int>>>()

    /**
     * Each BehaviorSubject keeps its latest value, so anything subscribing after seeding still
     * receives the current state.
     */
    override val emailNotificationsSendTrigger = BehaviorSubject.create<Boolean>()

    override val pushNotificationsSendTrigger = BehaviorSubject.create<Boolean>()

    override val dailyCheckInSendTrigger = BehaviorSubject.create<Boolean>()

    override val messageNotificationsSendTrigger = BehaviorSubject.create<Boolean>()

    override val communityNotificationsTrigger = BehaviorSubject.create<Boolean>()

    override val activityLayout: Int
        get() = R.layout.activity_notification_manager

    override fun onCreated() {
        binding.toolbarTitle.text = getString(R.string.profile_notifications_title)
        binding.toolbarBack.setOnClickListener { onBackPressed() }

        // Paired with unsubscribe in onDestroying; the view is handed over only after the toolbar
        // is ready.
        presenter.subscribe(this)
    }

    override fun showNotificationSelection(notifications: UserNotifications) {
        binding.switchPush.isChecked = notifications.allowPushes
        binding.switchEmails.isChecked = notifications.allowEmails
        binding.switchCommunityNotifications.isChecked = notifications.allowCommunityNotifications
        // A null flag leaves that switch as it was rather than forcing it off.
        notifications.allowMorningNotifications?.let {
            binding.switchDailyCheckins.isChecked = it
        }
        notifications.allowMessageNotifications?.let {
            binding.switchMessageNotifications.isChecked = it
        }

        // Seeding happens here, not through the listeners, because the listeners are not attached
        // yet. A null morning or message flag seeds nothing.
        pushNotificationsSendTrigger.onNext(notifications.allowPushes)
        emailNotificationsSendTrigger.onNext(notifications.allowEmails)
        notifications.allowMorningNotifications?.let { dailyCheckInSendTrigger.onNext(it) }
        notifications.allowMessageNotifications?.let { messageNotificationsSendTrigger.onNext(it) }
        communityNotificationsTrigger.onNext(notifications.allowCommunityNotifications)

        // Attaching listeners after the isChecked writes keeps those writes silent on the first
        // call. On a later call, the writes above fire the listeners set by the previous call.
        binding.switchPush.setOnCheckedChangeListener { _, isChecked ->
            pushNotificationsSendTrigger.onNext(isChecked)
        }

        binding.switchEmails.setOnCheckedChangeListener { _, isChecked ->
            emailNotificationsSendTrigger.onNext(isChecked)
        }

        binding.switchDailyCheckins.setOnCheckedChangeListener { _, isChecked ->
            dailyCheckInSendTrigger.onNext(isChecked)
        }

        binding.switchMessageNotifications.setOnCheckedChangeListener { _, isChecked ->
            messageNotificationsSendTrigger.onNext(isChecked)
        }

        binding.switchCommunityNotifications.setOnCheckedChangeListener { _, isChecked ->
            communityNotificationsTrigger.onNext(isChecked)
        }
    }

    override fun onDestroying() {
        // Releases this view from the presenter when the activity is torn down.
        presenter.unsubscribe(this)
    }
}
